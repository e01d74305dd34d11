/*
 * Handles a failed remote ad config request from AdManager by logging Volley's error message at
 * error level.
 */
package com.talvitix.commons;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AdConfigErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        AppUtils.log(3, "XGZZManager", "get remote AdConfig error " + error.getMessage());
    }
}
