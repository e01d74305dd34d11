/*
 * Drives the library as the game does, through XGZZUnityManager with the Unity object "Game", and
 * judges each case by two logs. One is the Unity messages, filtered by placement and type. The
 * other is the Umeng events, filtered by vendor, type name and event. Each test first resets
 * process state, builds a fresh activity and starts the library with an inline ad config. It then
 * runs the main looper either fully, with runAll, or one task at a time to step in between two
 * vendors. Network loss through TestGame.network is how vendor failures are caused.
 */
package com.talvitix.commons.ads;

import static com.talvitix.TestGame.adConfig;
import static com.talvitix.TestGame.logs;
import static com.talvitix.TestGame.place;
import static com.talvitix.TestGame.runAll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.talvitix.TestGame;
import com.talvitix.commons.AdManager;
import com.talvitix.commons.AppUtils;
import com.talvitix.unity.interf.XGZZUnityManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The game's ads, asked for through XGZZUnityManager and answered to its Unity object "Game". */
@RunWith(RobolectricTestRunner.class)
public class AdvertisementTest {
    /**
     * Five vendors in "name:appid" form, so each placement below can name any of them as a source.
     */
    private static final String VENDORS = "vivo:1,TT:2,GDT:3,meizu:4,Admob:5";
    /**
     * Indexed by the ad type number used in Unity messages: 1 is Splash, 2 Banner, 3 Interstitial,
     * 5 RewardVideo; 0 and 4 are unused here.
     */
    private static final String[] TYPES = {null, "Splash", "Banner", "Interstitial", null, "RewardVideo"};

    /**
     * Rebuilt before each test so no test sees another's activity.
     */
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Reset comes before the activity is built, so the activity starts in a process with no
        // manager instance.
        TestGame.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private boolean loadAndShow(String placement) {
        // Passes a fresh container, null as the fourth argument and "Game" as the Unity object;
        // the result is whether the call was accepted, not whether an ad played.
        return XGZZUnityManager.loadAndShowAdvertisement(activity, placement, new FrameLayout(activity), null, "Game");
    }

    /** What Unity's object "Game" was told about the placement, as "onAdLoaded" and so on. */
    private static List<String> unity(String placement, int type) {
        // Unity messages look like "Game.onAdShowed(inter|3)"; matching the suffix keeps one
        // placement and type, and the name between "Game." and "(" is collected, here
        // "onAdShowed".
        List<String> calls = new ArrayList<>();
        for (String message : logs("Unity")) {
            if (message.endsWith("(" + placement + "|" + type + ")"))
                calls.add(message.substring("Game.".length(), message.indexOf('(')));
        }
        return calls;
    }

    /**
     * Counts Umeng messages such as "vivo-Interstitial {... event-name=onAdShow ...}", using the
     * type's name from TYPES after the vendor.
     */
    private static int umeng(String source, int type, String event) {
        int count = 0;
        for (String message : logs("Umeng")) {
            if (message.startsWith(source + "-" + TYPES[type] + " {") && message.contains("event-name=" + event))
                count++;
        }
        return count;
    }

    private static int lastShown(String placement) {
        // The index of the controller last shown for the placement, read from the preference keyed
        // "last_show_index_" plus the placement name.
        return AppUtils.getIntPref(AdManager.getContext(), "last_show_index_" + placement);
    }

    /**
     * One placement per vendor and type, named by both, such as "vivo3"; Admob is given only the
     * banner and interstitial types.
     */
    @Test
    public void everyVendorPlaysEveryAdTypeItHas() {
        String[][] ads = {{"vivo", "1", "2", "3", "5"}, {"TT", "1", "2", "3", "5"}, {"GDT", "1", "2", "3", "5"},
                {"meizu", "1", "2", "3", "5"}, {"Admob", "2", "3"}};
        List<String> places = new ArrayList<>();
        for (String[] vendor : ads) {
            for (int i = 1; i < vendor.length; i++) {
                int type = Integer.parseInt(vendor[i]);
                // showTimes and loadSecond are both 0, and each placement has a single ad.
                places.add(place(vendor[0] + type, TYPES[type], "Priority", 0, true, vendor[0] + ":slot" + type + ":0:0"));
            }
        }
        TestGame.init("test", adConfig(VENDORS, places.toArray(new String[0])));

        for (String[] vendor : ads) {
            for (int i = 1; i < vendor.length; i++) {
                int type = Integer.parseInt(vendor[i]);
                String name = vendor[0] + type;
                assertTrue(name, loadAndShow(name));
                runAll();
                // Every type loads and shows; a reward video also rewards, and every type but the
                // banner finishes.
                List<String> expected = new ArrayList<>(Arrays.asList("onAdLoaded", "onAdShowed"));
                if (type == 5) expected.add("onAdRewarded");
                if (type != 2) expected.add("onAdFinished");
                // Compared as sets, so order and repeats are ignored there; the next line then
                // requires exactly one show.
                assertTrue(name + " " + unity(name, type), new HashSet<>(unity(name, type)).equals(new HashSet<>(expected)));
                assertEquals(name, 1, Collections.frequency(unity(name, type), "onAdShowed"));
                assertTrue(name, umeng(vendor[0], type, "onAdShow") > 0);
            }
        }
    }

    @Test
    public void anErrorFailsOverToTheNextVendorAndAFailedPassEndsInOneError() {
        // "inter" has two vendors, "reward" three, and "either" two with showTimes 0, so each pass
        // can fail over down the list.
        TestGame.init("test", adConfig(VENDORS, place("inter", "Interstitial", "Priority", 0, true, "vivo:a:1:0", "GDT:b:1:0"),
                place("reward", "RewardVideo", "Priority", 0, true, "TT:c:1:0", "meizu:d:1:0", "vivo:e:1:0"),
                place("either", "Interstitial", "Priority", 0, true, "vivo:f:0:0", "GDT:g:0:0")));
        // Lets the work that init posted run while the network is still up.
        shadowOf(Looper.getMainLooper()).idle();
        TestGame.network(false);
        assertTrue(loadAndShow("inter"));
        // The network comes back once vivo has failed, before GDT is asked.
        while (umeng("vivo", 3, "onAdFailed") == 0) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        TestGame.network(true);
        runAll();
        // vivo's failure never reaches Unity as an error; GDT's ad is what loads, shows and
        // finishes.
        assertEquals(Arrays.asList("onAdLoaded", "onAdShowed", "onAdLoaded", "onAdFinished"), unity("inter", 3));
        // Only GDT, the vendor after the failed one, shows an interstitial.
        assertEquals(1, umeng("GDT", 3, "onAdShow"));

        TestGame.network(false);
        assertTrue(loadAndShow("reward"));
        runAll();
        for (String source : new String[] {"TT", "meizu", "vivo"}) {
            assertEquals(source, 1, umeng(source, 5, "onAdFailed"));
        }
        // With the network off, each of the three vendors fails once, and Unity hears a single
        // onAdError for the whole pass.
        assertEquals(Arrays.asList("onAdError"), unity("reward", 5));

        // A plain load that one vendor answers keeps that ad when the other vendor fails.
        TestGame.network(true);
        XGZZUnityManager.loadAdvertisement(activity, "either", null, null, "Game");
        // Stops as soon as vivo reports ready, then cuts the network before GDT has answered.
        while (umeng("vivo", 3, "onAdReady") == 0) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        TestGame.network(false);
        runAll();
        // GDT's failure is not passed on to Unity once vivo's ad is held.
        assertEquals(Arrays.asList("onAdLoaded"), unity("either", 3));
        assertTrue(XGZZUnityManager.isLoadAdvertisement("either"));
    }

    @Test
    public void playModelsPickTheControllerToShow() {
        // The same two ads back three placements that differ only in play model.
        String[] ads = {"vivo:a:1:0", "GDT:b:1:0"};
        TestGame.init("test", adConfig(VENDORS, place("first", "Interstitial", "Priority", 0, true, ads),
                place("turns", "Interstitial", "Rotate", 0, true, ads), place("dice", "Interstitial", "Random", 0, true, ads)));
        List<Integer> first = new ArrayList<>();
        List<Integer> turns = new ArrayList<>();
        Set<Integer> dice = new HashSet<>();
        // Thirty shows of the Random placement, but only the first three of the Priority and
        // Rotate ones.
        for (int show = 0; show < 30; show++) {
            if (show < 3) {
                loadAndShow("first");
                loadAndShow("turns");
                runAll();
                first.add(lastShown("first"));
                turns.add(lastShown("turns"));
            }
            loadAndShow("dice");
            runAll();
            dice.add(lastShown("dice"));
        }
        // Priority stays on index 0, Rotate alternates 0, 1, 0, and Random is expected to reach
        // both indices in thirty shows.
        assertEquals(Arrays.asList(0, 0, 0), first);
        assertEquals(Arrays.asList(0, 1, 0), turns);
        assertEquals(new HashSet<>(Arrays.asList(0, 1)), dice);
    }

    @Test
    public void launchGateAndDisabledPlacementRefuse() {
        // "later" needs launch 3; "off" is disabled by show false.
        TestGame.init("test", adConfig(VENDORS, place("later", "Interstitial", "Priority", 3, true, "vivo:a:1:0"),
                place("off", "Interstitial", "Priority", 0, false, "vivo:a:1:0")));
        // Run count 2 is below "later"'s launchTime of 3, so its request is refused.
        XGZZUnityManager.setAppRunCount(2);
        assertFalse(loadAndShow("later"));
        assertFalse(XGZZUnityManager.loadAdvertisement(activity, "off", null, null, "Game"));
        assertFalse(XGZZUnityManager.showAdvertisement(activity, "off", null, null, "Game"));
        assertFalse(loadAndShow("off"));
        runAll();
        // Refused calls send nothing at all to Unity.
        assertTrue(logs("Unity").isEmpty());

        // A run count equal to launchTime is enough, so 3 passes where 2 did not.
        XGZZUnityManager.setAppRunCount(3);
        assertTrue(loadAndShow("later"));
        runAll();
        assertTrue(unity("later", 3).contains("onAdShowed"));
    }

    @Test
    public void interstitialAndRewardVideoReloadAfterTheirShowTimesAndCacheTime() throws Exception {
        // showTimes 2 and 1 for "twice" and "once", loadSecond 1 for "fresh", and no limits for
        // "again".
        TestGame.init("test", adConfig(VENDORS, place("twice", "Interstitial", "Priority", 0, true, "vivo:a:2:0"),
                place("once", "RewardVideo", "Priority", 0, true, "GDT:b:1:0"),
                place("fresh", "Interstitial", "Priority", 0, true, "TT:c:0:1"),
                place("again", "RewardVideo", "Priority", 0, true, "vivo:d:0:0")));
        loadAndShow("twice");
        loadAndShow("once");
        runAll();
        // vivo's interstitial has served one of its two shows and has not reloaded yet.
        assertEquals(1, umeng("vivo", 3, "request"));
        // GDT reloads right after its single show, so two requests are logged.
        assertEquals(2, umeng("GDT", 5, "request"));
        loadAndShow("twice");
        runAll();
        // The second show used up vivo's two shows, so it is requested again.
        assertEquals(2, umeng("vivo", 3, "request"));
        // Without showTimes the cached ad is shown again at once, on every call, and never reloads.
        for (int call = 0; call < 3; call++) {
            loadAndShow("again");
            runAll();
        }
        assertEquals(3, Collections.frequency(unity("again", 5), "onAdShowed"));
        // Three shows rest on one request.
        assertEquals(1, umeng("vivo", 5, "request"));

        XGZZUnityManager.loadAdvertisement(activity, "fresh", null, null, "Game");
        runAll();
        assertTrue(XGZZUnityManager.isLoadAdvertisement("fresh"));
        // The ad was cached for a second: once it is older, it counts as unloaded and reloads.
        Thread.sleep(2100);
        // 2.1 seconds exceeds the one-second cache, so the placement reports unloaded.
        assertFalse(XGZZUnityManager.isLoadAdvertisement("fresh"));
        runAll();
        // The expired ad is requested again, and the placement reads as loaded afterwards.
        assertEquals(2, umeng("TT", 3, "request"));
        assertTrue(XGZZUnityManager.isLoadAdvertisement("fresh"));
    }

    @Test
    public void showNeedsALoadedPlacement() {
        // Both placements use the meizu vendor: an interstitial with one show and a banner with no
        // limits.
        TestGame.init("test", adConfig(VENDORS, place("inter", "Interstitial", "Priority", 0, true, "meizu:a:1:0"),
                place("banner", "Banner", "Priority", 0, true, "meizu:b:0:0")));
        assertFalse(XGZZUnityManager.isLoadAdvertisement("inter"));
        // An unknown placement is never loaded, and a load of it is refused.
        assertFalse(XGZZUnityManager.isLoadAdvertisement("nowhere"));
        assertFalse(XGZZUnityManager.loadAdvertisement(activity, "nowhere", null, null, "Game"));
        // Showing an unloaded placement is accepted, yet Unity hears nothing about it.
        assertTrue(XGZZUnityManager.showAdvertisement(activity, "inter", null, null, "Game"));
        runAll();
        assertEquals(Arrays.asList(), unity("inter", 3));

        assertTrue(XGZZUnityManager.loadAdvertisement(activity, "inter", null, null, "Game"));
        runAll();
        assertTrue(XGZZUnityManager.isLoadAdvertisement("inter"));
        assertTrue(XGZZUnityManager.showAdvertisement(activity, "inter", null, null, "Game"));
        runAll();
        // The load alone gives the first onAdLoaded; the show then produces onAdShowed, a second
        // onAdLoaded and onAdFinished.
        assertEquals(Arrays.asList("onAdLoaded", "onAdShowed", "onAdLoaded", "onAdFinished"), unity("inter", 3));

        XGZZUnityManager.loadAdvertisement(activity, "banner", new FrameLayout(activity), null, "Game");
        runAll();
        // The banner was loaded with a container, so show succeeds here with a null container.
        assertTrue(AdvertManager.getInstance().getPlacement("banner").show(activity, null, null));
    }

    @Test
    public void aBannerLoadedAgainReplacesItsView() {
        // A single vivo banner with no show limit, loaded twice into one container.
        TestGame.init("test", adConfig(VENDORS, place("banner", "Banner", "Priority", 0, true, "vivo:a:0:0")));
        FrameLayout container = new FrameLayout(activity);
        for (int load = 0; load < 2; load++) {
            XGZZUnityManager.loadAdvertisement(activity, "banner", container, null, "Game");
            runAll();
        }
        // Each load of a banner is also shown, which is why onAdShowed follows each onAdLoaded.
        assertEquals(Arrays.asList("onAdLoaded", "onAdShowed", "onAdLoaded", "onAdShowed"), unity("banner", 2));
        // The second banner view replaces the first in the container instead of being added beside
        // it.
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void aRewardIsGrantedOnlyOnceTheVendorVerifiedIt() {
        // A single TT reward video with no show or time limits.
        TestGame.init("test", adConfig(VENDORS, place("reward", "RewardVideo", "Priority", 0, true, "TT:a:0:0")));
        assertTrue(loadAndShow("reward"));
        // Steps until TT reports the show, so the network goes down during playback.
        while (umeng("TT", 5, "onAdShow") == 0) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // The network is lost while the video plays, so the vendor cannot verify the reward.
        TestGame.network(false);
        runAll();
        // The video plays and finishes, but Unity gets no onAdRewarded.
        assertEquals(Arrays.asList("onAdLoaded", "onAdShowed", "onAdFinished"), unity("reward", 5));
    }

    @Test
    public void collectAdIdsNamesEachNeededPermissionOnce() {
        // A vivo banner that shows from launch 2 onward.
        String place = place("later", "Banner", "Priority", 2, true, "vivo:a:0:0");
        TestGame.init("test", adConfig(VENDORS, place));
        XGZZUnityManager.setAppRunCount(2);
        assertEquals(new HashSet<>(Arrays.asList(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)),
                new HashSet<>(AdManager.collectAdIds()));
        // The set check alone would hide duplicates; the size of 2 proves each permission is named
        // only once.
        assertEquals(2, AdManager.collectAdIds().size());
        // Below the earliest launch that shows an ad, nothing is asked for yet.
        XGZZUnityManager.setAppRunCount(1);
        assertTrue(AdManager.collectAdIds().isEmpty());
    }
}
