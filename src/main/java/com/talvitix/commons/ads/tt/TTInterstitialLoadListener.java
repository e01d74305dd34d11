/*
 * Receives the TT interstitial load result: an error passes its message to the controller. A
 * non-empty list stores its first ad in expressAd, marks the controller loaded, and shows the ad
 * at once when the loading flag is set.
 */
package com.talvitix.commons.ads.tt;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talvitix.commons.AppUtils;

import java.util.List;

class TTInterstitialLoadListener implements TTAdNative.NativeExpressAdListener {
    final TTInterstitialController controller;

    TTInterstitialLoadListener(TTInterstitialController controller) {
        this.controller = controller;
    }

    @Override
    public void onError(int code, String message) {
        AppUtils.log(3, "TTIntersController", "Interstitial onError code " + code + " message " + message);
        controller.baseOnError(message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads == null || ads.size() == 0) {
            return;
        }
        Log.d("TTIntersController", "Interstitial onInteractionAdLoad");
        // The ad is stored before baseOnLoaded so that show, if called next, finds it and does not
        // return false.
        controller.expressAd = ads.get(0);
        controller.baseOnLoaded();
        if (controller.loading) {
            controller.show(controller.activity, controller.container);
        }
    }
}
