package com.vivo.mobilead.banner;

/**
 * Stand-in for the vivo ads SDK: the ad's parameters, which no server reads here.
 */
public class BannerAdParams {
    public static class Builder {
        public Builder(String positionId) {
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            return this;
        }

        public BannerAdParams build() {
            return new BannerAdParams();
        }
    }
}
