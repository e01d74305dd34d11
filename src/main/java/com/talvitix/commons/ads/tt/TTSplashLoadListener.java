/*
 * Receives the TT splash load result for a TtSplashController. The loaded TTSplashAd is stored in
 * the controller's splashAd, reported as loaded, and shown at once when the loading flag is set,
 * while errors and timeouts become errors. The callbacks carry the MainThread annotation.
 */
package com.talvitix.commons.ads.tt;

import androidx.annotation.MainThread;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.talvitix.commons.AppUtils;

class TTSplashLoadListener implements TTAdNative.SplashAdListener {
    final TtSplashController controller;

    TTSplashLoadListener(TtSplashController controller) {
        this.controller = controller;
    }

    @MainThread
    @Override
    public void onError(int code, String message) {
        AppUtils.log(3, "TTSplashController", "Splash onError code " + code + " message " + message);
        this.controller.baseOnError(message);
    }

    @MainThread
    @Override
    public void onSplashAdLoad(final TTSplashAd ad) {
        AppUtils.log(1, "TTSplashController", "Splash onSplashAdLoad");
        this.controller.splashAd = ad;
        this.controller.baseOnLoaded();
        if (this.controller.loading) {
            this.controller.show(controller.activity, controller.container);
        }
    }

    @MainThread
    @Override
    public void onTimeout() {
        AppUtils.log(3, "TTSplashController", "Splash onTimeout");
        // A timeout is reported like any other error, with the message "timeout".
        this.controller.baseOnError("timeout");
    }
}
