package com.talvitix.commons.ads;

/**
 * Callbacks of one placement, each with the placement's ad type and name.
 */
public interface AdvertListener {
    void onAdLoaded(int adType, String position);

    void onAdError(int adType, String position, String error);

    void onAdClicked(int adType, String position);

    void onAdRewarded(int adType, String position, String rewardName, int rewardAmount);

    void onAdFinished(int adType, String position);

    void onAdShowed(int adType, String position);
}
