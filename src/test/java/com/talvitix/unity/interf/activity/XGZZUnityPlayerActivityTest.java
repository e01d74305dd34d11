/*
 * Launches the game activity once, checks what start-up sets: UnityPlayer.currentActivity, the
 * Umeng key and channel from the game config, the splash placement, the splash launch and the vivo
 * SDK. It then launches a second time to see the stored run count go from 0 to 1.
 */
package com.talvitix.unity.interf.activity;

import static com.talvitix.TestGame.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.talvitix.TestGame;
import com.talvitix.commons.AdManager;
import com.talvitix.commons.AppUtils;
import com.talvitix.commons.ads.AdvertManager;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class XGZZUnityPlayerActivityTest {
    @Before
    public void setUp() throws Exception {
        TestGame.reset();
    }

    @Test
    public void startReadsGameConfigCountsRunAndOpensSplash() {
        ActivityController<XGZZUnityPlayerActivity> start = Robolectric.buildActivity(XGZZUnityPlayerActivity.class).setup();
        XGZZUnityPlayerActivity activity = start.get();

        assertEquals(activity, UnityPlayer.currentActivity);
        assertEquals("5ffffd30cd8dd6ca1dfcd2a2", AdManager.getAppKey());
        assertTrue(logs("Umeng").contains("init appkey 5ffffd30cd8dd6ca1dfcd2a2 channel vivo_AS push true"));
        assertTrue(AdvertManager.getInstance().getPlacement("splash_position") != null);
        assertEquals(0, AppUtils.getIntPref(activity, "app_run_count"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // The game's channel is vivo_AS, which starts the vivo union SDK and exits it with the game.
        assertEquals("[initSdk appid 105512345 debug false]", logs("VivoUnionSDK").toString());
        // Destroying the activity runs the vivo exit path, which logs onExitConfirm.
        start.pause().stop().destroy();
        assertTrue(logs("XGZZUnityPlayerActivity adver").contains("vivo onExitConfirm"));

        // Preferences survive within the test, so the second launch raises the stored count to 1.
        Robolectric.buildActivity(XGZZUnityPlayerActivity.class).setup();
        assertEquals(1, AppUtils.getIntPref(activity, "app_run_count"));
        assertEquals(1, AppUtils.getRunCount());
    }
}
