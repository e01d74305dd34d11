package com.talvitix;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.SparseArray;

import com.talvitix.commons.AdManager;
import com.talvitix.commons.AppUtils;
import com.talvitix.commons.ads.AdvertManager;
import com.unity3d.player.UnityPlayer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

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
        StringBuilder json = new StringBuilder("{vendorList:[");
        for (String vendor : vendors.split(",")) {
            String[] v = vendor.split(":");
            json.append("{name:'").append(v[0]).append("',appid:'").append(v[1]).append("'},");
        }
        json.append("],placeList:[").append(String.join(",", places)).append("]}");
        return json.toString();
    }

    /** A placement; each ad is "source:adid:showTimes:loadSecond". */
    public static String place(String name, String type, String playModel, int launchTime, boolean show, String... ads) {
        StringBuilder json = new StringBuilder("{name:'" + name + "',type:'" + type + "',playModel:'" + playModel
                + "',launchTime:" + launchTime + ",show:" + show + ",adList:[");
        for (String ad : ads) {
            String[] a = ad.split(":");
            json.append("{source:'").append(a[0]).append("',adid:'").append(a[1]).append("',showTimes:").append(a[2])
                    .append(",loadSecond:").append(a[3]).append("},");
        }
        return json.append("]}").toString();
    }

    /** The messages logged under the tag, in order: Unity's, Umeng's, or the library's own. */
    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** Runs the main looper until nothing is left, delayed tasks included. */
    public static void runAll() {
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
    }
}
