/*
 * Turns vivo rewarded-video callbacks into controller calls. A loaded response is stored on the
 * controller and played at once if the controller's loading flag is set. Starting the video counts
 * as a show, finishing it grants the reward, and either way of closing ends the ad. Failures,
 * network errors, frequency limits and video errors are all reported as errors, each with its own
 * text.
 */
package com.talvitix.commons.ads.vivo;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.ad.video.VideoAdResponse;
import com.talvitix.commons.AppUtils;

class VivoRewardListener implements VideoAdListener {
    final VivoRewardController controller;

    VivoRewardListener(VivoRewardController controller) {
        this.controller = controller;
    }

    @Override
    public void onAdFailed(String error) {
        AppUtils.log(3, "VivoInterController", "RewardVideo onAdFailed " + error);
        this.controller.baseOnError(error);
    }

    @Override
    public void onAdLoad(VideoAdResponse videoAdRsp) {
        // Stored before baseOnLoaded so that show, whether called here or later, finds the
        // response.
        this.controller.adResponse = videoAdRsp;
        AppUtils.log(1, "VivoInterController", "RewardVideo onAdReady");
        this.controller.baseOnLoaded();
        if(this.controller.loading) this.controller.show(this.controller.activity, this.controller.container);

    }

    @Override
    public void onFrequency() {
        AppUtils.log(3, "VivoInterController", "RewardVideo onFrequency");
        this.controller.baseOnError("onFrequency");
    }

    @Override
    public void onNetError(String error) {
        AppUtils.log(3, "VivoInterController", "RewardVideo onNetError " + error);
        // Prefixed with "onNetError" so the controller can tell network errors apart from other
        // failures.
        this.controller.baseOnError("onNetError " + error);
    }

    @Override
    public void onRequestLimit() {
        // Only logged, at level 1; unlike onFrequency, the controller is not told.
        AppUtils.log(1, "VivoInterController", "RewardVideo onRequestLimit");
    }

    @Override
    public void onVideoClose(int playTime) {
        AppUtils.log(1, "VivoInterController", "RewardVideo onVideoClose");
        this.controller.baseOnFinish("onVideoClose");
    }

    @Override
    public void onVideoCloseAfterComplete() {
        AppUtils.log(1, "VivoInterController", "RewardVideo onVideoCloseAfterComplete");
        this.controller.baseOnFinish("onVideoCloseAfterComplete");
    }

    @Override
    public void onVideoCompletion() {
        AppUtils.log(1, "VivoInterController", "RewardVideo onVideoCompletion");
        // The reward is reported on completion with an empty name and an amount of 0, before the
        // user closes the video.
        this.controller.baseOnRewarded("", 0);
    }

    @Override
    public void onVideoError(String paramString) {
        AppUtils.log(3, "VivoInterController", "RewardVideo onVideoError " + paramString);
        this.controller.baseOnError(paramString);
    }

    @Override
    public void onVideoStart() {
        AppUtils.log(1, "VivoInterController", "RewardVideo onVideoStart");
        this.controller.baseOnShowed();
    }
}
