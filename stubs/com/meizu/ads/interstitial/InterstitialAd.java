package com.meizu.ads.interstitial;

import android.app.Activity;

import com.meizu.ads.ReadyAd;

import adstub.AdStub;

/**
 * Stand-in for the meizu ads SDK's interstitial (no network, no real ads): shown, it closes after
 * a while.
 */
public class InterstitialAd extends ReadyAd {
    private final InterstitialAdListener listener;

    public InterstitialAd(Activity activity, String blockId, InterstitialAdListener listener) {
        super(activity, listener);
        this.listener = listener;
    }

    @Override
    public void showAd() {
        super.showAd();
        AdStub.later(AdStub.INTERSTITIAL_MILLIS, listener::onAdClosed);
    }
}
