package com.google.android.gms.ads.initialization;

/**
 * Stand-in for Google Mobile Ads: the outcome of the initialization, which holds no adapters here.
 */
public class InitializationStatus {
}
