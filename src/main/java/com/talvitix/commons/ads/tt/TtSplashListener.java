/*
 * Passes a TT splash ad's interaction events to its controller. A click is reported as a click and
 * a show as a show, while both a skip and the countdown running out end the ad, each with its own
 * reason string.
 */
package com.talvitix.commons.ads.tt;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.talvitix.commons.AppUtils;

class TtSplashListener implements TTSplashAd.AdInteractionListener {
    final TtSplashController controller;

    TtSplashListener(TtSplashController controller) {
        this.controller = controller;
    }

    @Override
    public void onAdClicked(View view, int type) {
        AppUtils.log(1, "TTSplashController", "Splash onADClicked");
        this.controller.baseOnClick();
    }

    @Override
    public void onAdShow(View view, int type) {
        AppUtils.log(1, "TTSplashController", "Splash onAdShow");
        this.controller.baseOnShowed();
    }

    @Override
    public void onAdSkip() {
        AppUtils.log(1, "TTSplashController", "Splash onAdSkip");
        // Skip and TimeOver both finish the ad; only the reason string differs.
        this.controller.baseOnFinish("Skip");
    }

    @Override
    public void onAdTimeOver() {
        AppUtils.log(1, "TTSplashController", "Splash onAdTimeOver");
        this.controller.baseOnFinish("TimeOver");
    }
}
