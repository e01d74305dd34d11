package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import adstub.AdStub;

/**
 * Stand-in for the TT ads SDK's splash: once its view is shown and a listener is set, it answers
 * shown and ends when its countdown does.
 */
public class TTSplashAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final View view;

    TTSplashAd(Context context) {
        view = new View(context);
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        AdStub.post(() -> listener.onAdShow(view, 0));
        AdStub.later(AdStub.SPLASH_MILLIS, listener::onAdTimeOver);
    }
}
