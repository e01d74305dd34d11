package com.talvitix.unity.interf.example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.talvitix.unity.interf.XGZZUnityManager;
import com.talvitix.unity.interf.activity.SplashActivity;
import com.talvitix.unity.interf.activity.XGZZUnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The start: plays the Unity player's part for the sample game in example/assets (its gbcfg.json
 * and ad config). It launches XGZZUnityPlayerActivity, follows it into the SplashActivity that it
 * starts, answers the permission request as the system would, runs the main looper until the
 * splash closes, lets the game show a reward video, and prints what Unity and Umeng were sent.
 * Run it with: mvn -q test -Dtest=GameStart
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
    @Test
    public void start() {
        // A device answers the id that the library reads from Settings.System by forwarding to
        // Settings.Secure; Robolectric keeps the two apart, so the device's part is played here.
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        XGZZUnityPlayerActivity game = Robolectric.buildActivity(XGZZUnityPlayerActivity.class).setup().get();
        Intent splashIntent = shadowOf(game).getNextStartedActivity();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup().get();

        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        if (request != null) {
            System.out.println("Permissions asked: " + String.join(", ", request.requestedPermissions) + " (granted)");
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[request.requestedPermissions.length]);
        }
        for (int second = 0; second < 30 && !splash.isFinishing(); second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        System.out.println("Splash closed: " + splash.isFinishing());

        // The game's script shows a reward video, to be called back on its object "AdManager".
        XGZZUnityManager.loadAndShowAdvertisement(null, "reward_position", null, null, "AdManager");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));

        for (String tag : new String[] {"Unity", "Umeng"}) {
            System.out.println("Sent to " + tag + ":");
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
                System.out.println("  " + item.msg);
            }
        }
    }
}
