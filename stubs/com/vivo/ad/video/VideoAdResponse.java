package com.vivo.ad.video;

import android.app.Activity;

import adstub.AdStub;

/**
 * Stand-in for the vivo ads SDK's loaded reward video: it plays to its end and then closes.
 */
public class VideoAdResponse {
    private final VideoAdListener listener;

    public VideoAdResponse(VideoAdListener listener) {
        this.listener = listener;
    }

    public void playVideoAD(Activity activity) {
        AdStub.post(listener::onVideoStart);
        AdStub.later(AdStub.VIDEO_MILLIS, () -> {
            listener.onVideoCompletion();
            listener.onVideoCloseAfterComplete();
        });
    }
}
