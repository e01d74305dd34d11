package com.meizu.ads;

/**
 * Stand-in for the meizu ads SDK: the callbacks that every ad type gives.
 */
public interface AdListener {
    void onAdLoaded();

    void onAdError(int code, String message);

    void onAdShow();

    void onAdClick();

    void onAdClosed();
}
