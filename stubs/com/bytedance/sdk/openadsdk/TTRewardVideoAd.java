package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import adstub.AdStub;

/**
 * Stand-in for the TT ads SDK's reward video: shown, it plays to its end, grants the reward that
 * its request named and closes. The reward is verified only while the device has a network.
 */
public class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdClose();

        void onAdShow();

        void onAdVideoBarClick();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();

        void onVideoComplete();

        void onVideoError();
    }

    private final AdSlot slot;
    private RewardAdInteractionListener listener;
    private TTAppDownloadListener downloadListener;

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        AdStub.post(listener::onAdShow);
        AdStub.later(AdStub.VIDEO_MILLIS, () -> {
            listener.onVideoComplete();
            listener.onRewardVerify(AdStub.connected(activity), slot.rewardAmount, slot.rewardName);
            listener.onAdClose();
        });
    }
}
