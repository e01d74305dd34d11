/*
 * Passes vivo splash events to its controller: clicks, dismissal, presentation and no-ad failures
 * each map to the matching controller call.
 */
package com.talvitix.commons.ads.vivo;

import android.util.Log;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.talvitix.commons.AppUtils;

class VivoSplashListener implements SplashAdListener {
    final VivoSplashController controller;

    VivoSplashListener(VivoSplashController controller) {
        this.controller = controller;
    }

    @Override
    public void onADClicked() {
        AppUtils.log(1, "VivoSplashController", "Splash onADClicked");
        this.controller.baseOnClick();
    }

    @Override
    public void onADDismissed() {
        Log.d("VivoSplashController", "Splash onADDismissed");
        this.controller.baseOnFinish("Dismissed");// 广告被关闭
    }

    @Override
    public void onADPresent() {
        AppUtils.log(1, "VivoSplashController", "Splash onADPresent");
        // No separate ready callback is handled here, so presentation marks the ad both loaded and
        // shown, in that order.
        this.controller.baseOnLoaded();
        this.controller.baseOnShowed();
    }

    @Override
    public void onNoAD(AdError adError) {
        AppUtils.log(3, "VivoSplashController", "Splash onNoAD " + adError.getErrorMsg());
        // The SDK's error message is passed on as the error reason.
        this.controller.baseOnError(adError.getErrorMsg());
    }
}
