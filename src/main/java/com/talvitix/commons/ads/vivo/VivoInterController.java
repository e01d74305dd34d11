/*
 * Loads and shows a vivo interstitial ad. load runs the base checks, skips a second request while
 * one is pending, builds the interstitial with a VivoInterListener and starts loading it. The
 * listener reports readiness and can call show itself. show calls into the SDK only when the base
 * checks pass and an ad object exists.
 */
package com.talvitix.commons.ads.vivo;

import android.app.Activity;
import android.view.ViewGroup;

import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.talvitix.commons.ads.AdConfig;
import com.talvitix.commons.ads.AdvertBaseController;

public class VivoInterController extends AdvertBaseController {
    /**
     * Replaced on every load that gets past the pending check; null until the first such load.
     */
    private VivoInterstitialAd interstitialAd;

    public VivoInterController(String appName, String appDesc, String adId, int validShowTime, int cacheTime, boolean useSpecialId, AdConfig config) {
        super(appName, appDesc, adId, validShowTime, cacheTime, useSpecialId, config);
        //tag
        tag = "VivoInterController";
        adType = 3;
        source = "vivo";
        this.specialAdId = adId;
    }

    @Override
    public boolean load(Activity activity, ViewGroup container) {
        if (!super.load(activity, container)) return false;

        if (loadState == 1) return true;
        loadState = 1;

        IAdListener adListener = new VivoInterListener(this);
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(getAdId());
        interstitialAd = new VivoInterstitialAd(activity, builder.build(), adListener);
        // The result arrives through the listener rather than here, so load returns before the ad
        // is ready.
        interstitialAd.load();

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

        // Guards a show that comes before any load has created the ad object.
        if(interstitialAd == null) return false;
        interstitialAd.showAd();

        return true;
    }

    @Override
    public boolean isLoaded() {
        return super.isLoaded();
    }
}
