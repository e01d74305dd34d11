package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import adstub.AdStub;

/**
 * Stand-in for the TT ads SDK's ad loader: each load answers with one ad, or with a network error
 * while the device has no network.
 */
public class TTAdNative {
    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onSplashAdLoad(TTSplashAd ad);

        void onTimeout();
    }

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd(listener);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd(listener);
    }

    private void loadExpressAd(NativeExpressAdListener listener) {
        AdStub.load(context,
                () -> listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context))),
                () -> listener.onError(AdStub.NETWORK_ERROR, AdStub.NO_NETWORK));
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        AdStub.load(context, () -> {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
            listener.onRewardVideoCached();
        }, () -> listener.onError(AdStub.NETWORK_ERROR, AdStub.NO_NETWORK));
    }

    /**
     * Slot and timeout are ignored and onTimeout is never called here, while the TT SDK loads the
     * slot's code id within that timeout.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeoutMillis) {
        AdStub.load(context, () -> listener.onSplashAdLoad(new TTSplashAd(context)),
                () -> listener.onError(AdStub.NETWORK_ERROR, AdStub.NO_NETWORK));
    }
}
