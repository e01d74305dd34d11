/*
 * Unity host activity. On creation it reads the gbcfg.json asset and passes its settings to
 * AdManager keyed by integer codes. When the channel is "vivo_AS" it also starts the vivo union
 * SDK. It then increments a stored run counter and launches SplashActivity on top. On destroy, for
 * the same channel, it calls the vivo SDK exit with a VivoExitListener.
 */
package com.talvitix.unity.interf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.unity3d.player.UnityPlayerActivity;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.talvitix.commons.AdManager;
import com.talvitix.commons.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class XGZZUnityPlayerActivity extends UnityPlayerActivity {

    private String channel = null;
    private String umengAppId = null;
    private String umengSecret = null;
    private String appName = null;
    private String appDesc = null;
    private String appId = null;
    /**
     * These true defaults hold only if the asset is missing or fails to parse; optBoolean gives
     * false for absent keys, so a parsed config without them turns both off.
     */
    private boolean debug = true;
    private boolean useLocal = true;

    private void initChannelSdk() {
        AppUtils.log(1, "XGZZUnityPlayerActivity adver", "adver init in XGZZUnityPlayerActivity");
        String jsonData = AppUtils.readAsset(this, "gbcfg.json");
        if(jsonData != null) {
            try {
                // The config holds the umeng secret, so only its size is logged
                AppUtils.log(1, "XGZZUnityPlayerActivity adver", "read gbcfg, length " + jsonData.length());
                JSONObject obj = new JSONObject(jsonData);
                // optString returns "" rather than null for missing keys, so after a successful
                // parse the null checks below pass and empty strings reach AdManager.
                this.channel = obj.optString("channel");
                this.umengAppId = obj.optString("umeng_appid");
                this.umengSecret = obj.optString("umeng_secret");
                this.appId = obj.optString("appid");
                this.appName = obj.optString("appname");
                this.appDesc = obj.optString("appdesc");
                this.debug = obj.optBoolean("debug");
                this.useLocal = obj.optBoolean("uselocal");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        AppUtils.log(1, "XGZZUnityPlayerActivity adver",
                "get um param umappid " + umengAppId + " umsecret " + (umengSecret == null ? "null" : "***") + " ifdebug " + debug + " ifuselocal " + useLocal + " channel " + channel);

        // Integer-keyed settings for AdManager.init; the debug and uselocal entries are added as
        // "1" only when true and left out otherwise.
        final SparseArray<String> map = new SparseArray<>();
        if (this.umengAppId != null) {
            map.put(2, this.umengAppId);
        }
        if (this.umengSecret != null) {
            map.put(12, this.umengSecret);
        }
        // The channel, name and description are put unconditionally, null if the config was not
        // read.
        map.put(1, this.channel);
        if (this.debug) {
            map.put(3, "1");
        }
        map.put(6, this.appName);
        map.put(7, this.appDesc);
        if (this.useLocal) {
            map.put(21, "1");
        }
        AdManager.init(this, map);

        if ("vivo_AS".equals(this.channel)) {
            VivoUnionSDK.initSdk(this, this.appId, this.debug);
        }
    }

    @Override public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initChannelSdk();

        // A negative stored value resets the count to 0; otherwise it grows by one, so a stored 4
        // becomes 5.
        int runCount = AppUtils.getIntPref(this, "app_run_count");
        if (runCount < 0) {
            runCount = 0;
        } else {
            runCount = runCount + 1;
        }
        AppUtils.setRunCount(runCount);
        AppUtils.putIntPref(this, "app_run_count", runCount);

        // The splash is launched last, after AdManager.init and the run count update have run.
        Intent intent = new Intent(this, SplashActivity.class);
        this.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The vivo exit call is made before super.onDestroy tears the activity down.
        if ("vivo_AS".equals(this.channel)) {
            VivoUnionSDK.exit(this, new VivoExitListener(this));
        }
        super.onDestroy();
    }
}
