/*
 * Passes a vivo banner's events to its controller and controls the visibility of the container the
 * banner sits in. Readiness makes the container visible and marks the ad loaded. Clicks, shows,
 * closing and failures are passed on as the matching controller calls.
 */
package com.talvitix.commons.ads.vivo;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;
import com.talvitix.commons.AppUtils;

class VivoBannerListener implements IAdListener {
    final VivoBannerController controller;
    final ViewGroup container;

    VivoBannerListener(VivoBannerController controller, ViewGroup container) {
        this.controller = controller;
        this.container = container;
    }

    @Override
    public void onAdClick() {
        AppUtils.log(1, "VivoBannerController", "Banner onAdClick");
        this.controller.baseOnClick();
    }

    @Override
    public void onAdClosed() {
        AppUtils.log(1, "VivoBannerController", "Banner onAdClosed");
        // Closing the banner ends the ad with the reason "close".
        this.controller.baseOnFinish("close");
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        // The SDK's error message is both logged at level 3 and handed to the controller as the
        // error reason.
        String error = vivoAdError.getErrorMsg();
        AppUtils.log(3, "VivoBannerController", "Banner onAdFailed " + error);
        this.controller.baseOnError(error);
    }

    @Override
    public void onAdReady() {
        AppUtils.log(1, "VivoBannerController", "Banner onAdReady");
        // Undoes the GONE set by the controller's load, so the banner appears only once it is
        // ready.
        this.container.setVisibility(View.VISIBLE);
        this.controller.baseOnLoaded();
    }

    @Override
    public void onAdShow() {
        Log.d("VivoBannerController", "Banner onAdShow");
        this.controller.baseOnShowed();
    }

}
