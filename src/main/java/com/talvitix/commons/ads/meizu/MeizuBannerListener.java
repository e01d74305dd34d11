/*
 * Forwards each Meizu banner callback to its controller's base events and logs it under the
 * controller's tag. On load, a show that was asked for while loading is run with the activity and
 * container that the controller kept from the request.
 */
package com.talvitix.commons.ads.meizu;

import com.meizu.ads.AdListener;
import com.talvitix.commons.AppUtils;

/**
 * Receives SDK banner callbacks on behalf of one controller.
 */
class MeizuBannerListener implements AdListener {
    /**
     * Fixed at construction; the controller's loading, activity and container fields are read on
     * each load.
     */
    final MeizuBannerController controller;

    MeizuBannerListener(MeizuBannerController controller) {
        this.controller = controller;
    }

    @Override
    public void onAdLoaded() {
        AppUtils.log(1, "AdvertMZBannerCtl", "Banner onAdLoaded");
        // The loaded event is reported before any pending show is started, so the controller is
        // marked loaded when show runs.
        controller.baseOnLoaded();
        // A show asked for while loading runs as soon as the ad is ready.
        if (controller.loading) controller.show(controller.activity, controller.container);
    }

    @Override
    public void onAdError(int code, String message) {
        AppUtils.log(3, "AdvertMZBannerCtl", "Banner onAdError code " + code + " message " + message);
        // Only the message reaches the controller; the numeric code appears in the log alone.
        controller.baseOnError(message);
    }

    @Override
    public void onAdShow() {
        AppUtils.log(1, "AdvertMZBannerCtl", "Banner onAdShow");
        // Reported when the SDK says the ad is on screen, not when show was called.
        controller.baseOnShowed();
    }

    @Override
    public void onAdClick() {
        AppUtils.log(1, "AdvertMZBannerCtl", "Banner onAdClick");
        controller.baseOnClick();
    }

    @Override
    public void onAdClosed() {
        AppUtils.log(1, "AdvertMZBannerCtl", "Banner onAdClosed");
        // Closing counts as finishing, with "onAdClosed" as the reason.
        controller.baseOnFinish("onAdClosed");
    }
}
