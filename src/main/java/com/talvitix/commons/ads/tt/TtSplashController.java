/*
 * Requests a TT splash ad and, once one is held, places its view in the caller's container. load
 * runs the base checks and skips a second request while one is pending. Otherwise it asks the SDK
 * for a splash ad with a five second timeout and reports the request. show swaps the held ad's
 * view into the container and hooks up a TtSplashListener, which passes clicks, shows and finishes
 * back to the controller.
 */
package com.talvitix.commons.ads.tt;

import android.app.Activity;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.talvitix.commons.ads.AdConfig;
import com.talvitix.commons.ads.AdvertBaseController;

public class TtSplashController extends AdvertBaseController {

    /**
     * This class never assigns this field, so other code in the package sets it; show returns
     * false while it is null.
     */
    TTSplashAd splashAd;

    public TtSplashController(String appName, String appDesc, String adId, int validShowTime, int cacheTime, boolean useSpecialId, AdConfig config) {
        super(appName, appDesc, adId, validShowTime, cacheTime, useSpecialId, config);
        //tag
        tag = "TTSplashController";
        adType = 1;
        source = "TT";
        this.specialAdId = adId;
    }

    @Override
    public boolean load(Activity activity, ViewGroup container) {
        if (!super.load(activity, container)) return false;

        // loadState 1 marks a pending request, so a repeat call returns true without asking the
        // SDK again.
        if (loadState == 1) return true;
        loadState = 1;

        Size imageSize = chooseSize(activity);
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getAdId())
                .setImageAcceptedSize(imageSize.getWidth(), imageSize.getHeight())
                .setSupportDeepLink(true)
                .setUserID("")
                .build();
        // 5 * 1000 = 5000 ms, the time the SDK is given to deliver the splash ad.
        int TIMEOUT = 5 * 1000;
        adNative.loadSplashAd(adSlot, new TTSplashLoadListener(this), TIMEOUT);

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
        if(splashAd == null) return false;

        final View view = splashAd.getSplashView();
        // Cleared first so the splash view becomes the container's only child.
        container.removeAllViews();
        container.addView(view);
        splashAd.setSplashInteractionListener(new TtSplashListener(this));
        return true;
    }

    @Override
    public boolean isLoaded() {
        return super.isLoaded();
    }
}
