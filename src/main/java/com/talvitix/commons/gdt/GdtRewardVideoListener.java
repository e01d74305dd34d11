/*
 * Passes GDT rewarded-video callbacks to the controller's base events, and shows the video as soon
 * as it loads when the controller's loading flag is set. Display is reported from onADShow, while
 * exposure, caching and completion are only logged.
 */
package com.talvitix.commons.gdt;

import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.talvitix.commons.AppUtils;

class GdtRewardVideoListener implements RewardVideoADListener {

    final GdtRewardVideoController controller;

    GdtRewardVideoListener(GdtRewardVideoController controller) {
        this.controller = controller;
    }

    @Override
    public void onADClick() {
        AppUtils.log(1, "GDTSplashController", "RewardVideo onClick");
        controller.baseOnClick();
    }

    @Override
    public void onADClose() {
        AppUtils.log(1, "GDTSplashController", "RewardVideo onADClose");
        // Closing the video ends the session with the reason "onADClose".
        controller.baseOnFinish("onADClose");
    }

    @Override
    public void onADExpose() {
        AppUtils.log(1, "GDTSplashController", "RewardVideo onADExpose");
    }

    @Override
    public void onADLoad() {
        AppUtils.log(1, "GDTSplashController", "RewardVideo onAdLoad");
        // Loaded is reported before the pending show is attempted.
        controller.baseOnLoaded();
        //如果已请求展示则需要重新展示
        if(controller.loading) controller.show(controller.activity, controller.container);
    }

    @Override
    public void onADShow() {
        AppUtils.log(1, "GDTSplashController", "RewardVideo onAdShow");
        controller.baseOnShowed();
    }

    @Override
    public void onError(AdError adError) {
        String eMsg = "RewardVideo onADError " + adError.getErrorMsg();
        // Errors log at level 3 and pass only the SDK message to the base.
        AppUtils.log(3, "GDTSplashController", eMsg);
        controller.baseOnError(adError.getErrorMsg());
    }

    @Override
    public void onReward() {//发放激励奖励
        AppUtils.log(1, "GDTSplashController", "RewardVideo onReward");
        // The reward is reported with an empty name and a zero amount, since this callback
        // supplies neither.
        controller.baseOnRewarded("", 0);
    }

    @Override
    public void onVideoCached() {
        AppUtils.log(1, "GDTSplashController", "RewardVideo onVideoCached");
    }

    @Override public void onVideoComplete() {
        AppUtils.log(1, "GDTSplashController", "RewardVideo onVideoComplete");
    }
}
