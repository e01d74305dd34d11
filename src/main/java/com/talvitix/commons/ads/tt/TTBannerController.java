/*
 * Runs a banner from the TTAdSdk through the shared controller lifecycle in two stages. load
 * requests one express banner through a TTBannerLoadListener, which stores the returned ad in
 * bannerAd. show then sets the slide interval, attaches interaction and dislike listeners bound to
 * the container, and calls render, after which TTBannerInteractionListener places the rendered
 * view into the container. It uses ad type 2 from source "TT".
 */
package com.talvitix.commons.ads.tt;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talvitix.commons.ads.AdConfig;
import com.talvitix.commons.ads.AdvertBaseController;

public class TTBannerController extends AdvertBaseController {
    /**
     * Package-private so TTBannerLoadListener can assign it; it is null until the first successful
     * load.
     */
    TTNativeExpressAd bannerAd;

    public TTBannerController(String appName,
                             String appDesc, String adId,
                             int validShowTime, int cacheTime,
                             boolean useSpecialId, AdConfig config) {
        super(appName, appDesc, adId, validShowTime, cacheTime, useSpecialId, config);
        this.adType = 2;
        this.source = "TT";
        this.tag = "TTBannerController";
        this.specialAdId = adId;
    }

    /**
     * Called on every show, so each render gets listeners tied to the container passed to that
     * show.
     */
    private void bindListeners(final Activity activity, final ViewGroup container, TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTBannerInteractionListener(this ,container));

        //在banner中显示dislike icon
        ad.setDislikeCallback(activity, new TTBannerDislikeListener(this, container));
    }

    @Override
    public boolean load(Activity activity, ViewGroup adContentView) {
        if (!super.load(activity, adContentView)) {
            return false;
        }
        // loadState is set to 1 before the request, so a repeated load during the request returns
        // true and sends no second one.
        if (this.loadState == 1) {
            return true;
        }
        this.loadState = 1;

        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getAdId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(640, 0)
                .setImageAcceptedSize(640, 320)
                .build();
        //请求广告
        adNative.loadBannerExpressAd(adSlot, new TTBannerLoadListener(this));
        baseOnRequest();

        return true;
    }

    @Override
    public boolean loadAndShow(Activity activity, ViewGroup container) {
        return super.loadAndShow(activity, container);
    }

    @Override
    public boolean show(Activity activity, ViewGroup container) {
        if (!super.show(activity, container)) {
            return false;
        }
        // Without a loaded ad, show reports false even when the base class allowed it.
        if (bannerAd == null) {
            return false;
        }

        // 30 * 1000 = 30000 is the slide interval set before each render.
        bannerAd.setSlideIntervalTime(30 * 1000);
        bindListeners(activity, container, bannerAd);
        bannerAd.render();
        return true;
    }

    @Override
    public boolean isLoaded() {
        return super.isLoaded();
    }
}
