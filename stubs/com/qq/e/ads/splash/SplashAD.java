package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import adstub.AdStub;

/**
 * Stand-in for the GDT ads SDK's splash (no network, no real ads): fetched, it puts its view into
 * the container, presents itself and is dismissed when its countdown ends.
 */
public class SplashAD {
    private final Activity activity;
    private final SplashADListener listener;

    public SplashAD(Activity activity, String appId, String posId, SplashADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        AdStub.load(activity, () -> {
            container.removeAllViews();
            container.addView(new View(activity));
            listener.onADPresent();
            AdStub.later(AdStub.SPLASH_MILLIS, listener::onADDismissed);
        }, () -> listener.onNoAD(new AdError(AdStub.NETWORK_ERROR, AdStub.NO_NETWORK)));
    }
}
