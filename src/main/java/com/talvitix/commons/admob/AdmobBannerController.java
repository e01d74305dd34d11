package com.talvitix.commons.admob;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.talvitix.commons.ads.AdConfig;
import com.talvitix.commons.ads.AdvertBaseController;

/**
 * Admob banner source; adType 2 tells the shared base controller this is a banner.
 */
public class AdmobBannerController extends AdvertBaseController {

    private AdView bannerView;

    public AdmobBannerController(String appName, String appDesc, String adId, int validShowTime, int cacheTime, boolean useSpecialId, AdConfig config) {
        super(appName, appDesc, adId, validShowTime, cacheTime, useSpecialId, config);

        this.adType = 2; // banner
        this.source = "Admob";
        this.tag = "AdmobBannerController";
        // Admob always uses this fixed unit id as specialAdId, whatever value the caller passed to
        // the constructor.
        this.specialAdId = "ca-app-pub-3940256099942544/6300978111";
    }

    
    @Override
    public boolean load(Activity activity, ViewGroup container) {
        if(!super.load(activity, container)) return false;
        //已发起加载则直接返回
        if(this.loadState == 1) return  true;

        // Set before the request is sent, so a repeated load() while this one is pending returns
        // true without building a second AdView.
        this.loadState = 1;
        //广告控件
        // A later load destroys the previous view before it replaces it, as the GDT banner's does.
        if (bannerView != null) bannerView.destroy();
        bannerView = new AdView(activity.getApplicationContext());
        bannerView.setAdSize(AdSize.SMART_BANNER);
        bannerView.setAdUnitId(getAdId());
        // Create an ad listener to listen for ad-related events.
        bannerView.setAdListener(new AdmobBannerListener(this));
        // The container is cleared first so it holds only this banner, as with the GDT banner.
        container.removeAllViews();
        container.addView(bannerView);
        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // Begin loading the banner.
        bannerView.loadAd(adRequest);

        // The request is reported only after loadAd has run. A failed base check or a load already
        // in flight returns earlier without reporting.
        baseOnRequest();
        return true;
    }

    @Override
    public boolean loadAndShow(Activity activity, ViewGroup container) {
        return super.loadAndShow(activity, container);
    }

    @Override
    public boolean show(Activity activity, ViewGroup container) {
        return super.show(activity, container);
    }

    @Override
    public boolean isLoaded() {
        return super.isLoaded();
    }

}
