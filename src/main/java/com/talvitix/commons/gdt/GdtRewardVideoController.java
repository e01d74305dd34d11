/*
 * Loads and shows a GDT rewarded video through the base controller, with the listener feeding SDK
 * events back. Load creates a new SDK ad each time it gets past the base's guards. Show plays the
 * video only while it is more than a second from expiry, and otherwise starts a fresh load
 * instead.
 */
package com.talvitix.commons.gdt;

import android.app.Activity;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.talvitix.commons.AppUtils;
import com.talvitix.commons.ads.AdConfig;
import com.talvitix.commons.ads.AdvertBaseController;
import com.talvitix.commons.ads.AdvertManager;

public class GdtRewardVideoController extends AdvertBaseController {

    private RewardVideoAD rewardVideoAd;

    public GdtRewardVideoController(String appName, String appDesc, String adId, int validShowTime, int cacheTime, boolean useSpecialId, AdConfig config) {
        super(appName, appDesc, adId, validShowTime, cacheTime, useSpecialId, config);
        this.adType = 5; // reward video
        this.source = "GDT";
        this.tag = "GDTSplashController";
        this.specialAdId = adId;
    }

    
    @Override
    public boolean load(Activity activity, ViewGroup container) {
        if(!super.load(activity, container)) return false;
        //已发起加载则直接返回
        if(this.loadState == 1) return  true;

        this.loadState = 1;

        GdtRewardVideoListener rewardVideoListener = new GdtRewardVideoListener(this);
        rewardVideoAd = new RewardVideoAD(activity, AdvertManager.getInstance().getVendorAppId(source), getAdId(), rewardVideoListener);
        rewardVideoAd.loadAD();
        baseOnRequest();
        return true;
    }

    @Override
    public boolean loadAndShow(Activity activity, ViewGroup container) {
        return super.loadAndShow(activity, container);
    }

    @Override
    public boolean show(Activity activity, ViewGroup container) {
        if(!super.show(activity, container)) return false;

        //广告过期前1秒内不再展示，改为重新加载
        if(SystemClock.elapsedRealtime() < rewardVideoAd.getExpireTimestamp() - 1000) {
            // The video plays only when elapsedRealtime is below the ad's expiry minus 1000 ms.
            // With an expiry of 60000, a show at 58500 plays, while a show at 59200 falls through
            // to the reload branch.
            rewardVideoAd.showAD();
            return true;
        } else {
            String eMsg ="RewardVideo show time expired reload ";
            AppUtils.log(3, "GDTSplashController", eMsg);

            // The reload goes through this class's load, so the base and loadState guards still
            // apply, and this show call returns false either way.
            load(activity, container);
            return false;
        }
    }

    @Override
    public boolean isLoaded() {
        return super.isLoaded();
    }
}
