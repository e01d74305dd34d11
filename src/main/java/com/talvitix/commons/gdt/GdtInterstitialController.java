/*
 * Runs a GDT unified interstitial through the base controller. Load creates the SDK ad with its
 * listener and sends a request, the listener reports load and display events, and show displays
 * the ad once the base permits.
 */
package com.talvitix.commons.gdt;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.talvitix.commons.ads.AdConfig;
import com.talvitix.commons.ads.AdvertBaseController;
import com.talvitix.commons.ads.AdvertManager;

public class GdtInterstitialController extends AdvertBaseController {

    private UnifiedInterstitialAD interstitialAd;

    public GdtInterstitialController(String appName, String appDesc, String adId, int validShowTime, int cacheTime, boolean useSpecialId, AdConfig config) {
        super(appName, appDesc, adId, validShowTime, cacheTime, useSpecialId, config);
        this.adType = 3; // interstitial
        this.source = "GDT";
        this.tag = "GDTInterController";
        this.specialAdId = adId;
    }

    
    @Override
    public boolean load(Activity activity, ViewGroup container) {
        if(!super.load(activity, container)) return false;
        //已发起加载则直接返回
        if(this.loadState == 1) return  true;

        this.loadState = 1;

        GdtInterstitialListener interstitialListener = new GdtInterstitialListener(this);
        // A new SDK ad and listener are built on every load that gets past the guards, and they
        // replace the previous ones.
        interstitialAd = new UnifiedInterstitialAD(activity, AdvertManager.getInstance().getVendorAppId(source), getAdId(), interstitialListener);

        // 发起广告请求
        interstitialAd.loadAD();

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

        // Before any load there is no ad object, so show reports false after the base check.
        if(interstitialAd != null) {
            interstitialAd.show();
            return true;
        }
        return false;
    }

    @Override
    public boolean isLoaded() {
        // Readiness comes from the base alone; the SDK object is not asked.
        return super.isLoaded();
    }

}
