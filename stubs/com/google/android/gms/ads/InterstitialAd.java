package com.google.android.gms.ads;

import android.content.Context;

import adstub.AdStub;

/**
 * Stand-in for Google Mobile Ads' interstitial (no network, no real ads): loaded until shown;
 * shown, it closes after a while.
 */
public class InterstitialAd {
    private final Context context;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdStub.load(context, () -> {
            loaded = true;
            listener.onAdLoaded();
        }, () -> listener.onAdFailedToLoad(AdStub.NETWORK_ERROR));
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        AdStub.post(listener::onAdOpened);
        AdStub.later(AdStub.INTERSTITIAL_MILLIS, listener::onAdClosed);
    }
}
