/*
 * Starts a Meizu splash ad: load builds a SplashAd directly in the given container with a
 * MeizuSplashListener and reports the request, keeping no reference to it. It uses ad type 1 from
 * source "meizu". show, loadAndShow and isLoaded add nothing beyond the base class, except that
 * show always returns false.
 */
package com.talvitix.commons.ads.meizu;

import android.app.Activity;
import android.view.ViewGroup;

import com.meizu.ads.splash.SplashAd;
import com.talvitix.commons.ads.AdConfig;
import com.talvitix.commons.ads.AdvertBaseController;

public class MeizuSplashController extends AdvertBaseController {
    public MeizuSplashController(String appName,
                                 String appDesc, String adId,
                                 int validShowTime, int cacheTime,
                                 boolean useSpecialId, AdConfig config) {
        super(appName, appDesc, adId, validShowTime, cacheTime, useSpecialId, config);
        this.adType = 1;
        this.source = "meizu";
        this.tag = "AdvertMZSplashCtl";
        this.specialAdId = adId;
    }

    @Override
    public boolean load(Activity activity, ViewGroup adContent) {
        if (!super.load(activity, adContent)) {
            return false;
        }
        if (this.loadState == 1) {
            return true;
        }
        this.loadState = 1;

        MeizuSplashListener adListener = new MeizuSplashListener(this);
        // The container is given here, at construction, and the object is not stored, so later
        // calls on this controller have no handle on it.
        new SplashAd(activity, adContent, getAdId(), adListener);
        baseOnRequest();
        return true;
    }

    @Override
    public boolean loadAndShow(Activity activity, ViewGroup adContent) {
        return super.loadAndShow(activity, adContent);
    }

    @Override
    public boolean show(Activity activity, ViewGroup adContent) {
        super.show(activity, adContent);
        return false;
    }

    @Override
    public boolean isLoaded() {
        return super.isLoaded();
    }
}
