/*
 * Applies the ad config string from the remote request to AdvertManager and caches it in
 * preferences for the next launch. It skips all work when the response equals the cached copy.
 */
package com.talvitix.commons;

import com.android.volley.Response;

import com.talvitix.commons.ads.AdvertManager;

import org.json.JSONException;
import org.json.JSONObject;

class RemoteAdConfigListener implements Response.Listener<String>  {
    @Override
    public void onResponse(String response) {
        try {
            String local_adconfig = AppUtils.getStringPref(AdManager.appContext, "ad_config");
            if (local_adconfig != null) {
                // An identical cached copy was already applied by AdManager at startup, so parsing
                // it again is skipped.
                if (local_adconfig.equals(response)) {
                    AppUtils.log(1, "XGZZManager", "get remote AdConfig same with local");
                    return;
                }
            }
            AppUtils.log(1, "XGZZManager", "get remote AdConfig " + response);
            JSONObject root = new JSONObject(response);
            // Only a config that initByJsonConfig accepts is cached, so a rejected response never
            // replaces the stored one.
            if (AdvertManager.getInstance().initByJsonConfig(root) == true) {
                AppUtils.putStringPref(AdManager.appContext, "ad_config", response);
            }
        } catch (JSONException e) {
            AppUtils.log(3, "XGZZManager", "get remote AdConfig format error");
            e.printStackTrace();
        }
    }
}
