package com.meizu.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the meizu ads SDK (no network, no real ads): init is logged under the tag "MeizuAd".
 */
public class AdSDK {
    public static void init(Context context, String appId) {
        Log.i("MeizuAd", "init appid " + appId);
    }
}
