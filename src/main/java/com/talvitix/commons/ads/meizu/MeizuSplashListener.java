/*
 * Forwards each Meizu splash callback to its controller's base events and logs it under the
 * controller's tag. Unlike the banner and reward video listeners, it never calls show.
 */
package com.talvitix.commons.ads.meizu;

import com.meizu.ads.AdListener;
import com.talvitix.commons.AppUtils;

/**
 * Receives SDK splash callbacks on behalf of one controller. The splash shows itself in its
 * container, so no show follows the load.
 */
class MeizuSplashListener implements AdListener {
    /**
     * Fixed at construction; every callback reports to this one controller.
     */
    final MeizuSplashController controller;

    MeizuSplashListener(MeizuSplashController controller) {
        this.controller = controller;
    }

    @Override
    public void onAdLoaded() {
        AppUtils.log(1, "AdvertMZSplashCtl", "Splash onAdLoaded");
        // No pending show is checked here, so a splash that loads is only reported as loaded.
        controller.baseOnLoaded();
    }

    @Override
    public void onAdError(int code, String message) {
        AppUtils.log(3, "AdvertMZSplashCtl", "Splash onAdError code " + code + " message " + message);
        // Only the message reaches the controller; the numeric code appears in the log alone.
        controller.baseOnError(message);
    }

    @Override
    public void onAdShow() {
        AppUtils.log(1, "AdvertMZSplashCtl", "Splash onAdShow");
        controller.baseOnShowed();
    }

    @Override
    public void onAdClick() {
        AppUtils.log(1, "AdvertMZSplashCtl", "Splash onAdClick");
        controller.baseOnClick();
    }

    @Override
    public void onAdClosed() {
        AppUtils.log(1, "AdvertMZSplashCtl", "Splash onAdClosed");
        // Closing counts as finishing, with "onAdClosed" as the reason.
        controller.baseOnFinish("onAdClosed");
    }
}
