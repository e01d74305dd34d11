/*
 * Logs, with the manager's app name, that the Admob SDK has finished initializing; nothing else
 * waits on it here.
 */
package com.talvitix.commons.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.talvitix.commons.AppUtils;

/**
 * Logs the end of the Admob SDK initialization started by AdvertManager.initVendor.
 */
class AdmobInitListener implements OnInitializationCompleteListener {
    /**
     * Used only to name the app in the log line.
     */
    final AdvertManager manager;

    AdmobInitListener(AdvertManager manager) {
        this.manager = manager;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        // The status argument is not read; every completion is logged the same way.
        AppUtils.log(1, "AdvertManager", "Admob initialization complete for " + manager.getAppName());
    }
}
