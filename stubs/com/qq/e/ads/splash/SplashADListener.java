package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the GDT ads SDK: the splash callbacks.
 */
public interface SplashADListener {
    void onADExposure();

    void onADPresent();

    void onADClicked();

    void onNoAD(AdError error);

    void onADTick(long millisUntilFinished);

    void onADDismissed();
}
