package com.talvitix.commons.admob;

import com.google.android.gms.ads.AdListener;

/**
 * Holds the interstitial controller it was created for; it adds no callbacks of its own.
 */
class AdmobInterstitialListener extends AdListener {

    final AdmobInterstitialController controller;

    AdmobInterstitialListener(AdmobInterstitialController controller) { this.controller = controller;}

}
