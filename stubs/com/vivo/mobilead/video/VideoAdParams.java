package com.vivo.mobilead.video;

/**
 * Stand-in for the vivo ads SDK: the ad's parameters, which no server reads here.
 */
public class VideoAdParams {
    public static class Builder {
        public Builder(String positionId) {
        }

        public VideoAdParams build() {
            return new VideoAdParams();
        }
    }
}
