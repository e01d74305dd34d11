package com.talvitix.commons.admob;

import com.google.android.gms.ads.AdListener;
import com.talvitix.commons.AppUtils;

/**
 * Maps the interstitial's SDK callbacks onto the controller's base events, and shows the ad as
 * soon as it is ready when a show was asked for while loading.
 */
class AdmobInterstitialListener extends AdListener {

    final AdmobInterstitialController controller;

    AdmobInterstitialListener(AdmobInterstitialController controller) { this.controller = controller;}

    @Override
    public void onAdLoaded() {
        AppUtils.log(1, "AdmobIntersController", "Interstitial onAdLoaded");
        controller.baseOnLoaded();
        if (controller.loading) controller.show(controller.activity, controller.container);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        AppUtils.log(3, "AdmobIntersController", "Interstitial onAdFailedToLoad " + errorCode);
        controller.baseOnError("error code " + errorCode);
    }

    @Override
    public void onAdOpened() {
        AppUtils.log(1, "AdmobIntersController", "Interstitial onAdOpened");
        controller.baseOnShowed();
    }

    @Override
    public void onAdClicked() {
        AppUtils.log(1, "AdmobIntersController", "Interstitial onAdClicked");
        controller.baseOnClick();
    }

    @Override
    public void onAdClosed() {
        AppUtils.log(1, "AdmobIntersController", "Interstitial onAdClosed");
        controller.baseOnFinish("onAdClosed");
    }
}
