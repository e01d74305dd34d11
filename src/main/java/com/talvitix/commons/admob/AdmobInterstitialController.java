/*
 * Drives an AdMob interstitial through the shared base controller: load builds the SDK ad and
 * sends a request, the listener reports SDK events back to the base, and show and isLoaded add the
 * SDK's own checks to the base's. Every override runs the base's gate first, so a refusal there
 * stops before any SDK call.
 */
package com.talvitix.commons.admob;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.talvitix.commons.ads.AdConfig;
import com.talvitix.commons.ads.AdvertBaseController;

public class AdmobInterstitialController extends AdvertBaseController {

    private InterstitialAd interstitialAd;

    public AdmobInterstitialController(String appName, String appDesc, String adId, int validShowTime, int cacheTime, boolean useSpecialId, AdConfig config) {
        super(appName, appDesc, adId, validShowTime, cacheTime, useSpecialId, config);
        this.adType = 3; // interstitial
        this.source = "Admob";
        this.tag = "AdmobIntersController";
        this.specialAdId = "ca-app-pub-3940256099942544/1033173712";
    }

    
    @Override
    public boolean load(Activity activity, ViewGroup container) {
        if(!super.load(activity, container)) return false;
        //已发起加载则直接返回
        if(this.loadState == 1) return  true;

        this.loadState = 1;

        // The SDK object and its listener are created on the first load only; later loads reuse
        // them and just send a fresh request.
        if(interstitialAd == null) {
            this.interstitialAd = new InterstitialAd(activity.getApplicationContext());
            interstitialAd.setAdUnitId(getAdId());
            // Create an ad listener to listen for interstitials-related events.
            interstitialAd.setAdListener(new AdmobInterstitialListener(this));
        }
        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // Begin loading your interstitial.
        interstitialAd.loadAd(adRequest);

        baseOnRequest();
        return true;
    }

    @Override
    public boolean loadAndShow(Activity activity, ViewGroup container) {
        return super.loadAndShow(activity, container);
    }

    @Override
    public boolean show(Activity activity, ViewGroup container) {
        // The ad is shown only after the base allows it, and true then means the SDK show was
        // started.
        if(!super.show(activity, container)) return false;
        interstitialAd.show();
        return true;
    }

    @Override
    public boolean isLoaded() {
        // Ready only when both the base and the SDK agree, so an ad the base rejects reads as not
        // loaded even if the SDK holds one.
        if(!super.isLoaded()) return false;
        return interstitialAd.isLoaded();
    }

}
