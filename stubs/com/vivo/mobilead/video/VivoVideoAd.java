package com.vivo.mobilead.video;

import android.app.Activity;

import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.ad.video.VideoAdResponse;

import adstub.AdStub;

/**
 * Stand-in for the vivo ads SDK's reward video: loaded, it hands over a response that plays it.
 */
public class VivoVideoAd {
    private final Activity activity;
    private final VideoAdListener listener;
    private final ActivityBridge activityBridge = new ActivityBridge();

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        AdStub.load(activity, () -> listener.onAdLoad(new VideoAdResponse(listener)),
                () -> listener.onNetError(AdStub.NO_NETWORK));
    }

    public ActivityBridge getActivityBridge() {
        return activityBridge;
    }
}
