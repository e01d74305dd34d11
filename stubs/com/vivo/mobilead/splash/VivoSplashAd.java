package com.vivo.mobilead.splash;

import android.app.Activity;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;

import adstub.AdStub;

/**
 * Stand-in for the vivo ads SDK's splash: loaded, it presents itself and is dismissed when its
 * countdown ends, unless it was closed before.
 */
public class VivoSplashAd {
    private final Activity activity;
    private final SplashAdListener listener;
    private boolean closed;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        AdStub.load(activity, () -> {
            listener.onADPresent();
            AdStub.later(AdStub.SPLASH_MILLIS, () -> {
                if (!closed)
                    listener.onADDismissed();
            });
        }, () -> listener.onNoAD(new AdError(AdStub.NETWORK_ERROR, AdStub.NO_NETWORK)));
    }

    public void close() {
        closed = true;
    }
}
