/*
 * Builds the POST request that AdManager sends for the remote ad config, filling its form body
 * with the device ID, package name and channel from shared static state, so AdManager.init must
 * have set the context and config first.
 */
package com.talvitix.commons;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class AdConfigRequest extends StringRequest {
    AdConfigRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("did", AppUtils.getAndroidId());
        params.put("package_name", AdManager.appContext.getPackageName());
        // The channel comes from config key 1 and is null when that key is unset.
        params.put("channel", AdManager.config.get(1));
        AppUtils.log(1, "XGZZManager", "get remote AdConfig send param " + "id: " + params.get("did") + " package_name: " + params.get("package_name") + " channel " + params.get("channel"));
        return params;
    }
}
