/*
 * Static helpers for logging, SharedPreferences access, asset reading and the device ID.
 * setAppContext must run first (AdManager.init calls it), because getRunCount and getAndroidId
 * read the stored context. The preference helpers take a context argument instead and share the
 * xgzz_config file, where AdManager and RemoteAdConfigListener keep the channel and the cached ad
 * config.
 */
package com.talvitix.commons;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.provider.Settings;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class AppUtils {
    private static Context appContext;

    /**
     * -1 means setRunCount has not been called, so getRunCount falls back to preferences.
     */
    private static int cachedRunCount = -1;

    /**
     * Without a cached value this reads app_run_count from the separate Prefs file on every call
     * and defaults to 0; the value read is not put back into the cache.
     */
    public static int getRunCount() {
        if (cachedRunCount >= 0) {
            return cachedRunCount;
        }
        SharedPreferences sharedPreferences = appContext.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("app_run_count", 0);
    }

    // levels: 2 warn, 3 error, 5 info, anything else debug
    public static int log(int priority, String tag, String msg) {
        // Priority 1, which most calls in this code use, falls through to the debug branch.
        switch (priority) {
            case 2:
                return android.util.Log.w(tag, msg);
            case 3:
                return android.util.Log.e(tag, msg);
            case 5:
                return android.util.Log.i(tag, msg);
            default:
                return android.util.Log.d(tag, msg);
        }
    }

    /**
     * A missing key returns -1, so a stored -1 and a missing key read the same.
     */
    public static int getIntPref(Context ctx, String key) {
        SharedPreferences prefs = ctx.getSharedPreferences("xgzz_config", Context.MODE_PRIVATE);
        if (prefs != null)
            return prefs.getInt(key, -1);
        return -1;
    }

    public static void setRunCount(int newRunCount)
    {
        cachedRunCount = newRunCount;
    }

    public static void setAppContext(Context app)
    {
        appContext = app;
    }

    public static void putIntPref(Context ctx, String key, int value)
    {
        SharedPreferences prefs = ctx.getSharedPreferences("xgzz_config", Context.MODE_PRIVATE);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(key, value);
            editor.apply();
        }
    }

    public static void putStringPref(Context context, String key, String value) {
        SharedPreferences prefs = context.getSharedPreferences("xgzz_config", Context.MODE_PRIVATE);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a following getStringPref already sees the new value.
            editor.apply();
        }
    }

    /**
     * A string of only whitespace counts as non-empty.
     */
    public static boolean isNullOrEmpty(String str) {
        if(str == null){
            return true;
        }
        return str.isEmpty();
    }
    /**
     * Needs setAppContext to have run, otherwise appContext is null.
     */
    public static String getAndroidId() {
        return Settings.System.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getStringPref(Context ctx, String key) {
        SharedPreferences prefs = ctx.getSharedPreferences("xgzz_config", Context.MODE_PRIVATE);
        if (prefs != null)
            return prefs.getString(key, null);
        return null;
    }

    /**
     * An empty asset gives an empty string, and an IOException such as a missing file gives null,
     * which AdManager's chain of asset fallbacks relies on to move to the next name.
     */
    public static String readAsset(Context context, String filepath) {
        /*
            context : Context 类，用于获取 AssetManager
            filepath：文件的路径
         */
        AssetManager assetManager = context.getResources().getAssets();
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;

        try {
            // 打开文件并创建 InputStreamReader 对象
            inputStream = assetManager.open(filepath);
            inputStreamReader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
            bufferedReader = new BufferedReader(inputStreamReader);

            // 逐行读取文本内容
            String line;
            StringBuilder content = new StringBuilder();
            while ((line = bufferedReader.readLine()) != null) {
                // readLine strips either \n or \r\n, so every line, the last included, comes back
                // ending in a single \n.
                content.append(line).append("\n");
            }

            // 关闭输入流
            bufferedReader.close();
            inputStreamReader.close();
            inputStream.close();
            return content.toString();

        } catch (IOException e) {
            // 处理异常
            e.printStackTrace();
        }
        return null;
    }

    /**
     * AdManager calls this when the channel changes, so the old cached ad config is not read back.
     */
    public static void removePref(Context ctx, String key) {
        SharedPreferences prefs = ctx.getSharedPreferences("xgzz_config", Context.MODE_PRIVATE);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove(key);
            editor.apply();
        }
    }
}
