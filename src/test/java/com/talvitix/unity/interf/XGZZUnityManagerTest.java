/*
 * Tests the static XGZZUnityManager methods that Unity calls, each given a null context except one
 * checkIfInstalled call, against the game activity launched in setUp. Results are read back
 * through TestGame.logs by tag: "Umeng" for lines actually sent, "XGZZReport" for reports that
 * were refused, and "Unity" for messages sent back to the game. Every test starts from
 * TestGame.reset(), so log lists hold only what that test caused.
 */
package com.talvitix.unity.interf;

import static com.talvitix.TestGame.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

import com.talvitix.TestGame;
import com.talvitix.commons.AdManager;
import com.talvitix.commons.AppUtils;
import com.talvitix.unity.interf.activity.XGZZUnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XGZZUnityManagerTest {
    private Activity game;

    /** The game is started; Unity's calls pass no context, so the game's activity is used. */
    @Before
    public void setUp() throws Exception {
        // Reset before the launch so the exact log lists compared later hold nothing from an
        // earlier test.
        TestGame.reset();
        game = Robolectric.buildActivity(XGZZUnityPlayerActivity.class).setup().get();
        // Launching the game also starts the splash; taking that intent here means later
        // getNextStartedActivity calls return the chooser and browser intents the utilities start.
        shadowOf(game).getNextStartedActivity();
    }

    /**
     * Returns the newest Umeng line; with no Umeng line at all, get(-1) throws
     * IndexOutOfBoundsException.
     */
    private static String lastUmeng() {
        List<String> events = logs("Umeng");
        return events.get(events.size() - 1);
    }

    @Test
    public void reportsReachUmengWithTheirTime() {
        // The parameter string is split on "|" into pairs and each pair on ","; "broken" has no
        // comma and is dropped, and a time entry is added, giving level_up {stage=3, hero=knight,
        // time=...}. Only containment is checked, so entry order does not matter.
        XGZZUnityManager.reportEvent(null, "umeng", "level_up", "stage,3|hero,knight|broken");
        assertTrue(lastUmeng(), lastUmeng().matches("level_up \\{.*\\}") && lastUmeng().contains("stage=3")
                && lastUmeng().contains("hero=knight") && lastUmeng().contains("time=") && !lastUmeng().contains("broken"));

        // Each typed report becomes a um_plus_game_* event of its kind; one telling field is
        // checked per event.
        XGZZUnityManager.reportUse(null, "umeng", "sword", 2, "gold", "4", "9");
        assertTrue(lastUmeng().startsWith("um_plus_game_use {") && lastUmeng().contains("game_item=sword"));
        XGZZUnityManager.reportBuy(null, "umeng", "shield", 1, "gold", "4", "9");
        assertTrue(lastUmeng().startsWith("um_plus_game_buy {") && lastUmeng().contains("game_item=shield"));
        XGZZUnityManager.reportBouns(null, "umeng", 3, 50, "4", "9");
        assertTrue(lastUmeng().startsWith("um_plus_game_bonus {") && lastUmeng().contains("game_bonus_source=3"));
        XGZZUnityManager.reportPay(null, "umeng", 6, 1, 600, "gems", 60, "4", "9");
        assertTrue(lastUmeng().startsWith("um_plus_game_pay {") && lastUmeng().contains("game_cash=6"));
        XGZZUnityManager.reportLevel(null, "umeng", "4", "passed", "95", "9");
        assertTrue(lastUmeng().startsWith("um_plus_game_level {") && lastUmeng().contains("game_duration=95"));
        // Snapshot of lines sent so far, so the next two calls can be shown to send nothing.
        int sent = logs("Umeng").size();

        // Null parameters and an unknown vendor both add no Umeng line; only the unknown vendor
        // leaves a refusal in XGZZReport.
        XGZZUnityManager.reportEvent(null, "umeng", "level_up", null);
        XGZZUnityManager.reportEvent(null, "firebase", "level_up", "stage,3");
        assertEquals(sent, logs("Umeng").size());
        assertTrue(logs("XGZZReport").contains("reportEvent unknow vendor"));
    }

    @Test
    public void withoutUmengKeyReportsAreOnlyLogged() throws Exception {
        TestGame.reset();
        SparseArray<String> config = new SparseArray<>();
        config.put(1, "test");
        // Re-initialising AdManager after the reset with a one-entry config leaves Umeng
        // uninitialised, as the expected log line confirms.
        AdManager.init(game, config);
        int sent = logs("Umeng").size();
        XGZZUnityManager.reportEvent(null, "umeng", "level_up", "stage,3");
        assertEquals(sent, logs("Umeng").size());
        assertTrue(logs("XGZZReport").contains("reportEvent umeng is not init"));
    }

    @Test
    public void gameUtilitiesActOnTheGamesActivity() {
        NotificationManager notifications = game.getSystemService(NotificationManager.class);
        notifications.notify(7, new Notification());
        // Posting id 7 first gives the cancel something to remove from the game's
        // NotificationManager.
        XGZZUnityManager.cancelAllNotification(null);
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());

        XGZZUnityManager.shareString(null, "Score", "I scored 120");
        Intent chooser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The text and subject travel on the intent wrapped inside the chooser, not on the chooser
        // itself.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("I scored 120", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Score", share.getStringExtra(Intent.EXTRA_SUBJECT));

        XGZZUnityManager.openBrowser(null, "https://example.com/news");
        Intent browser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/news", browser.getDataString());
        assertTrue((browser.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        assertEquals("com.talvitix.unity.interf", XGZZUnityManager.getPackageName(null));
        XGZZUnityManager.checkIfInstalled(null, "com.talvitix.unity.interf");
        // The installed package answers with suffix _1 and the absent one with _0.
        XGZZUnityManager.checkIfInstalled(null, "com.example.absent");
        // Given the activity as context, this call adds no Unity message, so the list holds just
        // two entries.
        XGZZUnityManager.checkIfInstalled(game, "com.example.absent");
        assertEquals("[Canvas.onCheckIfInstalled(com.talvitix.unity.interf_1), Canvas.onCheckIfInstalled(com.example.absent_0)]",
                logs("Unity").toString());

        String gbcfg = XGZZUnityManager.getGlobalConfig(null);
        assertTrue(gbcfg.contains("\"channel\": \"vivo_AS\""));
        // The global config equals the raw gbcfg.json asset.
        assertEquals(gbcfg, XGZZUnityManager.getStringFromAssets((Context) null, "gbcfg.json"));

        XGZZUnityManager.setAppRunCount(12);
        assertEquals(12, AppUtils.getRunCount());
    }
}
