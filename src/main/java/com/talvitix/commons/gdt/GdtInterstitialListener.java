/*
 * Translates GDT interstitial callbacks into the controller's base events, and on receipt shows
 * the ad at once when the controller's loading flag is set. Opening and exposure both report a
 * show, and a click and leaving the app both report a click.
 */
package com.talvitix.commons.gdt;

import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.talvitix.commons.AppUtils;

class GdtInterstitialListener implements UnifiedInterstitialADListener {

    final GdtInterstitialController controller;

    GdtInterstitialListener(GdtInterstitialController controller) { this.controller = controller;}

    @Override public void onADClicked() {
        AppUtils.log(1, "GDTInterController", "Interstitial onADClicked");
        controller.baseOnClick();
    }

    @Override public void onADClosed() { //点关闭按钮也调用
        AppUtils.log(1, "GDTInterController", "Interstitial onADClosed");
        controller.baseOnFinish("onADClosed");
    }

    @Override public void onADExposure() {
        AppUtils.log(1, "GDTInterController", "Interstitial onAdExposure");
        controller.baseOnShowed();
    }

    @Override public void onADLeftApplication() {
        AppUtils.log(1, "GDTInterController", "Interstitial onADLeftApplication");
        // Leaving the app counts as a click here, not as a finish as in the banner listener.
        controller.baseOnClick();
    }

    @Override public void onADOpened() {
        AppUtils.log(1, "GDTInterController", "Interstitial onAdOpened");
        controller.baseOnShowed();
    }

    @Override public void onADReceive() {
        AppUtils.log(1, "GDTInterController", "Interstitial onAdReady");
        // Loaded is reported first, and only then is a pending show request served.
        controller.baseOnLoaded();
        //如果已请求展示则需要重新展示
        if(controller.loading) controller.show(controller.activity, controller.container);
    }

    @Override public void onNoAD(AdError adError) {
        String eMsg = "Interstitial onNoAD " + adError.getErrorMsg();
        // Failures here are logged at level 1, the same level as ordinary events.
        AppUtils.log(1, "GDTInterController", eMsg);
        controller.baseOnError(adError.getErrorMsg());
    }

    /**
     * Video caching is only logged.
     */
    @Override public void onVideoCached() {
        AppUtils.log(1, "GDTInterController", "Interstitial onVideoCached");
    }

}
