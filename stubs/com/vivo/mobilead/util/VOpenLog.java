package com.vivo.mobilead.util;

import android.util.Log;

/**
 * Stand-in for the vivo ads SDK: the log switch is logged under the tag "VivoAd".
 */
public class VOpenLog {
    public static void setEnableLog(boolean enabled) {
        Log.i("VivoAd", "log enabled " + enabled);
    }
}
