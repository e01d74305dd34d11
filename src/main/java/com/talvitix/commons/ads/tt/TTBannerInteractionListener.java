/*
 * Relays rendering and interaction events of a TT express banner to its controller. Clicks and
 * shows go to the matching base hooks, a render failure becomes an error with the SDK message, and
 * a successful render puts the rendered view into the container given to show.
 */
package com.talvitix.commons.ads.tt;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talvitix.commons.AppUtils;

class TTBannerInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    final TTBannerController controller;
    final ViewGroup container;
    TTBannerInteractionListener(TTBannerController controller, ViewGroup container) {
        this.controller = controller;
        this.container = container;
    }

    @Override
    public void onAdClicked(View view, int type) {
        AppUtils.log(1, "TTBannerController", "Banner onAdClick");
        controller.baseOnClick();
    }

    @Override
    public void onAdShow(View view, int type) {
        AppUtils.log(1, "TTBannerController", "Banner onAdShow");
        controller.baseOnShowed();
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        AppUtils.log(3, "TTBannerController", "Banner onRenderFail");
        controller.baseOnError(msg);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        AppUtils.log(1, "TTBannerController", "Banner onRenderSuccess");
        // Clearing the container first leaves only one banner view in it when show renders again.
        container.removeAllViews();
        container.addView(view);
    }
}
