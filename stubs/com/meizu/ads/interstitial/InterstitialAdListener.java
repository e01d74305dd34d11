package com.meizu.ads.interstitial;

import com.meizu.ads.AdListener;

/**
 * Stand-in for the meizu ads SDK: the interstitial callbacks.
 */
public interface InterstitialAdListener extends AdListener {
}
