/*
 * Requests a vivo splash ad, which reports itself as presented through the listener; the
 * controller only configures and starts it. load runs the base checks, skips a second request
 * while one is pending and closes any earlier splash. It then builds a new one with the app's
 * title and description, a 3000 ms fetch timeout and orientation value 1, and starts loading.
 * VivoSplashListener reports the outcome.
 */
package com.talvitix.commons.ads.vivo;

import android.app.Activity;
import android.view.ViewGroup;

import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.talvitix.commons.ads.AdConfig;
import com.talvitix.commons.ads.AdvertBaseController;

public class VivoSplashController extends AdvertBaseController {
    private VivoSplashAd splashAd;

    public VivoSplashController(String appName, String appDesc, String adId, int validShowTime, int cacheTime, boolean useSpecialId, AdConfig config) {
        super(appName, appDesc, adId, validShowTime, cacheTime, useSpecialId, config);
        //tag
        tag = "VivoSplashController";
        adType = 1;
        source = "vivo";
        this.specialAdId = adId;
    }

    @Override
    public boolean load(Activity activity, ViewGroup container) {
        if (!super.load(activity, container)) return false;

        if (loadState == 1) return true;
        loadState = 1;

        final SplashAdListener adListener = new VivoSplashListener(this);
        SplashAdParams.Builder builder = new SplashAdParams.Builder(getAdId());
        // 3000 ms is how long the SDK may take to fetch the splash ad.
        builder.setFetchTimeout(3000);
        builder.setAppTitle(appName);
        builder.setAppDesc(appDesc);
        builder.setSplashOrientation(1);
        // Closed before being replaced, so only one splash ad is held at a time.
        if (splashAd != null) splashAd.close();
        splashAd = new VivoSplashAd(activity, adListener, builder.build());
        splashAd.loadAd();

        baseOnRequest();
        return true;
    }

    @Override
    public boolean loadAndShow(Activity activity, ViewGroup container) {
        return super.loadAndShow(activity, container);
    }

    @Override
    public boolean show(Activity activity, ViewGroup container) {
        super.show(activity, container);
        // The splash needs no separate show step, so show returns false after the base checks.
        return false;
    }

    @Override
    public boolean isLoaded() {
        return super.isLoaded();
    }
}
