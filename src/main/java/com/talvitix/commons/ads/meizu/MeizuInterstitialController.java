/*
 * Wraps a Meizu interstitial: load creates an InterstitialAd with the ad id and a
 * MeizuInterstitialListener, starts loadAd and reports the request. The listener then reports
 * load, show, click, close and errors back, and can call show once the ad is ready. show and
 * isLoaded both need the base class to agree first, and isLoaded also asks the SDK whether the ad
 * is ready.
 */
package com.talvitix.commons.ads.meizu;

import android.app.Activity;
import android.view.ViewGroup;

import com.meizu.ads.interstitial.InterstitialAd;
import com.talvitix.commons.ads.AdConfig;
import com.talvitix.commons.ads.AdvertBaseController;

public class MeizuInterstitialController extends AdvertBaseController {
    private InterstitialAd interstitialAd;

    public MeizuInterstitialController(String appName,
                                       String appDesc, String adId,
                                       int validShowTime, int cacheTime,
                                       boolean useSpecialId, AdConfig config) {
        super(appName, appDesc, adId, validShowTime, cacheTime, useSpecialId, config);
        this.adType = 3;
        this.source = "meizu";
        this.tag = "AdvertMZInterCtl";
        this.specialAdId = adId;
    }

    @Override
    public boolean load(Activity activity, ViewGroup adContent) {
        if (!super.load(activity, adContent)) {
            return false;
        }
        // loadState is set to 1 before the SDK request, so repeated calls during a load return
        // true without creating a second InterstitialAd.
        if (this.loadState == 1) {
            return true;
        }
        this.loadState = 1;
        MeizuInterstitialListener adListener = new MeizuInterstitialListener(this);
        interstitialAd = new InterstitialAd(activity, getAdId(), adListener);
        interstitialAd.loadAd();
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

        // interstitialAd is null until load has run once; without an ad, show reports false even
        // when the base class allowed it.
        if (this.interstitialAd != null) {
            this.interstitialAd.showAd();
            return true;
        }
        return false;
    }

    @Override
    public boolean isLoaded() {
        if (super.isLoaded()) {
            return interstitialAd.isReady();
        } else {
            return false;
        }
    }
}
