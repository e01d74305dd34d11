/*
 * Loads a GDT unified banner straight into the caller's container, and the listener reports the
 * banner's events to the base controller. Placing and requesting both happen in one load call, so
 * show has nothing to add and reports false.
 */
package com.talvitix.commons.gdt;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.talvitix.commons.ads.AdConfig;
import com.talvitix.commons.ads.AdvertBaseController;
import com.talvitix.commons.ads.AdvertManager;

public class GdtBannerController extends AdvertBaseController {

    private UnifiedBannerView bannerView;

    public GdtBannerController(String appName, String appDesc, String adId, int validShowTime, int cacheTime, boolean useSpecialId, AdConfig config) {
        super(appName, appDesc, adId, validShowTime, cacheTime, useSpecialId, config);
        this.adType = 2; // banner
        this.source = "GDT";
        this.tag = "GDTBannerController";
        this.specialAdId = adId;
    }

    
    @Override
    public boolean load(Activity activity, ViewGroup container) {
        if(!super.load(activity, container)) return false;
        //已发起加载则直接返回
        if(this.loadState == 1) return  true;

        this.loadState = 1;
        //广告控件
        GdtBannerListener gdtBannerListener = new GdtBannerListener(this);
        // A later load destroys the previous view before it replaces it.
        if (bannerView != null) bannerView.destroy();
        // The vendor app id is looked up by source, here "GDT", and the listener is bound when the
        // view is built.
        bannerView = new UnifiedBannerView(activity, AdvertManager.getInstance().getVendorAppId(source), getAdId(), gdtBannerListener);
        // Clearing the container first leaves this banner as its only child.
        container.removeAllViews();
        container.addView(bannerView);
        // 发起广告请求，收到广告数据后会展示数据
        bannerView.loadAD();

        baseOnRequest();
        return true;
    }

    @Override
    public boolean loadAndShow(Activity activity, ViewGroup container) {
        return super.loadAndShow(activity, container);
    }

    @Override
    public boolean show(Activity activity, ViewGroup container) {
        //banner已在load()中放入容器，这里不单独展示
        super.show(activity, container);
        // Always false, whatever the base returns, because load has already put the banner on
        // screen.
        return false;
    }

    @Override
    public boolean isLoaded() {
        return super.isLoaded();
    }

}
