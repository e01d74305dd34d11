/*
 * Receives the TT reward video load result: an error passes its message to the controller. A
 * loaded ad is stored, reported as loaded, given the interaction and download listeners, and shown
 * straight away when the controller's loading flag is set. onRewardVideoCached only logs.
 */
package com.talvitix.commons.ads.tt;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.talvitix.commons.AppUtils;

class TTRewardVideoLoadListener implements TTAdNative.RewardVideoAdListener  {
    final TTRewardVideoController controller;

    TTRewardVideoLoadListener(TTRewardVideoController controller) {
        this.controller = controller;
    }

    @Override
    public void onError(int code, String message) {
        AppUtils.log(3, "AdvertTTRewardVideoController", "RewardVideo onError code " + code + " message " + message);
        controller.baseOnError(message);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        AppUtils.log(1, "AdvertTTRewardVideoController", "RewardVideo onAdLoad");
        controller.rewardVideoAd = ad;
        controller.baseOnLoaded();
        // The listeners are attached before the possible show below, so its first events reach the
        // controller.
        controller.rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoInteractionListener(this));
        controller.rewardVideoAd.setDownloadListener(new TTRewardVideoDownloadListener(this));
        if (controller.loading) {
            controller.show(controller.activity, controller.container);
        }
    }

    @Override
    public void onRewardVideoCached() {
        AppUtils.log(1, "AdvertTTRewardVideoController", "RewardVideo onRewardVideoCached");
    }
}
