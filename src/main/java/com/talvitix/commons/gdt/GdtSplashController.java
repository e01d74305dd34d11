/*
 * Fetches a GDT splash ad and shows it in the given container within one load call, and the
 * listener reports its events to the base controller. Because display happens in load, show only
 * runs the base logic and returns false.
 */
package com.talvitix.commons.gdt;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.talvitix.commons.ads.AdConfig;
import com.talvitix.commons.ads.AdvertBaseController;
import com.talvitix.commons.ads.AdvertManager;

public class GdtSplashController extends AdvertBaseController {

    public GdtSplashController(String appName, String appDesc, String adId, int validShowTime, int cacheTime, boolean useSpecialId, AdConfig config) {
        super(appName, appDesc, adId, validShowTime, cacheTime, useSpecialId, config);
        this.adType = 1; // splash
        this.source = "GDT";
        this.tag = "GDTSplashController";
        this.specialAdId = adId;
    }

    @Override
    public boolean load(Activity activity, ViewGroup container) {
        if(!super.load(activity, container)) return false;
        //已发起加载则直接返回
        if(this.loadState == 1) return  true;

        this.loadState = 1;

        // The SplashAD is not kept in a field, so after the fetch only the listener ties it to
        // this controller.
        GdtSplashListener splashListener = new GdtSplashListener(this);
        //拉取广告并在容器中展示
        new SplashAD(activity, AdvertManager.getInstance().getVendorAppId(source),
                getAdId(), splashListener).fetchAndShowIn(container);

        baseOnRequest();
        return true;
    }

    @Override
    public boolean loadAndShow(Activity activity, ViewGroup container) {
        return super.loadAndShow(activity, container);
    }

    @Override
    public boolean show(Activity activity, ViewGroup container) {
        //开屏广告已在load()中展示，这里不单独展示
        super.show(activity, container);
        // Always false, whatever the base's answer.
        return false;
    }

    @Override
    public boolean isLoaded() {
        // Readiness is the base's alone, since no SDK object is kept to ask.
        return super.isLoaded();
    }

}
