/*
 * Sends a named analytics event with its attributes to Umeng and adds a timestamp. When the vendor
 * is unknown, or analytics was never set up because no app key was configured, it logs an error
 * instead.
 */
package com.talvitix.commons;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class EventReporter {
    public static void reportEvent(Context context, String eventId, Map m, String vendor) {
        // A null context falls back to the application context that AdManager stored.
        if (context ==  null)
            context = AdManager.getContext();
        Date now = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.getDefault());
        String nowTime = formatter.format(now);
        String message = null;
        // Switching on a null vendor string throws NullPointerException.
        switch (vendor)
        {
            case "umeng":
                if (AdManager.getAppKey() != null) {
                    // This writes into the caller's map; the time uses the pattern
                    // yyyy-MM-dd_HH:mm:ss in the device's default locale.
                    m.put("time", nowTime);
                    MobclickAgent.onEventObject(context, eventId, m);
                    return;
                }
                message = "reportEvent umeng is not init";
                break;
            default:
                    message = "reportEvent unknow vendor";
        }
        AppUtils.log(3, "XGZZReport", message);
    }
}
