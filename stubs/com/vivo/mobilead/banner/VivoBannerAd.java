package com.vivo.mobilead.banner;

import android.app.Activity;
import android.view.View;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

import adstub.AdStub;

/**
 * Stand-in for the vivo ads SDK's banner: it loads when built, and once loaded it shows if its
 * view stands in a container. A banner stays until it is destroyed, which drops its answers.
 */
public class VivoBannerAd {
    private final View adView;
    private boolean destroyed;

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        adView = new View(activity);
        AdStub.load(activity, () -> {
            if (destroyed)
                return;
            listener.onAdReady();
            if (adView.getParent() != null)
                listener.onAdShow();
        }, () -> {
            if (!destroyed)
                listener.onAdFailed(new VivoAdError(AdStub.NETWORK_ERROR, AdStub.NO_NETWORK));
        });
    }

    public void destroy() {
        destroyed = true;
    }

    public View getAdView() {
        return adView;
    }
}
