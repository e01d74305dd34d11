/*
 * Runs a TTAdSdk express interstitial in two stages. load requests one ad through a
 * TTInterstitialLoadListener, which stores it in expressAd. show binds a
 * TTInterstitialInteractionListener holding the activity, adds a download listener for
 * download-type ads, and calls render; the interaction listener shows the ad once rendering
 * succeeds. It uses ad type 3 from source "TT".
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

public class TTInterstitialController extends AdvertBaseController {
    /**
     * Package-private so the load and interaction listeners can assign and use it; it is null
     * until a load succeeds.
     */
    TTNativeExpressAd expressAd;

    public TTInterstitialController(String appName,
                                 String appDesc, String adId,
                                 int validShowTime, int cacheTime,
                                 boolean useSpecialId, AdConfig config) {
        super(appName, appDesc, adId, validShowTime, cacheTime, useSpecialId, config);
        this.adType = 3;
        this.source = "TT";
        this.tag = "TTIntersController";
        this.specialAdId = adId;
    }

    @Override
    public boolean load(Activity activity, ViewGroup adContentView) {
        if (!super.load(activity, adContentView)) {
            return false;
        }
        // loadState becomes 1 before the request, so another load while it is 1 returns true
        // without a second request.
        if (this.loadState == 1) {
            return true;
        }
        this.loadState = 1;

        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getAdId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(600, 0)
                .setImageAcceptedSize(640, 320)
                .build();
        adNative.loadInteractionExpressAd(adSlot, new TTInterstitialLoadListener(this));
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
        if (expressAd == null) {
            return false;
        }

        // The listener is rebuilt on every show so it holds the activity of that call, which
        // onRenderSuccess uses to display the ad.
        expressAd.setExpressInteractionListener(new TTInterstitialInteractionListener(this, activity));
        // 4: download-type interaction
        if (expressAd.getInteractionType() == 4) {
            expressAd.setDownloadListener(new TTInterstitialDownloadListener(this));
        }
        expressAd.render();

        return true;
    }

    @Override
    public boolean isLoaded() {
        return super.isLoaded();
    }
}
