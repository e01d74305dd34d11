/*
 * Sets up analytics and push through the Umeng SDK, then loads ad settings into AdvertManager from
 * the first local source that has data and, unless local-only mode is on, requests a fresh copy
 * from a server. The static config and appContext fields are read by AdConfigRequest,
 * RemoteAdConfigListener and PushRegisterCallback, so init must run before any of them.
 * RemoteAdConfigListener applies and caches the remote response, and the next launch reads that
 * cached copy while the channel stays the same.
 */
package com.talvitix.commons;

import android.content.Context;
import android.util.SparseArray;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.talvitix.commons.ads.AdvertManager;

import java.util.ArrayList;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class AdManager {
    /**
     * Holds the integer-keyed values described on init; the caller's array is stored by reference,
     * so later changes to it are seen here.
     */
    static SparseArray<String> config;
    static Context appContext;


    /**
     * Keys read from appconfig: 1 channel, 2 analytics app key, 3 debug flag, 6 and 7 passed to
     * AdvertManager as appName and appDesc, 12 push value, 20 inline ad config JSON, 21
     * local-only ad config.
     */
    public static void init(Context app, SparseArray<String> appconfig) {
        // Keeping the application context means this static field never holds an Activity.
        appContext = app.getApplicationContext();
        AppUtils.setAppContext(appContext);
        AdManager.config = appconfig;
        String channel = config.get(1);
        String appkey = config.get(2);
        boolean isDebug = hasConfig(3);
        // Analytics and push are skipped when no app key (key 2) is set; getAppKey then returns
        // null, which also makes EventReporter refuse to send.
        if (appkey != null) {
             //友盟初始化
            String push = appconfig.get(12);  // nil means not use push
            UMConfigure.setLogEnabled(isDebug);//设置log开关
            UMConfigure.init(app, appkey, channel, UMConfigure.DEVICE_TYPE_PHONE, push);
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            // Push registers only when a push value is given, and the registration result reaches
            // PushRegisterCallback.
            if (push != null) {
                PushAgent mPushAgent = PushAgent.getInstance(appContext);
                mPushAgent.register(new PushRegisterCallback());
                mPushAgent.setResourcePackageName("com.simplemobiletools.commons");
            }
        }

        String appName = appconfig.get(6);
        String appDesc = appconfig.get(7);
        loadAdConfig(channel, appName, appDesc, isDebug);
    }

    /**
     * Picks one ad config source by priority, applies it, then may start the remote fetch.
     * Example: key 21 set with debug off takes the else branch for local data, yet still skips the
     * remote fetch at the end, because that check looks only at key 21.
     */
    private static void loadAdConfig(String channel, String appName, String appDesc,  boolean isDebug) {
        AdvertManager advertManager = AdvertManager.init2(appContext, appName, appDesc, isDebug);
        String specialAdConfigData = config.get(20);
        String savedChannel = AppUtils.getStringPref(appContext, "channel");
        boolean use_local_adconfig = hasConfig(21);
        try {
            // In local-only debug mode the order is inline key 20, then the channel asset, the
            // debug asset and the plain asset; a missing asset reads as null and falls through to
            // the next.
            if (use_local_adconfig && isDebug) {
                if (specialAdConfigData == null)
                    specialAdConfigData = AppUtils.readAsset(appContext, "adcfg." + appContext.getPackageName() + "." + channel + ".json");
                if (specialAdConfigData == null)
                    specialAdConfigData = AppUtils.readAsset(appContext, "adcfg." + appContext.getPackageName() + ".debug.json");
                if (specialAdConfigData == null)
                    specialAdConfigData = AppUtils.readAsset(appContext, "adcfg." + appContext.getPackageName() + ".json");
                if (specialAdConfigData == null) {
                    AppUtils.log(3, "XGZZManager", "Can not find ADConfig data, cancel ad init");
                    // Returning here also skips the remote fetch below.
                    return;
                }
            } else {
                // With the same or an unknown channel, a cached copy from an earlier remote fetch
                // replaces any inline key 20 data. A new channel is saved and the cached config
                // dropped, so settings fetched for another channel are not reused.
                if (channel == null || channel.equals(savedChannel) == true) {
                    String adconfigData = AppUtils.getStringPref(appContext, "ad_config");
                    if (adconfigData != null)
                        specialAdConfigData = adconfigData;
                } else {
                    AppUtils.putStringPref(appContext, "channel", channel);
                    AppUtils.removePref(appContext, "ad_config");
                }
                if (specialAdConfigData == null)
                    specialAdConfigData = AppUtils.readAsset(appContext, "adcfg." + appContext.getPackageName() + "." + channel + ".json");
                if (specialAdConfigData == null)
                    specialAdConfigData = AppUtils.readAsset(appContext, "adcfg." + appContext.getPackageName() + ".json");
                if (specialAdConfigData == null)
                {
                    AppUtils.log(3, "XGZZManager", "Can not find ADConfig data, cancel ad init");
                    return;
                }
            }
        
            // A malformed string throws JSONException, which is logged below; the method then
            // still goes on to the remote fetch, so the remote copy can take its place.
            JSONObject root = new JSONObject(specialAdConfigData);
            advertManager.initByJsonConfig(root);
        } catch (JSONException e) {
            AppUtils.log(3, "XGZZManager", "get Local AdConfig format error");
            e.printStackTrace();
        }

        if (use_local_adconfig == false) {
            // A new request queue is created on each call; success goes to RemoteAdConfigListener
            // and failure to AdConfigErrorListener.
            RequestQueue requestQueue = Volley.newRequestQueue(appContext);
            AdConfigRequest req = new AdConfigRequest(Request.Method.POST, "https://app.configserver.example/appserver/index.php/GetADConfig",
                    new RemoteAdConfigListener(),
                    new AdConfigErrorListener());
            AppUtils.log(1, "XGZZManager", "get remote AdConfig");
            requestQueue.add(req);
        }
    }

    /**
     * True for any value except null and the string 0, so 1, true or even an empty string all
     * count as set.
     */
    static boolean hasConfig(int type) {
        String value = config.get(type);
        if (value == null || value.equals("0"))
            return false;
        return true;
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * Collects the runtime permissions that the configured vendors need, each named once; the
     * result is empty when there are no vendors.
     */
    public static ArrayList<String> collectAdIds() {
        // The same list is handed to every vendor's getNeededPermissions call, so the results for
        // all vendors end up in one list.
        ArrayList<String> permissions = new ArrayList<String>();
        Set<String> vendors = AdvertManager.getInstance().getVendorNames();
        if (vendors != null) {
            for (String vendor : vendors) {
                AdvertManager.getInstance().getNeededPermissions(vendor, permissions);
            }
        }
        return permissions;
    }

    /**
     * Null means analytics was never initialised; EventReporter checks this before sending.
     */
    public static String getAppKey() {
        return config.get(2);
    }
}
