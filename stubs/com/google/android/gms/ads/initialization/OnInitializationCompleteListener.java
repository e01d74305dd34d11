package com.google.android.gms.ads.initialization;

/**
 * Stand-in for Google Mobile Ads: the end of the SDK's initialization.
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
