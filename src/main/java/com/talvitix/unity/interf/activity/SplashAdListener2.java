/*
 * Ad callback for SplashActivity. Every event is logged. Finish and error also drive the
 * activity's pendingFinish latch, so the splash closes only after both the ad has ended and the
 * activity has resumed, in either order.
 */
package com.talvitix.unity.interf.activity;

import com.talvitix.commons.ads.AdvertListener;
import com.talvitix.commons.AppUtils;

class SplashAdListener2 implements AdvertListener {
    final SplashActivity activity;

    SplashAdListener2(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(int adType, String position) {
        AppUtils.log(1, "SplashActivity", "AdvertListener Splash onAdShowed " + "type " + adType + " position " + position);
    }

    @Override
    public void onAdRewarded(int adType, String position, String rewardName, int rewardNum) {
        AppUtils.log(1, "SplashActivity", "AdvertListener Splash onAdRewarded " + "type " + adType + " position " + position + " rewardName " + rewardName + " rewardNum " + rewardNum);
    }

    @Override
    public void onAdShowed(int adType, String position) {
        AppUtils.log(1, "SplashActivity", "AdvertListener Splash onAdShowed " + "type " + adType + " position " + position);
    }

    @Override
    public void onAdClicked(int adType, String position) {
        AppUtils.log(1, "SplashActivity", "AdvertListener Splash onAdShowed " + "type " + adType + " position " + position);
    }

    @Override
    public void onAdError(int adType, String position, String error) {
        AppUtils.log(1, "SplashActivity", "AdvertListener Splash onAdShowed " + "type " + adType + " position " + position);
        // If onResume already armed the flag, the ad end closes the splash now. Otherwise the flag
        // is armed so the next onResume closes it. For example, an error arriving before the first
        // resume only sets the flag.
        if (activity.pendingFinish) {
            this.activity.closeSplash();
        } else {
            activity.pendingFinish = true;
        }
    }

    @Override
    public void onAdFinished(int adType, String position) {
        AppUtils.log(1, "SplashActivity", "AdvertListener Splash onAdShowed " + "type " + adType + " position " + position);
        if (activity.pendingFinish) {
            this.activity.closeSplash();
        } else {
            activity.pendingFinish = true;
        }
    }
}
