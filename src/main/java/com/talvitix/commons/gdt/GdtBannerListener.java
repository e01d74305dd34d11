/*
 * Forwards the GDT banner's callbacks to its controller's base events, logging each under the
 * controller's tag. Receipt maps to loaded, exposure to shown, a click to click, and failure to an
 * error with the SDK message. Opening or closing the overlay, closing, and leaving the app all end
 * in a finish, each with its own reason string.
 */
package com.talvitix.commons.gdt;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;
import com.talvitix.commons.AppUtils;

class GdtBannerListener implements UnifiedBannerADListener {

    final GdtBannerController controller;

    GdtBannerListener(GdtBannerController controller) { this.controller = controller;}

    /** 广告点击 */
    @Override
    public void onADClicked() {
        AppUtils.log(1, "GDTBannerController", "Banner onADClicked");
        controller.baseOnClick();
    }

    /** 关闭浮层 */
    @Override
    public void onADCloseOverlay() {
        AppUtils.log(1, "GDTBannerController", "Banner onADCloseOverlay");
        controller.baseOnFinish("CloseOverlay");
    }

    /** 广告关闭 */
    @Override
    public void onADClosed() {
        AppUtils.log(1, "GDTBannerController", "Banner onADClosed");
        controller.baseOnFinish("close");
    }

    /** banner展现 */
    @Override
    public void onADExposure() {
        AppUtils.log(1, "GDTBannerController", "Banner onADExposure");
        controller.baseOnShowed();
    }

    /** 由于广告点击离开应用 */
    @Override
    public void onADLeftApplication() {
        AppUtils.log(1, "GDTBannerController", "Banner onADLeftApplication");
        controller.baseOnFinish("leftapplication");
    }

    /** 打开浮层 */
    @Override
    public void onADOpenOverlay() {
        AppUtils.log(1, "GDTBannerController", "Banner onADOpenOverlay");
        // Opening the overlay is reported as a finish too, not as a show.
        controller.baseOnFinish("overlay");
    }

    /** 广告加载成功 */
    @Override
    public void onADReceive() {
        AppUtils.log(1, "GDTBannerController", "Banner onADReceive");
        controller.baseOnLoaded();
    }

    /** 广告加载失败 */
    @Override
    public void onNoAD(AdError adError) {
        // Failures log at level 3, the other callbacks at level 1.
        AppUtils.log(3, "GDTBannerController", "Banner onNoAD " + adError.getErrorMsg());
        controller.baseOnError(adError.getErrorMsg());
    }

}
