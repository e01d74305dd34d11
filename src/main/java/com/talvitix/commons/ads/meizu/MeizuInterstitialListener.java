package com.talvitix.commons.ads.meizu;

import com.meizu.ads.interstitial.InterstitialAdListener;

/**
 * Receives SDK interstitial callbacks on behalf of one controller.
 */
class MeizuInterstitialListener implements InterstitialAdListener {
    final MeizuInterstitialController controller;

    MeizuInterstitialListener(MeizuInterstitialController controller) {
        this.controller = controller;
    }
}
