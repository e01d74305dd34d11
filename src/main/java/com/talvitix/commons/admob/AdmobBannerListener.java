/*
 * Forwards each Admob banner callback to the controller's matching base event and logs it under
 * the controller's tag. A failed load hands its numeric error code on as text, and closing the
 * banner counts as finishing it.
 */
package com.talvitix.commons.admob;

import com.google.android.gms.ads.AdListener;
import com.talvitix.commons.AppUtils;

/**
 * Maps the banner's SDK callbacks onto the controller's base events.
 */
class AdmobBannerListener extends AdListener {

    /**
     * Fixed at construction; every callback reports to this one controller.
     */
    final AdmobBannerController controller;

    AdmobBannerListener(AdmobBannerController controller) { this.controller = controller;}

    @Override
    public void onAdLoaded() {
        AppUtils.log(1, "AdmobBannerController", "Banner onAdLoaded");
        controller.baseOnLoaded();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        AppUtils.log(3, "AdmobBannerController", "Banner onAdFailedToLoad " + errorCode);
        // The code is turned into the error text, so an error code of 3 reaches the controller as
        // "error code 3".
        controller.baseOnError("error code " + errorCode);
    }

    @Override
    public void onAdImpression() {
        AppUtils.log(1, "AdmobBannerController", "Banner onAdImpression");
        // The impression, not a separate display callback, is what marks the banner as shown.
        controller.baseOnShowed();
    }

    @Override
    public void onAdClicked() {
        AppUtils.log(1, "AdmobBannerController", "Banner onAdClicked");
        controller.baseOnClick();
    }

    @Override
    public void onAdClosed() {
        AppUtils.log(1, "AdmobBannerController", "Banner onAdClosed");
        // Closing the banner counts as finishing it, with "close" as the reason.
        controller.baseOnFinish("close");
    }
}
