/*
 * Logs the download progress of a download-type TT interstitial under the controller's tag:
 * downloading, failed, finished, paused, tap to start download, and installed. It only logs, and
 * none of these callbacks call the stored controller.
 */
package com.talvitix.commons.ads.tt;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.talvitix.commons.AppUtils;

class TTInterstitialDownloadListener implements TTAppDownloadListener {
    final TTInterstitialController controller;

    TTInterstitialDownloadListener(TTInterstitialController controller) {
        this.controller = controller;
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // The byte counts and names are not logged; each callback writes a fixed message.
        AppUtils.log(1, "TTIntersController", "下载中");
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        AppUtils.log(1, "TTIntersController", "下载失败");
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        AppUtils.log(1, "TTIntersController", "下载完成");
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes,
                                 String fileName, String appName) {
        AppUtils.log(1, "TTIntersController", "下载暂停");
    }

    @Override
    public void onIdle() {
        // onIdle is logged as the user tapping to start the download.
        AppUtils.log(1, "TTIntersController", "点击开始下载");
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        AppUtils.log(1, "TTIntersController", "安装完成");
    }
}
