/*
 * Drives a Meizu banner through the shared controller lifecycle: the constructor tags it as ad
 * type 2 from source "meizu", load builds a BannerAd bound to the given container with a
 * MeizuBannerListener and reports the request, and show asks that BannerAd to display. load and
 * show first defer to the base class and stop with false when it refuses.
 */
package com.talvitix.commons.ads.meizu;

import android.app.Activity;
import android.view.ViewGroup;

import com.meizu.ads.AdSlot;
import com.meizu.ads.banner.BannerAd;
import com.talvitix.commons.ads.AdConfig;
import com.talvitix.commons.ads.AdvertBaseController;

public class MeizuBannerController extends AdvertBaseController {
    private BannerAd bannerAd;
    public MeizuBannerController(String appName,
                                 String appDesc, String adId,
                                 int validShowTime, int cacheTime,
                                 boolean useSpecialId, AdConfig config) {
        super(appName, appDesc, adId, validShowTime, cacheTime, useSpecialId, config);
        this.adType = 2;
        this.source = "meizu";
        this.tag = "AdvertMZBannerCtl";
        this.specialAdId = adId;
    }

    @Override
    public boolean load(Activity activity, ViewGroup adContent) {
        if (!super.load(activity, adContent)) {
            return false;
        }
        // loadState is set to 1 just below, before the BannerAd is built, so a second load while
        // it is still 1 returns true without building another BannerAd.
        if (this.loadState == 1) {
            return true;
        }
        this.loadState = 1;

        AdSlot adslot = new AdSlot.Builder()
                .setBlockId(getAdId())
                .setInterval(30)
                .build();
        bannerAd = new BannerAd(activity, adContent, adslot, new MeizuBannerListener(this));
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

        // bannerAd is only assigned in load, so show relies on load having run first.
        bannerAd.showAd();
        return true;
    }

    @Override
    public boolean isLoaded() {
        return super.isLoaded();
    }
}
