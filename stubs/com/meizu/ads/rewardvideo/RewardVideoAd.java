package com.meizu.ads.rewardvideo;

import android.app.Activity;

import com.meizu.ads.ReadyAd;

import adstub.AdStub;

/**
 * Stand-in for the meizu ads SDK's reward video (no network, no real ads): shown, it plays to its
 * end, grants its reward and closes.
 */
public class RewardVideoAd extends ReadyAd {
    private final RewardVideoAdListener listener;

    public RewardVideoAd(Activity activity, String blockId, RewardVideoAdListener listener) {
        super(activity, listener);
        this.listener = listener;
    }

    @Override
    public void showAd() {
        super.showAd();
        AdStub.later(AdStub.VIDEO_MILLIS, () -> {
            listener.onReward();
            listener.onAdClosed();
        });
    }
}
