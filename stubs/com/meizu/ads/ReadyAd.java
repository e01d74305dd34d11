package com.meizu.ads;

import android.app.Activity;

import adstub.AdStub;

/**
 * Stand-in for the meizu ads SDK (no network, no real ads): what its interstitial and reward video
 * share, an ad that is ready once loaded until it is shown.
 */
public abstract class ReadyAd {
    private final Activity activity;
    private final AdListener listener;
    private boolean ready;

    protected ReadyAd(Activity activity, AdListener listener) {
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

    /** Uses up the ad and answers shown; the subclass ends it as its type ends. */
    public void showAd() {
        ready = false;
        AdStub.post(listener::onAdShow);
    }
}
