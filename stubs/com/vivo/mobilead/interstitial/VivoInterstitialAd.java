/*
 * Ignores its params, which the real vivo SDK uses to choose the ad position it requests.
 */
package com.vivo.mobilead.interstitial;

import android.app.Activity;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

import adstub.AdStub;

/**
 * Stand-in for the vivo ads SDK's interstitial: shown, it closes after a while.
 */
public class VivoInterstitialAd {
    private final Activity activity;
    private final IAdListener listener;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void load() {
        AdStub.load(activity, listener::onAdReady,
                () -> listener.onAdFailed(new VivoAdError(AdStub.NETWORK_ERROR, AdStub.NO_NETWORK)));
    }

    public void showAd() {
        AdStub.post(listener::onAdShow);
        AdStub.later(AdStub.INTERSTITIAL_MILLIS, listener::onAdClosed);
    }
}
