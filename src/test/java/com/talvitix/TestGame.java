package com.talvitix;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.util.SparseArray;

import com.talvitix.commons.AdManager;
import com.talvitix.commons.AppUtils;
import com.talvitix.commons.ads.AdvertManager;
import com.unity3d.player.UnityPlayer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

/**
 * What the tests share: a clean process for each test, the library started as the game starts it,
 * and what Unity, Umeng and the log were sent.
 */
public final class TestGame {
    private TestGame() {
    }

    /** Forgets the process-wide state that an earlier test in the same sandbox left behind. */
    public static void reset() throws Exception {
        Field instance = AdvertManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        AppUtils.setRunCount(-1);
        UnityPlayer.currentActivity = null;
    }

    /** Starts the library with an ad config given inline and used locally, as a debug game can. */
    public static void init(String channel, String adConfig) {
        SparseArray<String> config = new SparseArray<>();
        config.put(1, channel);
        config.put(2, "test-app-key");
        config.put(3, "1");
        config.put(20, adConfig);
        config.put(21, "1");
        AdManager.init(RuntimeEnvironment.getApplication(), config);
    }

    /** An ad config in org.json's lenient form: vendors as "name:appid", placements from place. */
    public static String adConfig(String vendors, String... places) {
        StringJoiner list = new StringJoiner(",");
        for (String vendor : vendors.split(",")) {
            String[] v = vendor.split(":");
            list.add("{name:'" + v[0] + "',appid:'" + v[1] + "'}");
        }
        return "{vendorList:[" + list + "],placeList:[" + String.join(",", places) + "]}";
    }

    /** A placement; each ad is "source:adid:showTimes:loadSecond". */
    public static String place(String name, String type, String playModel, int launchTime, boolean show, String... ads) {
        StringJoiner list = new StringJoiner(",");
        for (String ad : ads) {
            String[] a = ad.split(":");
            list.add("{source:'" + a[0] + "',adid:'" + a[1] + "',showTimes:" + a[2] + ",loadSecond:" + a[3] + "}");
        }
        return "{name:'" + name + "',type:'" + type + "',playModel:'" + playModel + "',launchTime:" + launchTime
                + ",show:" + show + ",adList:[" + list + "]}";
    }

    /** The messages logged under the tag, in order: Unity's, Umeng's, or the library's own. */
    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** Takes the device off its network, or puts it back: the ad SDKs' loads fail while it is off. */
    public static void network(boolean connected) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true) : null);
    }

    /** Lets a minute pass on the main looper, long enough for any ad to play to its end. */
    public static void runAll() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
    }
}
