package com.vivo.ad.video;

/**
 * Stand-in for the vivo ads SDK: the reward video callbacks.
 */
public interface VideoAdListener {
    void onAdFailed(String error);

    void onAdLoad(VideoAdResponse response);

    void onFrequency();

    void onNetError(String error);

    void onRequestLimit();

    void onVideoClose(int playTime);

    void onVideoCloseAfterComplete();

    void onVideoCompletion();

    void onVideoError(String error);

    void onVideoStart();
}
