/*
 * Forwards GDT splash callbacks to the controller's base events, logging each at level 1, failures
 * included. The splash loads and displays in one step, so presenting counts as both loaded and
 * shown, and dismissal ends the session.
 */
package com.talvitix.commons.gdt;

import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.talvitix.commons.AppUtils;

class GdtSplashListener implements SplashADListener {

    final GdtSplashController controller;

    GdtSplashListener(GdtSplashController controller) {
        this.controller = controller;
    }

    /** 广告曝光回调 */
    @Override public void onADExposure() {
        AppUtils.log(1, "GDTSplashController", "Splash onADExposure");
        controller.baseOnShowed();
    }

    /** 广告展示成功 */
    @Override public void onADPresent() {
        AppUtils.log(1, "GDTSplashController", "Splash onADPresent");
        // This is the only callback where the splash reports loaded, so that report comes before
        // the show.
        controller.baseOnLoaded();
        controller.baseOnShowed();
    }

    /** 广告点击回调 */
    @Override public void onADClicked() {
        AppUtils.log(1, "GDTSplashController", "Splash onADClicked");
        controller.baseOnClick();
    }

    /** 广告拉取失败的回调 */
    @Override public void onNoAD(AdError adError) {
        String eMsg = "Splash onNoAD " + adError.getErrorMsg();
        AppUtils.log(1, "GDTSplashController", eMsg);
        controller.baseOnError(adError.getErrorMsg());
    }

    /** 倒计时回调，参数为剩余时长（毫秒） */
    @Override public void onADTick(long millisUntilFinished) {
        // The remaining time is ignored, and each tick is only logged.
        AppUtils.log(1, "GDTSplashController", "Splash onADTick");
    }

    /** 广告跳过或展示结束后回调 */
    @Override public void onADDismissed() {
        AppUtils.log(1, "GDTSplashController", "Splash onADDismissed");
        controller.baseOnFinish("Dismissed");
    }
}
