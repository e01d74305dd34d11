/*
 * Receives the outcome of the vivo exit prompt started in XGZZUnityPlayerActivity.onDestroy and
 * only logs whether the user cancelled or confirmed.
 */
package com.talvitix.unity.interf.activity;

import com.vivo.unionsdk.open.VivoExitCallback;
import com.talvitix.commons.AppUtils;

class VivoExitListener implements VivoExitCallback {
    final XGZZUnityPlayerActivity activity;

    VivoExitListener(XGZZUnityPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onExitCancel() {
        AppUtils.log(1, "XGZZUnityPlayerActivity adver", "vivo onExitCancel");
    }

    @Override
    public void onExitConfirm() {
        AppUtils.log(1, "XGZZUnityPlayerActivity adver", "vivo onExitConfirm");
    }
}
