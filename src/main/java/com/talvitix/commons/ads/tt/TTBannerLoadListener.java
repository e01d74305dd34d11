/*
 * Receives the TT banner load result: an error is passed on with its message. A non-empty list
 * marks the controller loaded, stores the first ad and, when the controller's loading flag is set,
 * shows it right away.
 */
package com.talvitix.commons.ads.tt;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talvitix.commons.AppUtils;

import java.util.List;

class TTBannerLoadListener implements TTAdNative.NativeExpressAdListener {
    final TTBannerController controller;

    TTBannerLoadListener(TTBannerController controller) {
        this.controller = controller;
    }

    @Override
    public void onError(int code, String message) {
        AppUtils.log(3, "TTBannerController", "Banner onAdFailed code " + code + " message " + message);
        controller.baseOnError(message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // An empty or null list returns without reporting either loaded or an error.
        if (list == null || list.size() == 0) {
            return;
        }
        AppUtils.log(1, "TTBannerController", "Banner onAdReady");
        controller.baseOnLoaded();
        controller.bannerAd = list.get(0);
        if (controller.loading) {
            controller.show(controller.activity, controller.container);
        }
    }
}
