package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.util.AdError;

import adstub.AdStub;

/**
 * Stand-in for the GDT ads SDK's interstitial (no network, no real ads): shown, it closes after a
 * while.
 */
public class UnifiedInterstitialAD {
    private final Activity activity;
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String appId, String posId,
                                 UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAD() {
        AdStub.load(activity, listener::onADReceive,
                () -> listener.onNoAD(new AdError(AdStub.NETWORK_ERROR, AdStub.NO_NETWORK)));
    }

    public void show() {
        AdStub.post(listener::onADExposure);
        AdStub.later(AdStub.INTERSTITIAL_MILLIS, listener::onADClosed);
    }
}
