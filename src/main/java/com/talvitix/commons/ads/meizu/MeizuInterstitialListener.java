/*
 * Forwards Meizu interstitial SDK callbacks to the owning MeizuInterstitialController. Each one is
 * logged under the controller's tag and mapped to the matching base hook: loaded, error with the
 * SDK message, shown, clicked, and finished.
 */
package com.talvitix.commons.ads.meizu;

import com.meizu.ads.interstitial.InterstitialAdListener;
import com.talvitix.commons.AppUtils;

class MeizuInterstitialListener implements InterstitialAdListener {
    final MeizuInterstitialController controller;

    MeizuInterstitialListener(MeizuInterstitialController controller) {
        this.controller = controller;
    }

    @Override
    public void onAdLoaded() {
        AppUtils.log(1, "AdvertMZInterCtl", "Interstitial onAdLoaded");
        controller.baseOnLoaded();
        // A show asked for while loading runs as soon as the ad is ready.
        if (controller.loading) controller.show(controller.activity, controller.container);
    }

    @Override
    public void onAdError(int code, String message) {
        // Only the message reaches the controller; the numeric code is kept in the log alone.
        AppUtils.log(3, "AdvertMZInterCtl", "Interstitial onAdError code " + code + " message " + message);
        controller.baseOnError(message);
    }

    @Override
    public void onAdShow() {
        AppUtils.log(1, "AdvertMZInterCtl", "Interstitial onAdShow");
        controller.baseOnShowed();
    }

    @Override
    public void onAdClick() {
        AppUtils.log(1, "AdvertMZInterCtl", "Interstitial onAdClick");
        controller.baseOnClick();
    }

    @Override
    public void onAdClosed() {
        AppUtils.log(1, "AdvertMZInterCtl", "Interstitial onAdClosed");
        // Closing is reported as the end of the ad, with "onAdClosed" as its reason.
        controller.baseOnFinish("onAdClosed");
    }
}
