package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.os.SystemClock;

import com.qq.e.comm.util.AdError;

import adstub.AdStub;

/**
 * Stand-in for the GDT ads SDK's reward video (no network, no real ads): a loaded ad stays valid
 * for half an hour; shown, it plays to its end, grants its reward and closes.
 */
public class RewardVideoAD {
    private static final long VALID_MILLIS = 30 * 60 * 1000;

    private final Activity activity;
    private final RewardVideoADListener listener;
    private long expireTimestamp;

    public RewardVideoAD(Activity activity, String appId, String posId, RewardVideoADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAD() {
        AdStub.load(activity, () -> {
            expireTimestamp = SystemClock.elapsedRealtime() + VALID_MILLIS;
            listener.onADLoad();
            listener.onVideoCached();
        }, () -> listener.onError(new AdError(AdStub.NETWORK_ERROR, AdStub.NO_NETWORK)));
    }

    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    public void showAD() {
        AdStub.post(() -> {
            listener.onADShow();
            listener.onADExpose();
        });
        AdStub.later(AdStub.VIDEO_MILLIS, () -> {
            listener.onVideoComplete();
            listener.onReward();
            listener.onADClose();
        });
    }
}
