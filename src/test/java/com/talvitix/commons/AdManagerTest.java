package com.talvitix.commons;

import static com.talvitix.TestGame.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.SparseArray;

import com.android.volley.Request;
import com.talvitix.TestGame;
import com.talvitix.commons.ads.AdvertManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private static final String INLINE = TestGame.adConfig("GDT:1", TestGame.place("inline_position", "Banner", "Priority", 0, true, "GDT:7:0:0"));
    private static final String REMOTE = TestGame.adConfig("TT:2", TestGame.place("remote_position", "Banner", "Priority", 0, true, "TT:8:0:0"));

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestGame.reset();
    }

    /** Starts afresh with gbcfg's keys: channel, umeng key, and the debug, inline and local ones. */
    private void start(String channel, boolean debug, String inline, boolean local) throws Exception {
        TestGame.reset();
        SparseArray<String> config = new SparseArray<>();
        config.put(1, channel);
        config.put(2, "test-app-key");
        if (debug) config.put(3, "1");
        config.put(20, inline);
        if (local) config.put(21, "1");
        AdManager.init(app, config);
    }

    private static boolean has(String placement) {
        return AdvertManager.getInstance().getPlacement(placement) != null;
    }

    @Test
    public void localConfigComesFromInlineThenChannelThenDebugAsset() throws Exception {
        start("vivo_AS", true, INLINE, true);
        assertTrue(has("inline_position"));
        assertTrue(!has("splash_position"));

        start("vivo_AS", true, null, true);
        assertTrue(has("splash_position"));

        start("huawei", true, null, true);
        assertTrue(has("debug_position"));
        // Local use needs debug as well: without it, the channel's cache and assets are read.
        start("huawei", false, null, true);
        assertTrue(has("default_position"));
        assertTrue(!logs("XGZZManager").contains("get remote AdConfig"));
    }

    @Test
    public void remoteConfigIsCachedPerChannelAndOnlyWhenAccepted() throws Exception {
        start("vivo_AS", false, null, false);
        assertTrue(has("splash_position"));
        assertTrue(logs("XGZZManager").contains("get remote AdConfig"));
        Map<String, String> params = new AdConfigRequest(Request.Method.POST, "url", null, null).getParams();
        assertEquals("vivo_AS", params.get("channel"));
        assertEquals("com.talvitix.unity.interf", params.get("package_name"));

        new RemoteAdConfigListener().onResponse(REMOTE);
        assertTrue(has("remote_position"));
        assertEquals(REMOTE, AppUtils.getStringPref(app, "ad_config"));
        // A second answer finds the first one's predecessors still held back, and is refused.
        new RemoteAdConfigListener().onResponse(INLINE);
        assertTrue(!has("inline_position"));
        new RemoteAdConfigListener().onResponse("{not json");
        assertEquals(REMOTE, AppUtils.getStringPref(app, "ad_config"));

        // The cache wins over the channel's asset while the channel stays the same.
        start("vivo_AS", false, null, false);
        assertTrue(has("remote_position"));
        assertTrue(!has("splash_position"));

        // A new channel drops the cache; with no asset of its own the package's asset is read.
        start("huawei", false, null, false);
        assertNull(AppUtils.getStringPref(app, "ad_config"));
        assertEquals("huawei", AppUtils.getStringPref(app, "channel"));
        assertTrue(has("default_position"));
    }
}
