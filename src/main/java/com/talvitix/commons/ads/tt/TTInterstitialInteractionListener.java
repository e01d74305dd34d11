/*
 * Handles the interaction events of a rendered TT interstitial. Clicks, shows, dismissal and
 * render failure go to the controller's base hooks, and a successful render displays the ad over
 * the activity passed to show.
 */
package com.talvitix.commons.ads.tt;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talvitix.commons.AppUtils;

class TTInterstitialInteractionListener implements TTNativeExpressAd.AdInteractionListener {
    final TTInterstitialController controller;
    final Activity activity;

    TTInterstitialInteractionListener(TTInterstitialController controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public void onAdClicked(View view, int type) {
        // Clicks and shows log through android.util.Log rather than AppUtils.log.
        Log.d("TTIntersController", "Interstitial onADClicked");
        controller.baseOnClick();
    }

    @Override
    public void onAdDismiss() {
        AppUtils.log(1, "TTIntersController", "Interstitial onAdDismiss");
        // Dismissal is reported as the end of the ad, with the reason "AdDismiss".
        controller.baseOnFinish("AdDismiss");
    }

    @Override
    public void onAdShow(View view, int type) {
        Log.d("TTIntersController", "Interstitial onAdShow");
        controller.baseOnShowed();
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        AppUtils.log(3, "TTIntersController", "Interstitial onError code " + code + " message " + msg);
        controller.baseOnError(msg);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        AppUtils.log(1, "TTIntersController", "Interstitial onAdShow");
        // Reads expressAd from the controller, which the load listener set before show attached
        // this listener, and shows it on the stored activity.
        controller.expressAd.showInteractionExpressAd(activity);
    }
}
