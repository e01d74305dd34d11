package com.meizu.ads.interstitial;

import android.app.Activity;

import adstub.AdStub;

/**
 * Stand-in for the meizu ads SDK's interstitial (no network, no real ads): ready once loaded
 * until shown; shown, it closes after a while.
 */
public class InterstitialAd {
    private final Activity activity;
    private final InterstitialAdListener listener;
    private boolean ready;

    public InterstitialAd(Activity activity, String blockId, InterstitialAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        AdStub.load(activity, () -> {
            ready = true;
            listener.onAdLoaded();
        }, () -> listener.onAdError(AdStub.NETWORK_ERROR, AdStub.NO_NETWORK));
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        ready = false;
        AdStub.post(listener::onAdShow);
        AdStub.later(AdStub.INTERSTITIAL_MILLIS, listener::onAdClosed);
    }
}
