/*
 * Loads a vivo banner straight into the caller's container. The container is hidden and emptied,
 * any earlier banner is destroyed, and a new banner with a 120-second refresh is built. Its
 * VivoBannerListener makes the container visible again once the banner is ready. The banner view
 * is added at once if the SDK already returns one, and show does no work beyond the base call.
 */
package com.talvitix.commons.ads.vivo;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.listener.IAdListener;
import com.talvitix.commons.ads.AdConfig;
import com.talvitix.commons.ads.AdvertBaseController;

public class VivoBannerController extends AdvertBaseController {
    private VivoBannerAd bannerAd;

    public VivoBannerController(String appName, String appDesc, String adId, int validShowTime, int cacheTime, boolean useSpecialId, AdConfig config) {
        super(appName, appDesc, adId, validShowTime, cacheTime, useSpecialId, config);
        //tag
        tag = "VivoBannerController";
        adType = 2;
        source = "vivo";
        this.specialAdId = adId;
    }

    @Override
    public boolean load(Activity activity, ViewGroup container) {
        if (!super.load(activity, container)) return false;

        if (loadState == 1) return true;
        loadState = 1;

        // Kept hidden until the listener's onAdReady, so the empty slot is not shown while the
        // request is in flight.
        container.setVisibility(View.GONE);
        // A new load replaces the previous banner, as the GDT banner's does.
        if (bannerAd != null) bannerAd.destroy();
        container.removeAllViews();
        IAdListener listener = new VivoBannerListener(this, container);

        BannerAdParams.Builder builder = new BannerAdParams.Builder(getAdId());
        // 120 is in seconds, so the SDK refreshes the banner every two minutes.
        builder.setRefreshIntervalSeconds(120);
        bannerAd = new VivoBannerAd(activity, builder.build(), listener);

        View adView = bannerAd.getAdView();
        if(adView != null)
            container.addView(adView);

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
        // The banner is already placed in the container by load, so show returns false after the
        // base checks.
        return false;
    }

    @Override
    public boolean isLoaded() {
        return super.isLoaded();
    }
}
