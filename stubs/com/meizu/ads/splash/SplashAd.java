package com.meizu.ads.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.meizu.ads.AdListener;

import adstub.AdStub;

/**
 * Stand-in for the meizu ads SDK's splash (no network, no real ads): built, it loads, puts its view
 * into the container, shows and closes when its countdown ends.
 */
public class SplashAd {
    public SplashAd(Activity activity, ViewGroup container, String blockId, AdListener listener) {
        AdStub.load(activity, () -> {
            listener.onAdLoaded();
            container.removeAllViews();
            container.addView(new View(activity));
            listener.onAdShow();
            AdStub.later(AdStub.SPLASH_MILLIS, listener::onAdClosed);
        }, () -> listener.onAdError(AdStub.NETWORK_ERROR, AdStub.NO_NETWORK));
    }
}
