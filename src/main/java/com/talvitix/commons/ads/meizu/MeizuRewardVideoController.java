/*
 * Wraps a Meizu reward video the same way as the interstitial controller: load creates a
 * RewardVideoAd with the ad id and a MeizuRewardVideoListener, calls loadAd and reports the
 * request. show calls showAd once the base class allows it, and isLoaded also requires the SDK's
 * isReady. The constructor tags it as ad type 5 from source "meizu".
 */
package com.talvitix.commons.ads.meizu;

import android.app.Activity;
import android.view.ViewGroup;

import com.meizu.ads.rewardvideo.RewardVideoAd;
import com.talvitix.commons.ads.AdConfig;
import com.talvitix.commons.ads.AdvertBaseController;

public class MeizuRewardVideoController extends AdvertBaseController {
    private RewardVideoAd rewardVideoAd;

    public MeizuRewardVideoController(String appName,
                                      String appDesc, String adId,
                                      int validShowTime, int cacheTime,
                                      boolean useSpecialId, AdConfig config) {
        super(appName, appDesc, adId, validShowTime, cacheTime, useSpecialId, config);
        this.adType = 5;
        this.source = "meizu";
        this.tag = "AdvertMZSplashCtl";
        this.specialAdId = adId;
    }


    @Override
    public boolean load(Activity activity, ViewGroup adContent) {
        if (!super.load(activity, adContent)) {
            return false;
        }
        // This guards against duplicate requests: loadState becomes 1 right before loadAd, so a
        // call while it is 1 returns true and keeps the pending RewardVideoAd.
        if (this.loadState == 1) {
            return true;
        }
        this.loadState = 1;

        MeizuRewardVideoListener adListener = new MeizuRewardVideoListener(this);
        rewardVideoAd = new RewardVideoAd(activity, getAdId(), adListener);
        rewardVideoAd.loadAd();
        baseOnRequest();
        return true;
    }

    @Override
    public boolean loadAndShow(Activity activity, ViewGroup adContent) {
        return super.loadAndShow(activity, adContent);
    }

    @Override
    public boolean show(Activity activity, ViewGroup adContent) {
        if (!super.show(activity, adContent)) {
            return false;
        }
        // rewardVideoAd is assigned only in load, so show depends on load having run first.
        rewardVideoAd.showAd();
        return true;
    }

    @Override
    public boolean isLoaded() {
        if (super.isLoaded()) {
            return rewardVideoAd.isReady();
        } else {
            return false;
        }
    }
}
