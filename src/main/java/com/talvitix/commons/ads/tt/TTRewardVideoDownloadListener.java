/*
 * Logs download events of a download-type TT reward video under the reward controller's tag:
 * active, failed, finished, paused, idle and installed. It holds the load listener, through which
 * the controller can be reached, but none of its callbacks use it.
 */
package com.talvitix.commons.ads.tt;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.talvitix.commons.AppUtils;

class TTRewardVideoDownloadListener implements TTAppDownloadListener {
    final TTRewardVideoLoadListener loadListener;

    TTRewardVideoDownloadListener(TTRewardVideoLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // Byte counts, file name and app name are not written; each event logs a fixed message.
        AppUtils.log(1, "AdvertTTRewardVideoController", "RewardVideo DownloadListener onDownloadActive");
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        AppUtils.log(1, "AdvertTTRewardVideoController", "RewardVideo DownloadListener onDownloadFailed");
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        AppUtils.log(1, "AdvertTTRewardVideoController", "RewardVideo DownloadListener onDownloadFinished");
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        AppUtils.log(1, "AdvertTTRewardVideoController", "RewardVideo DownloadListener onDownloadPaused");
    }

    @Override
    public void onIdle() {
        // onIdle is logged like the other events and triggers nothing in the controller.
        AppUtils.log(1, "AdvertTTRewardVideoController", "RewardVideo DownloadListener onIdle");
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        AppUtils.log(1, "AdvertTTRewardVideoController", "RewardVideo DownloadListener onInstalled");
    }
}
