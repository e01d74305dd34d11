package com.vivo.mobilead.banner;

import android.app.Activity;
import android.view.View;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

import adstub.AdStub;

/**
 * Stand-in for the vivo ads SDK's banner: it loads when built, and once loaded it shows if its
 * view stands in a container. A banner stays.
 */
public class VivoBannerAd {
    private final View adView;

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        adView = new View(activity);
        AdStub.load(activity, () -> {
            listener.onAdReady();
            if (adView.getParent() != null)
                listener.onAdShow();
        }, () -> listener.onAdFailed(new VivoAdError(AdStub.NETWORK_ERROR, AdStub.NO_NETWORK)));
    }

    public View getAdView() {
        return adView;
    }
}
