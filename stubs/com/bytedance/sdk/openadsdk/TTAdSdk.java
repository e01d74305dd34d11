package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the TT ads SDK (no network, no real ads): init is logged under the tag "TTAd".
 */
public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static void init(Context context, TTAdConfig config) {
        Log.i("TTAd", "init appid " + config.appId);
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
