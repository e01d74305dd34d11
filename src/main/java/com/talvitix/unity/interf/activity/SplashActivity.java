/*
 * Shows a splash ad once runtime permissions are settled. onCreate gets permission names from
 * AdManager.collectAdIds and requests only the missing ones with request code 101. The ad loads
 * when none are missing, or after the user answers, and each grant result is reported as an event
 * first. The pendingFinish flag is shared with SplashAdListener2: pausing clears it, while
 * resuming or an ad finishing or failing sets it. Whichever of those events finds it already set
 * finishes the activity. If the ad cannot start, the splash closes at once.
 */
package com.talvitix.unity.interf.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvitix.commons.AdManager;
import com.talvitix.commons.EventReporter;
import com.talvitix.unity.interf.R;
import com.talvitix.unity.interf.XGZZUnityManager;

import java.util.ArrayList;
import java.util.HashMap;

public class SplashActivity extends Activity {

    /**
     * Two-step latch: the first arming event sets it and the second closes. For example, onResume
     * sets it and onAdFinished then closes; a pause in between resets it, so the next resume only
     * re-arms it.
     */
    boolean pendingFinish = false;

    private void loadAd() {
        SplashAdListener2 adListener = new SplashAdListener2(this);
        boolean ret = XGZZUnityManager.loadAndShowAdvertisement(this,
                "splash_position", (ViewGroup)this.findViewById(R.id.ad_container), adListener,null);
        if (!ret) {
            closeSplash();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void checkPermissions(ArrayList<String> permissions) {
        // If every permission is already granted the request is skipped and the ad loads directly.
        ArrayList<String> lackPermissions = new ArrayList<>();
        for (String p : permissions) {
            if (this.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                lackPermissions.add(p);
            }
        }
        if (lackPermissions.size() > 0) {
            this.requestPermissions(lackPermissions.toArray(new String[0]), 101);
        } else {
            loadAd();
        }
    }

    final void closeSplash() {
        this.finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_splash);

        ArrayList<String> permissions = AdManager.collectAdIds();
        if (permissions.size() > 0) {
            checkPermissions(permissions);
        } else {
            loadAd();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        pendingFinish = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 101) {
            HashMap<String, String> map = new HashMap<>();
            // Bounded by both arrays so a length mismatch cannot overrun; each value is the grant
            // code as text, keyed by permission name.
            for (int i = 0; i < permissions.length && i < grantResults.length; ++i) {
                map.put(permissions[i], "" + grantResults[i]);
            }
            EventReporter.reportEvent(SplashActivity.this, "PermissionsResult", map, "umeng");
            // The ad loads whether or not the permissions were granted.
            loadAd();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pendingFinish) {
            closeSplash();
        } else {
            pendingFinish = true;
        }
    }
}
