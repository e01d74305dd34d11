package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for Umeng push: no push server can be reached, so registration answers its callback,
 * posted on the main looper, with a failure that says so.
 */
public class PushAgent {
    private PushAgent() {
    }

    public static PushAgent getInstance(Context context) {
        return new PushAgent();
    }

    public void register(final IUmengRegisterCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure("-1", "no push server in this build");
            }
        });
    }

    public void setResourcePackageName(String packageName) {
        Log.i("Umeng", "push resource package " + packageName);
    }
}
