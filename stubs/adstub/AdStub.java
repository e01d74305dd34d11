package adstub;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in helper shared by the ad SDK stand-ins in stubs/ (no network, no real ads): every answer
 * is posted on the main looper, never given inside the call, and a load fails as a network error
 * while the device has no connected network.
 */
public final class AdStub {
    /** Error code that the stand-ins give for a load without network. */
    public static final int NETWORK_ERROR = 2;
    public static final String NO_NETWORK = "network unavailable";
    /** A splash's countdown. */
    public static final long SPLASH_MILLIS = 5000;
    /** How long an interstitial stays up before it closes. */
    public static final long INTERSTITIAL_MILLIS = 3000;
    /** How long a reward video plays. */
    public static final long VIDEO_MILLIS = 15000;

    private AdStub() {
    }

    public static void post(Runnable task) {
        later(0, task);
    }

    public static void later(long delayMillis, Runnable task) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }

    /** Whether the device has a connected network now. */
    public static boolean connected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** Posts the outcome of a load: loaded with a connected network, else failed. */
    public static void load(final Context context, final Runnable loaded, final Runnable failed) {
        post(new Runnable() {
            @Override
            public void run() {
                if (connected(context))
                    loaded.run();
                else
                    failed.run();
            }
        });
    }
}
