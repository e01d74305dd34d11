package com.talvitix.commons.ads.meizu;

import com.meizu.ads.rewardvideo.RewardVideoAdListener;
import com.talvitix.commons.AppUtils;

/**
 * Receives SDK reward video callbacks on behalf of one controller.
 */
class MeizuRewardVideoListener implements RewardVideoAdListener {
    final MeizuRewardVideoController controller;

    MeizuRewardVideoListener(MeizuRewardVideoController controller) {
        this.controller = controller;
    }

    @Override
    public void onAdLoaded() {
        AppUtils.log(1, "AdvertMZSplashCtl", "RewardVideo onAdLoaded");
        controller.baseOnLoaded();
        // A show asked for while loading runs as soon as the ad is ready.
        if (controller.loading) controller.show(controller.activity, controller.container);
    }

    @Override
    public void onAdError(int code, String message) {
        AppUtils.log(3, "AdvertMZSplashCtl", "RewardVideo onAdError code " + code + " message " + message);
        controller.baseOnError(message);
    }

    @Override
    public void onAdShow() {
        AppUtils.log(1, "AdvertMZSplashCtl", "RewardVideo onAdShow");
        controller.baseOnShowed();
    }

    @Override
    public void onAdClick() {
        AppUtils.log(1, "AdvertMZSplashCtl", "RewardVideo onAdClick");
        controller.baseOnClick();
    }

    @Override
    public void onAdClosed() {
        AppUtils.log(1, "AdvertMZSplashCtl", "RewardVideo onAdClosed");
        controller.baseOnFinish("onAdClosed");
    }

    @Override
    public void onReward() {
        AppUtils.log(1, "AdvertMZSplashCtl", "RewardVideo onReward");
        // The SDK gives no reward details, so an empty name and an amount of 0 are reported.
        controller.baseOnRewarded("", 0);
    }
}
