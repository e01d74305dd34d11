package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

import adstub.AdStub;

/**
 * Stand-in for the GDT ads SDK's banner view (no network, no real ads): once loaded it shows if it
 * stands in a container. A banner stays until it is destroyed, which drops its answers.
 */
public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;
    private boolean destroyed;

    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAD() {
        AdStub.load(getContext(), () -> {
            if (destroyed)
                return;
            listener.onADReceive();
            if (getParent() != null)
                listener.onADExposure();
        }, () -> {
            if (!destroyed)
                listener.onNoAD(new AdError(AdStub.NETWORK_ERROR, AdStub.NO_NETWORK));
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
