/*
 * Maps playback events of a TT reward video onto the reward controller, reached through the load
 * listener that created this listener. Close and skip both report the end of the ad, with
 * different reasons. Shows and bar clicks go to their base hooks, a video error becomes an error,
 * and completion only sets videoCompleted, which onRewardVerify checks before granting.
 */
package com.talvitix.commons.ads.tt;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.talvitix.commons.AppUtils;

class TTRewardVideoInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    final TTRewardVideoLoadListener loadListener;

    TTRewardVideoInteractionListener(TTRewardVideoLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdClose() {
        AppUtils.log(1, "AdvertTTRewardVideoController", "RewardVideo onAdClose");
        loadListener.controller.baseOnFinish("RewardVideo onAdClose Finished");
    }

    @Override
    public void onAdShow() {
        AppUtils.log(1, "AdvertTTRewardVideoController", "RewardVideo onAdShow");
        loadListener.controller.baseOnShowed();

    }

    @Override
    public void onAdVideoBarClick() {
        AppUtils.log(1, "AdvertTTRewardVideoController", "RewardVideo onADClicked");
        loadListener.controller.baseOnClick();
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
        // The SDK's verdict, amount and name are logged before the check, so rejected rewards
        // still appear in the log.
        AppUtils.log(1, "AdvertTTRewardVideoController", "RewardVideo onRewardVerify " + rewardVerify + " rewardName " + rewardName + " rewardNum " + rewardAmount);
        // A reward is only granted when the SDK verified it and onVideoComplete has set
        // videoCompleted. A verify that fails or arrives earlier grants nothing.
        if (rewardVerify && loadListener.controller.videoCompleted) {
            // The name and amount passed on come from this SDK callback, not from the "coin" and 3
            // set on the slot.
            loadListener.controller.baseOnRewarded(rewardName, rewardAmount);
        }
    }

    @Override
    public void onSkippedVideo() {
        AppUtils.log(1, "AdvertTTRewardVideoController", "RewardVideo onSkippedVideo");
        loadListener.controller.baseOnFinish("RewardVideo onSkippedVideo");
    }

    @Override
    public void onVideoComplete() {
        AppUtils.log(1, "AdvertTTRewardVideoController", "RewardVideo onVideoComplete");
        // Only a flag is set here; the reward itself waits for onRewardVerify.
        loadListener.controller.videoCompleted = true;
    }

    @Override
    public void onVideoError() {
        AppUtils.log(3, "AdvertTTRewardVideoController", "RewardVideo onVideoError");
        loadListener.controller.baseOnError("onVideoError");
    }
}
