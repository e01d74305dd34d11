package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the TT ads SDK's manager, which hands out ad loaders.
 */
public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
