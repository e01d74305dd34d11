/*
 * Loads and shows a TTAdSdk reward video. load builds a slot sized from chooseSize with a reward
 * of 3 "coin", clears videoCompleted, and requests the ad through a TTRewardVideoLoadListener,
 * which stores the ad and attaches the interaction and download listeners. show then calls
 * showRewardVideoAd on the activity. It uses ad type 5 from source "TT".
 */
package com.talvitix.commons.ads.tt;

import android.app.Activity;
import android.util.Size;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.talvitix.commons.ads.AdConfig;
import com.talvitix.commons.ads.AdvertBaseController;

public class TTRewardVideoController extends AdvertBaseController {
    /**
     * Null until TTRewardVideoLoadListener assigns it; show returns false while it is null.
     */
    TTRewardVideoAd rewardVideoAd;
    /**
     * Set by onVideoComplete and checked by onRewardVerify; a reward is only granted when it is
     * true.
     */
    boolean videoCompleted;

    public TTRewardVideoController(String appName,
                            String appDesc, String adId,
                            int validShowTime, int cacheTime,
                            boolean useSpecialId, AdConfig config) {
        super(appName, appDesc, adId, validShowTime, cacheTime, useSpecialId, config);
        this.adType = 5;
        this.source = "TT";
        this.tag = "AdvertTTRewardVideoController";
        this.specialAdId = adId;
    }

    @Override
    public boolean load(Activity activity, ViewGroup adContentView) {
        if (!super.load(activity, adContentView)) {
            return false;
        }
        // loadState is set to 1 before the request, so a repeated load during it returns true and
        // leaves videoCompleted untouched.
        if (this.loadState == 1) {
            return true;
        }
        this.loadState = 1;

        Size screenSize = chooseSize(activity);
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getAdId())
                .setImageAcceptedSize(screenSize.getWidth(), screenSize.getHeight())
                .setSupportDeepLink(true)
                .setRewardName("coin") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID("") //用户id
                .setOrientation(1) //设置期望视频播放的方向
                .build();
        // Reset before each new request so a completion from an earlier video cannot unlock the
        // reward for the next one.
        videoCompleted = false;
        adNative.loadRewardVideoAd(adSlot, new TTRewardVideoLoadListener(this));
        baseOnRequest();

        return true;
    }

    @Override
    public boolean loadAndShow(Activity activity, ViewGroup container) {
        return super.loadAndShow(activity, container);
    }

    @Override
    public boolean show(Activity activity, ViewGroup container) {
        if (!super.show(activity, container)) {
            return false;
        }
        if (rewardVideoAd == null) {
            return false;
        }

        rewardVideoAd.showRewardVideoAd(activity);
        return true;
    }

    @Override
    public boolean isLoaded() {
        return super.isLoaded();
    }
}
