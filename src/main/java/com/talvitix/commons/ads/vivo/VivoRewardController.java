/*
 * Loads and plays a vivo rewarded video. load turns on hardware acceleration for the activity's
 * window, creates the video ad with a VivoRewardListener and starts loading. The listener stores
 * the SDK's response in adResponse, and show can play the video only once that response is there.
 * Rewards, finishes and errors come back through the listener.
 */
package com.talvitix.commons.ads.vivo;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.ad.video.VideoAdResponse;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;
import com.talvitix.commons.AppUtils;
import com.talvitix.commons.ads.AdConfig;
import com.talvitix.commons.ads.AdvertBaseController;

public class VivoRewardController extends AdvertBaseController {
    /**
     * Package-visible so VivoRewardListener can store the loaded response; show returns false
     * while it is null.
     */
    VideoAdResponse adResponse;
    private VivoVideoAd videoAd;
    private ActivityBridge activityBridge;

    public VivoRewardController(String appName, String appDesc, String adId, int validShowTime, int cacheTime, boolean useSpecialId, AdConfig config) {
        super(appName, appDesc, adId, validShowTime, cacheTime, useSpecialId, config);
        //tag
        tag = "VivoInterController";
        adType = 5;
        source = "vivo";
        this.specialAdId = adId;
    }

    @Override
    public boolean load(Activity activity, ViewGroup container) {
        if (!super.load(activity, container)) return false;

        if (loadState == 1) return true;
        loadState = 1;

        // Passing the same flag as both value and mask turns on only hardware acceleration and
        // leaves the window's other flags as they were.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        VideoAdListener adListener = new VivoRewardListener(this);
        VideoAdParams.Builder builder = new VideoAdParams.Builder(getAdId());

        videoAd = new VivoVideoAd(activity, builder.build(), adListener);
        // Loading is asynchronous; the response reaches the controller through the listener's
        // onAdLoad.
        videoAd.loadAd();

        baseOnRequest();
        return true;
    }

    @Override
    public boolean loadAndShow(Activity activity, ViewGroup container) {
        return super.loadAndShow(activity, container);
    }

    @Override
    public boolean show(Activity activity, ViewGroup container) {
        if (!super.show(activity, container)) return false;

        if(adResponse != null) {
            activityBridge = videoAd.getActivityBridge();
            adResponse.playVideoAD(activity);
            return true;
        }
        // Reached when no response has arrived yet, for example while the load is still pending or
        // after it failed.
        AppUtils.log(3, "VivoInterController", "RewardVideo show no ad");
        return false;
    }

    @Override
    public boolean isLoaded() {
        return super.isLoaded();
    }

}
