package com.meizu.ads.rewardvideo;

import android.app.Activity;

import adstub.AdStub;

/**
 * Stand-in for the meizu ads SDK's reward video (no network, no real ads): ready once loaded until
 * shown; shown, it plays to its end, grants its reward and closes.
 */
public class RewardVideoAd {
    private final Activity activity;
    private final RewardVideoAdListener listener;
    private boolean ready;

    public RewardVideoAd(Activity activity, String blockId, RewardVideoAdListener listener) {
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
        AdStub.later(AdStub.VIDEO_MILLIS, () -> {
            listener.onReward();
            listener.onAdClosed();
        });
    }
}
