/*
 * Tests SplashActivity as the game launches it: it asks for phone-state and storage permission
 * unless both are granted, writes the answers to Umeng, shows a TT splash ad and finishes when the
 * ad ends, but not while paused. The stub ad SDKs post every answer on the main looper, so the
 * tests move time by idling that looper.
 */
package com.talvitix.unity.interf.activity;

import static com.talvitix.TestGame.logs;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.talvitix.TestGame;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Before
    public void setUp() throws Exception {
        TestGame.reset();
    }

    /** The game starts and opens its splash, as the host does. */
    private ActivityController<SplashActivity> openSplash() {
        XGZZUnityPlayerActivity game = Robolectric.buildActivity(XGZZUnityPlayerActivity.class).setup().get();
        return Robolectric.buildActivity(SplashActivity.class, shadowOf(game).getNextStartedActivity()).setup();
    }

    private static void seconds(int seconds) {
        // idleFor runs every task posted with a delay inside the span, such as the stub splash's
        // 5000 ms countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void asksVendorsPermissionsReportsAnswerThenClosesWhenAdEnds() throws Exception {
        SplashActivity splash = openSplash().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);

        // The report writes each permission with its raw result code, so granted appears as =0 and
        // denied as =-1.
        splash.onRequestPermissionsResult(request.requestCode, PERMISSIONS,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        String report = logs("Umeng").stream().filter(l -> l.startsWith("PermissionsResult ")).findFirst().get();
        assertTrue(report, report.contains(PERMISSIONS[0] + "=0") && report.contains(PERMISSIONS[1] + "=-1"));

        // One second runs the posted load and show but stays short of the 5000 ms countdown; ten
        // more seconds pass it, and the ad's end finishes the splash.
        seconds(1);
        assertTrue(logs("Umeng").stream().anyMatch(l -> l.startsWith("TT-Splash ") && l.contains("event-name=onAdShow")));
        assertFalse(splash.isFinishing());
        seconds(10);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void adEndingWhilePausedClosesOnResume() {
        // With both permissions already granted no request is made, and the splash goes straight
        // to the ad.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        ActivityController<SplashActivity> splash = openSplash();
        assertTrue(shadowOf(splash.get()).getLastRequestedPermission() == null);

        splash.pause();
        // The countdown ends while paused, yet the finish waits for the resume.
        seconds(10);
        assertFalse(splash.get().isFinishing());
        splash.resume();
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void closesAtOnceWhenNothingCanLoad() {
        TestGame.init("test", TestGame.adConfig("Admob:1", TestGame.place("splash_position", "Splash", "Priority", 0, false, "GDT:1:0:0")));
        // No splash source can load with this config, so the splash finishes during setup, with no
        // looper time needed.
        assertTrue(Robolectric.buildActivity(SplashActivity.class).setup().get().isFinishing());
    }
}
