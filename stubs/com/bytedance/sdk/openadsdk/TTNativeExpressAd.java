package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import adstub.AdStub;

/**
 * Stand-in for the TT ads SDK's express ad, a banner or an interstitial: render answers with its
 * view, which shows once it stands in a container; shown as an interstitial, it is dismissed after
 * a while.
 */
public class TTNativeExpressAd {
    /** Interaction type of an ad that opens a browser. */
    private static final int INTERACTION_TYPE_BROWSER = 2;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    private final View view;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private TTAppDownloadListener downloadListener;

    TTNativeExpressAd(Context context) {
        view = new View(context);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public void setSlideIntervalTime(int millis) {
    }

    public int getInteractionType() {
        return INTERACTION_TYPE_BROWSER;
    }

    public void render() {
        AdStub.post(() -> {
            listener.onRenderSuccess(view, view.getWidth(), view.getHeight());
            if (view.getParent() != null)
                AdStub.post(() -> listener.onAdShow(view, INTERACTION_TYPE_BROWSER));
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        AdStub.post(() -> listener.onAdShow(view, INTERACTION_TYPE_BROWSER));
        AdStub.later(AdStub.INTERSTITIAL_MILLIS, () -> ((AdInteractionListener) listener).onAdDismiss());
    }
}
