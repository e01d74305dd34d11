package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the TT ads SDK's dislike dialog; no user picks a reason here.
 */
public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onCancel();

        void onSelected(int position, String reason);
    }
}
