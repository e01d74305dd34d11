/*
 * Reports the results of the TT banner's dislike dialog to the controller. A cancel reports a
 * dislike with a null value, and a chosen option reports its value and then empties the container
 * the banner was shown in.
 */
package com.talvitix.commons.ads.tt;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.talvitix.commons.AppUtils;

class TTBannerDislikeListener implements TTAdDislike.DislikeInteractionCallback {
    final TTBannerController controller;
    final ViewGroup container;

    TTBannerDislikeListener(TTBannerController controller, ViewGroup container) {
        this.controller = controller;
        this.container = container;
    }

    @Override
    public void onCancel() {
        AppUtils.log(1, "TTBannerController", "Banner onCancel dislike");
        controller.baseOnDislike(null);
    }

    @Override
    public void onSelected(int position, String value) {
        AppUtils.log(1, "TTBannerController", "Banner onSelected dislike");
        controller.baseOnDislike(value);
        container.removeAllViews();
    }
}
