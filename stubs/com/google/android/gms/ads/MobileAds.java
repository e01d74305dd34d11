package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import adstub.AdStub;

/**
 * Stand-in for Google Mobile Ads (no network, no real ads): init is logged under the tag "Admob"
 * and answered, posted on the main looper.
 */
public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Log.i("Admob", "initialize");
        AdStub.post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }
}
