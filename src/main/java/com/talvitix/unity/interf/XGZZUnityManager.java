/*
 * Bridges a Unity game to Android services through static calls: notifications, sharing, opening
 * URLs, package and asset lookups, analytics events and advertisement placements. Most methods
 * accept a null Context and fall back to UnityPlayer.currentActivity, so the C# side can pass
 * null. Analytics methods pack their arguments into a HashMap and hand it to EventReporter
 * together with the vendor string. Advertisement methods check the placement on the calling
 * thread, then post the real work to the main looper, and by default forward listener events back
 * to a named Unity object through UnitySendMessage.
 */
package com.talvitix.unity.interf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;
import com.talvitix.commons.EventReporter;
import com.talvitix.commons.ads.AdvertListener;
import com.talvitix.commons.ads.AdvertManager;
import com.talvitix.commons.ads.AdvertPlacement;
import com.talvitix.commons.AppUtils;

import java.util.HashMap;

public class XGZZUnityManager {
    private static final String TAG = "XGZZUnityManager";
    /**
     * Shared by all three advertisement entry points, so their posted runnables run one at a time
     * on the UI thread in the order they were posted.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * NotificationManager.cancelAll removes the notifications this app has posted; the
     * null-context fallback lets Unity call it without passing a Context.
     */
    public static void cancelAllNotification(Context ctx) {
        if (ctx == null) {
            ctx = UnityPlayer.currentActivity;
        }
        NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    public static void shareString(Context ctx, String title, String content) {
        if (ctx == null) {
            ctx = UnityPlayer.currentActivity;
        }
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);
        share_intent.setType("text/plain");
        share_intent.putExtra(Intent.EXTRA_SUBJECT, title);
        share_intent.putExtra(Intent.EXTRA_TEXT, content);
        // A null chooser title leaves the chooser heading to the system; the subject and text
        // extras go to whichever app the user picks.
        ctx.startActivity(Intent.createChooser(share_intent, null));
    }


    public static void openBrowser(Context ctx, String url) {
        if (ctx == null) {
            ctx = UnityPlayer.currentActivity;
        }
        openBrowserWithUrl(ctx, url);
    }

    /**
     * Uri.parse does no validation, so a malformed URL reaches startActivity unchanged; if no
     * installed app handles the URI, startActivity throws ActivityNotFoundException.
     */
    private static void openBrowserWithUrl(Context ctx, String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // FLAG_ACTIVITY_NEW_TASK is what lets a non-Activity Context start this intent without
        // throwing.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    public static String getPackageName(Context ctx) {
        if (ctx == null) {
            ctx = UnityPlayer.currentActivity;
        }
        return ctx.getPackageName();
    }

    /**
     * Reports whether a package is installed only when ctx is null; a Java caller that passes a
     * Context gets no result at all, while a Unity caller gets the answer through
     * UnitySendMessage.
     */
    public static void checkIfInstalled(Context ctx, String pkgName) {
        // A null ctx is taken to mean the call came from Unity, and that alone decides whether a
        // reply message is sent.
        boolean unityToJava = false;
        if (ctx == null) {
            ctx = UnityPlayer.currentActivity;
            unityToJava = true;
        }
        PackageManager packageManager = ctx.getPackageManager();
        try {
            packageManager.getApplicationInfo(pkgName, 0);

            if (unityToJava) {
                // getApplicationInfo returned without throwing, so the package exists; for pkgName
                // "com.example.game" the Canvas object receives "com.example.game_1".
                UnityPlayer.UnitySendMessage("Canvas", "onCheckIfInstalled", pkgName + "_" + "1");
            }
        } catch (PackageManager.NameNotFoundException e) {
            if (unityToJava) {
                // NameNotFoundException means the package is absent, so the same message carries
                // suffix "_0", for example "com.example.game_0".
                UnityPlayer.UnitySendMessage("Canvas", "onCheckIfInstalled", pkgName + "_" + "0");
            }
        }
    }

    public static String getStringFromAssets(Context ctx, String assetName) {
        if (ctx == null) {
            ctx = UnityPlayer.currentActivity;
        }
        return AppUtils.readAsset(ctx, assetName);
    }

    /**
     * Fixed asset name read through getStringFromAssets, so a null ctx falls back to the current
     * Unity activity here too.
     */
    public static String getGlobalConfig(Context ctx) {
        return getStringFromAssets(ctx, "gbcfg.json");
    }

    public static void Quit() {
        // Ends the whole process at once, without running activity lifecycle callbacks.
        System.exit(0);
    }

    public static void setAppRunCount(int count) {
        AppUtils.setRunCount(count);
    }

    /**
     * Builds an event named "um_plus_game_use" from the item, amount, coin and level arguments;
     * amount is boxed as an Integer, the rest stay Strings.
     */
    public static void reportUse(Context ctx, String vendor, String item, int amount, String coin, String level, String user_level) {
        if (ctx == null) {
            ctx = UnityPlayer.currentActivity;
        }
        switch (vendor) {
            case "umeng": {

            }
            break;
            default:
                break;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("game_item", item);
        map.put("game_amount", amount);
        map.put("game_coin", coin);
        map.put("game_level", level);
        map.put("game_user_level", user_level);
        // The vendor string is passed through so that EventReporter decides where the event goes.
        EventReporter.reportEvent(ctx, "um_plus_game_use", map, vendor);
    }

    /**
     * Same map layout as reportUse, sent as "um_plus_game_buy".
     */
    public static void reportBuy(Context ctx, String vendor, String item, int amount, String coin, String level, String user_level) {
        if (ctx == null) {
            ctx = UnityPlayer.currentActivity;
        }
        switch (vendor) {
            case "umeng": {

            }
            break;
            default:
                break;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("game_item", item);
        map.put("game_amount", amount);
        map.put("game_coin", coin);
        map.put("game_level", level);
        map.put("game_user_level", user_level);
        EventReporter.reportEvent(ctx, "um_plus_game_buy", map, vendor);
    }

    /**
     * Source and coin are boxed Integers here, unlike reportUse where coin is a String; sent as
     * "um_plus_game_bonus".
     */
    public static void reportBouns(Context ctx, String vendor, int source, int coin, String level, String user_level) {
        if (ctx == null) {
            ctx = UnityPlayer.currentActivity;
        }
        switch (vendor) {
            case "umeng": {

            }
            break;
            default:
                break;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("game_bonus_source", source);
        map.put("game_coin", coin);
        map.put("game_level", level);
        map.put("game_user_level", user_level);
        EventReporter.reportEvent(ctx, "um_plus_game_bonus", map, vendor);
    }

    /**
     * The widest event: cash, source, coin and amount are Integers, item and both levels are
     * Strings, sent as "um_plus_game_pay".
     */
    public static void reportPay(Context ctx, String vendor, int cash, int source, int coin, String item, int amount, String level, String user_level) {
        if (ctx == null) {
            ctx = UnityPlayer.currentActivity;
        }
        switch (vendor) {
            case "umeng": {

            }
            break;
            default:
                break;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("game_cash", cash);
        map.put("game_source", source);
        map.put("game_coin", coin);
        map.put("game_item", item);
        map.put("game_amount", amount);
        map.put("game_level", level);
        map.put("game_user_level", user_level);
        EventReporter.reportEvent(ctx, "um_plus_game_pay", map, vendor);
    }


    /**
     * Status and duration are kept as Strings, so the caller decides their format; sent as
     * "um_plus_game_level".
     */
    public static void reportLevel(Context ctx, String vendor, String level, String status, String duration, String user_level) {
        if (ctx == null) {
            ctx = UnityPlayer.currentActivity;
        }
        switch (vendor) {
            case "umeng": {

            }
            break;
            default:
                break;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("game_level", level);
        map.put("game_status", status);
        map.put("game_duration", duration);
        map.put("game_user_level", user_level);
        EventReporter.reportEvent(ctx, "um_plus_game_level", map, vendor);
    }

    /**
     * Sends an event with a caller-chosen name, taking its parameters from one delimited string
     * because Unity passes only simple types.
     */
    public static void reportEvent(Context ctx, String vendor, String key, String arg) {
        if (ctx == null) {
            ctx = UnityPlayer.currentActivity;
        }
        // A null arg stops before anything is reported, while an empty arg still reports the event
        // with an empty map.
        if (arg == null) {
            AppUtils.log(3, TAG, "reportEvent param is null");
            return;
        } else {
            AppUtils.log(1, TAG, "reportEvent vendor " + vendor + " eventName " + key + " param " + arg);
        }
        switch (vendor) {
            case "umeng": {

            }
            break;
            default:
                break;
        }
        // param format: "key1,value1|key2,value2"
        String[] pairs = arg.split("\\|");
        HashMap<String, Object> params = new HashMap<>();
        // Given "level,3|mode,hard" this yields {level="3", mode="hard"}; values are always
        // Strings, a later duplicate key overwrites an earlier one, and "a,b,c" keeps only a="b".
        for (int i = 0; i < pairs.length; i++) {
            String[] p = pairs[i].split(",");
            // A segment without a comma, such as "flag", splits into one element and is dropped
            // without notice.
            if (p.length >= 2) {
                params.put(p[0], p[1]);
            }
        }

        EventReporter.reportEvent(ctx, key, params, vendor);
    }



    /**
     * Builds the default listener used when a caller passes none; each callback logs, and if
     * callbackTarget is non-null it sends "position|type" to that Unity object under the
     * callback's own name, for example "main_reward|2".
     */
    private static AdvertListener getAdvertListener(final String callbackTarget) {
        return new AdvertListener() {

            @Override
            public void onAdError(int adtype, String ad_position, String error) {
                AppUtils.log(3, TAG, "error: " + error);
                if (callbackTarget != null)
                    UnityPlayer.UnitySendMessage(callbackTarget, "onAdError", ad_position + "|" + adtype);
            }

            @Override
            public void onAdLoaded(int adtype, String ad_position) {
                AppUtils.log(1, TAG, "onAdLoaded");
                if (callbackTarget != null)
                    UnityPlayer.UnitySendMessage(callbackTarget, "onAdLoaded", ad_position + "|" + adtype);
            }

            @Override
            public void onAdClicked(int adtype, String ad_position) {
                AppUtils.log(1, TAG, "onAdClicked");
                if (callbackTarget != null)
                    UnityPlayer.UnitySendMessage(callbackTarget, "onAdClicked", ad_position + "|" + adtype);
            }

            @Override
            public void onAdRewarded(int adtype, String ad_position, String rewardName, int rewardAmount) {
                AppUtils.log(1, TAG, "onAdRewarded "+
                        "type "+adtype+" position "+ad_position+" rewardName "+rewardName+" rewardNum "+rewardAmount);
                // Only position and type reach Unity; the reward name and amount appear in the log
                // message alone.
                if (callbackTarget != null)
                    UnityPlayer.UnitySendMessage(callbackTarget, "onAdRewarded", ad_position + "|" + adtype);
            }

            @Override
            public void onAdFinished(int adtype, String ad_position) {
                AppUtils.log(1, TAG, "onAdFinished");
                if (callbackTarget != null)
                    UnityPlayer.UnitySendMessage(callbackTarget, "onAdFinished", ad_position + "|" + adtype);
            }

            @Override
            public void onAdShowed(int adtype, String ad_position) {
                AppUtils.log(1, TAG, "onAdShowed");
                if (callbackTarget != null)
                    UnityPlayer.UnitySendMessage(callbackTarget, "onAdShowed", ad_position + "|" + adtype);
            }
        };
    }


    /**
     * Answers synchronously on the calling thread; both a null name and an unknown placement give
     * false, the same answer as a placement that is not loaded yet.
     */
    public static boolean isLoadAdvertisement(String placementName) {
        if (placementName == null) {
            AppUtils.log(3, TAG, "isLoadAdvertisement with null placement name");
            return false;
        }
        AppUtils.log(1, TAG, "isLoadAdvertisement with placement name " + placementName);
        AdvertPlacement adver = AdvertManager.getInstance().getPlacement(placementName);
        if (adver != null) {
            return adver.isLoaded();
        }
        AppUtils.log(3, TAG, "isLoadAdvertisement can not find placement");
        return false;
    }

    /**
     * Returns true only to say the load was scheduled; the outcome arrives later through the
     * listener, or through callbackTarget when advertListener is null.
     */
    public static boolean loadAdvertisement(final Activity activity, final String placementName,
                                            final ViewGroup container, final AdvertListener advertListener, final String callbackTarget) {
        if (placementName == null) {
            AppUtils.log(3, TAG, "loadAdvertisement with null placement name");
            return false;
        }
        AppUtils.log(1, TAG, "loadAdvertisement with placement name " + placementName);
        AdvertPlacement adver = AdvertManager.getInstance().getPlacement(placementName);
        if (adver != null) {
            // A placement that refuses loading is rejected here, before anything is posted, so no
            // listener callback fires in that case.
            if (!adver.canLoad()) {
                return false;
            }
            // AdvertPlacement.load runs on the main looper, which lets it touch views such as the
            // container.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mainThread_loadAdvertisement(activity, placementName,
                            container, advertListener, callbackTarget);
                }
            });
            return true;
        }
        AppUtils.log(3, TAG, "LoadAdver can not find placement");
        return false;
    }

    /**
     * Runs on the main thread after loadAdvertisement posted it; activity and listener fallbacks
     * are resolved here rather than at post time.
     */
    private static void mainThread_loadAdvertisement(final Activity activity, final String placementName,
                                                     ViewGroup container, AdvertListener advertListener, final String callbackTarget) {
        Activity curActivity = activity;
        AppUtils.log(1, TAG, "adver loadAdvertisement main thread " + Looper.getMainLooper().toString() +
                " this thread " + Looper.myLooper().toString());
        if (curActivity == null) {
            curActivity = UnityPlayer.currentActivity;
        }
        // Looked up again because the runnable runs later, and a null result is reported through
        // the listener instead of being skipped.
        AdvertPlacement adver = AdvertManager.getInstance().getPlacement(placementName);
        // The default listener is built only when the caller supplied none, so a caller listener
        // wins over callbackTarget.
        if (advertListener == null) {
            advertListener = getAdvertListener(callbackTarget);
        }
        if (adver != null) {
            adver.load(curActivity, container, advertListener);
        } else {
            // With the default listener this becomes an onAdError message to callbackTarget, so
            // Unity still hears of the failure.
            advertListener.onAdError(1, placementName, "No placement");
            AppUtils.log(3, TAG, "LoadAdver can not find placement");
        }
    }


    /**
     * Same scheduling rules as loadAdvertisement; the true result means only that load-and-show
     * was posted.
     */
    public static boolean loadAndShowAdvertisement(final Activity activity, final String placementName,
                                                   final ViewGroup container, final AdvertListener advertListener, final String callbackTarget) {
        if (placementName == null) {
            AppUtils.log(3, TAG, "loadAndShowAdvertisement with null placement name");
            return false;
        }
        AppUtils.log(1, TAG, "loadAndShowAdvertisement with placement name " + placementName);
        AdvertPlacement adver = AdvertManager.getInstance().getPlacement(placementName);
        if (adver != null) {
            if (!adver.canLoad()) {
                return false;
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mainThread_loadAndShowAdvertisement(activity, placementName,
                            container, advertListener, callbackTarget);
                }
            });
            return true;
        }
        AppUtils.log(3, TAG, "LoadAdver can not find placement");
        return false;
    }

    /**
     * Main-thread half of loadAndShowAdvertisement, with the same activity, listener and
     * missing-placement handling as mainThread_loadAdvertisement.
     */
    private static boolean mainThread_loadAndShowAdvertisement(final Activity activity, final String placementName,
                                                               ViewGroup container, AdvertListener advertListener, final String callbackTarget) {
        Activity curActivity = activity;
        AppUtils.log(1, TAG, "adver loadAndShowAdvertisement main thread " + Looper.getMainLooper().toString() +
                " this thread " + Looper.myLooper().toString());
        if (curActivity == null) {
            curActivity = UnityPlayer.currentActivity;
        }
        AdvertPlacement adver = AdvertManager.getInstance().getPlacement(placementName);
        if (advertListener == null) {
            advertListener = getAdvertListener(callbackTarget);
        }
        if (adver != null) {
            // The placement's own result is returned to the posting runnable; a missing placement
            // falls through to false after onAdError.
            return adver.loadAndShow(curActivity, container, advertListener);
        } else {
            advertListener.onAdError(1, placementName, "No placement");
            AppUtils.log(3, TAG, "LoadAdver can not find placement");
        }
        return false;
    }


    /**
     * Showing is gated by canLoad just like loading, and true again means only that the show
     * request was posted to the main thread.
     */
    public static boolean showAdvertisement(final Activity activity, final String placementName,
                                            final ViewGroup container, final AdvertListener advertListener, final String callbackTarget) {
        if (placementName == null) {
            AppUtils.log(3, TAG, "showAdvertisement with null placement name");
            return false;
        }
        AppUtils.log(1, TAG, "showAdvertisement with placement name " + placementName);
        AdvertPlacement adver = AdvertManager.getInstance().getPlacement(placementName);
        if (adver != null) {
            if (!adver.canLoad()) {
                return false;
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mainThread_showAdvertisement(activity, placementName,
                            container, advertListener, callbackTarget);
                }
            });
            return true;
        }
        AppUtils.log(3, TAG, "showAdvertisement can not find placement");
        return false;
    }

    /**
     * Main-thread half of showAdvertisement; it calls show rather than load, and whether the ad is
     * ready is left to the placement.
     */
    private static void mainThread_showAdvertisement(final Activity activity, final String placementName,
                                                     ViewGroup container, AdvertListener advertListener, final String callbackTarget) {
        Activity curActivity = activity;
        AppUtils.log(1, TAG, "adver showAdvertisement main thread " + Looper.getMainLooper().toString() +
                " this thread " + Looper.myLooper().toString());
        if (curActivity == null) {
            curActivity = UnityPlayer.currentActivity;
        }
        AdvertPlacement adver = AdvertManager.getInstance().getPlacement(placementName);
        if (advertListener == null) {
            advertListener = getAdvertListener(callbackTarget);
        }
        if (adver != null) {
            // A null container is passed on unchanged.
            adver.show(curActivity, container, advertListener);
        } else {
            advertListener.onAdError(1, placementName, "No placement");
            AppUtils.log(3, TAG, "LoadAdver can not find placement");
        }
    }
}
