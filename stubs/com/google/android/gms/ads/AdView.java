package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import adstub.AdStub;

/**
 * Stand-in for Google Mobile Ads' banner view (no network, no real ads): once loaded it makes an
 * impression if it stands in a container. A banner stays until it is destroyed, which drops its
 * answers.
 */
public class AdView extends FrameLayout {
    private AdListener listener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdStub.load(getContext(), () -> {
            if (destroyed)
                return;
            listener.onAdLoaded();
            if (getParent() != null)
                listener.onAdImpression();
        }, () -> {
            if (!destroyed)
                listener.onAdFailedToLoad(AdStub.NETWORK_ERROR);
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
