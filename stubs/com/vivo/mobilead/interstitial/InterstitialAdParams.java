package com.vivo.mobilead.interstitial;

/**
 * Stand-in for the vivo ads SDK: the ad's parameters, which no server reads here.
 */
public class InterstitialAdParams {
    public static class Builder {
        public Builder(String positionId) {
        }

        public InterstitialAdParams build() {
            return new InterstitialAdParams();
        }
    }
}
