/*
 * Passes a vivo interstitial's events on to its controller, mapping click, close, failure, ready
 * and show to the controller's matching calls.
 */
package com.talvitix.commons.ads.vivo;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;
import com.talvitix.commons.AppUtils;

class VivoInterListener implements IAdListener {
    final VivoInterController controller;

    VivoInterListener(VivoInterController controller) {
        this.controller = controller;
    }

    @Override
    public void onAdClick() {
        AppUtils.log(1, "VivoInterController", "Interstitial onADClicked");

        this.controller.baseOnClick();
    }

    @Override
    public void onAdClosed() {
        AppUtils.log(1, "VivoInterController", "Interstitial onAdClosed");
        this.controller.baseOnFinish("onAdClosed");
    }

    @Override
    public void onAdFailed( VivoAdError error) {
        // Failures are logged at level 3; the other events use level 1.
        AppUtils.log(3, "VivoInterController", "Interstitial onAdFailed " + error.getErrorMsg());
        this.controller.baseOnError(error.getErrorMsg());
    }

    @Override
    public void onAdReady() {
        AppUtils.log(1, "VivoInterController", "Interstitial onAdReady");
        this.controller.baseOnLoaded();
        // After marking the ad loaded, shows it at once when the controller's loading flag is set,
        // using the activity and container the controller holds; otherwise nothing is shown here.
        if(this.controller.loading) this.controller.show(this.controller.activity, this.controller.container);
    }

    @Override
    public void onAdShow() {
        AppUtils.log(1, "VivoInterController", "Interstitial onAdShow");
        this.controller.baseOnShowed();
    }
}
