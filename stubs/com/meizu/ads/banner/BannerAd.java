package com.meizu.ads.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.meizu.ads.AdListener;
import com.meizu.ads.AdSlot;

import adstub.AdStub;

/**
 * Stand-in for the meizu ads SDK's banner (no network, no real ads): it loads when built; shown, it
 * puts its view into its container. A banner stays.
 */
public class BannerAd {
    private final Activity activity;
    private final ViewGroup container;
    private final AdListener listener;

    public BannerAd(Activity activity, ViewGroup container, AdSlot slot, AdListener listener) {
        this.activity = activity;
        this.container = container;
        this.listener = listener;
        AdStub.load(activity, listener::onAdLoaded, () -> listener.onAdError(AdStub.NETWORK_ERROR, AdStub.NO_NETWORK));
    }

    public void showAd() {
        container.removeAllViews();
        container.addView(new View(activity));
        AdStub.post(listener::onAdShow);
    }
}
