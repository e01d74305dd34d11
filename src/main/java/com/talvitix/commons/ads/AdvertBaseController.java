/*
 * Holds the shared state and lifecycle handling for one ad slot: its IDs, load state, show count,
 * cache lifetime, and the activity and container it works in. The baseOn hooks update that state,
 * notify the AdConfig listener and report an analytics event, named after the source and ad type,
 * through EventReporter. load, show and loadAndShow here only store the activity and container and
 * report readiness. Ad types 3 and 5 reload on their own: isLoaded posts a LoadTask to the main
 * thread when the ad is missing or older than cacheTime, and baseOnShowed reloads after
 * validShowTime shows.
 */
package com.talvitix.commons.ads;

import android.app.Activity;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Display;
import android.view.ViewGroup;

import com.talvitix.commons.AppUtils;
import com.talvitix.commons.EventReporter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class AdvertBaseController {
    /**
     * Set on each successful load; isLoaded measures cache age from it.
     */
    protected Date loadTime;
    protected String tag;
    protected String appDesc;
    protected String normalAdId;
    protected String specialAdId;
    protected String appName;
    /**
     * Seconds that an ad of type 3 or 5 stays valid after loading; 0 or less turns expiry off.
     */
    protected int cacheTime;
    /**
     * Number of shows after which an ad of type 3 or 5 reloads; 0 or less turns this off.
     */
    protected int validShowTime;
    /**
     * Reset to 0 on each load and raised by one on each show.
     */
    protected int showCount;
    protected boolean useSpecialId;
    /**
     * 2 means loaded and -1 means the last load failed; isLoaded treats anything but 2 as not
     * loaded.
     */
    protected int loadState;
    protected int adType;
    protected String source;
    protected AdConfig listener;
    /**
     * Set by loadAndShow and cleared when the ad is shown, fails or closes.
     */
    public boolean loading;
    /**
     * Bound to the main looper, so posted reloads run on the UI thread after the current call
     * returns.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    public Activity activity;
    public ViewGroup container;

    protected AdvertBaseController(
            String paramAppName,
            String paramAppDesc,
            String paramNormalAdId,
            int paramValidShowTime,
            int paramCacheTime,
            boolean paramUseSpecialId,
            AdConfig paramConfig)
    {
        appName = paramAppName;
        appDesc = paramAppDesc;
        normalAdId = paramNormalAdId;
        cacheTime = paramCacheTime;
        validShowTime = paramValidShowTime;
        useSpecialId = paramUseSpecialId;
        listener = paramConfig;
    }

    /**
     * The analytics event name: the source and the ad type name joined with a hyphen.
     */
    private String getReportId() {
        return source + "-"  + AdvertManager.getAdTypeName(adType);
    }
    private String getTag() {
        return tag;
    }

    private void postLoad() {
        mainHandler.post(new LoadTask(this));
    }

    /**
     * Picks the candidate whose width-to-height ratio is closest to the display's. Example: a
     * 1080x2340 display has ratio 0.462; 1080x1920 (0.5625) differs by 0.101 and beats 1242x1863
     * (0.667), so it is returned. The strict comparison keeps the earlier size on ties. No
     * activity or a zero dimension gives the first size, and a ratio above about 11.7 leaves every
     * difference at 10 or more, so the result is null.
     */
    protected Size chooseSize(Activity activity) {
        ArrayList<Size> adSizes = new ArrayList<Size>();
        adSizes.add(new Size(1080, 1920));
        adSizes.add(new Size(1242, 1863));
        adSizes.add(new Size(1200, 1600));
        adSizes.add(new Size(1280, 1530));
        adSizes.add(new Size(1280, 755));

        float width_height_rate = 0.0f;
        int vw = 0;
        int vh = 0;

        if (activity != null) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);

            vw = point.x;
            vh = point.y;
            width_height_rate = (float)vw/vh;
        }

        float minDiff = 10.0f;
        Size result = null;
        if (vw <=0 || vh <= 0) {
            result = adSizes.get(0);
        } else {
            for (Size size : adSizes) {
                float diff = Math.abs(width_height_rate - (float) size.getWidth() / size.getHeight());
                if (minDiff > diff) {
                    minDiff = diff;
                    result = size;
                }
            }
        }
        return result;
    }

    /**
     * The listener is told first, then the click is reported; a null activity makes EventReporter
     * use the application context.
     */
    public void baseOnClick()
    {
        AppUtils.log(1, "AdvertBaseController", getTag() + " type " + adType + " source " + source + " baseOnClicked ");
        if (listener != null)
            listener.onControllerClicked(this);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ad-id", getAdId());
        map.put("event-name", "onAdClick");
        EventReporter.reportEvent(activity, getReportId(), map, "umeng");
    }

    /**
     * onControllerFinished fires only when a vendor is given; the event is reported either way.
     */
    public void baseOnDislike(String vendor) {
        AppUtils.log(1, "AdvertBaseController", getTag() + " type " + adType + " source " + source + " baseOnDislike " + vendor);
        if (vendor != null && listener != null)
            listener.onControllerFinished(this);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ad-id", getAdId());
        map.put("event-name", "onSelected dislike");
        if (vendor != null)
            map.put("event-value", vendor);
        EventReporter.reportEvent(activity, getReportId(), map, "umeng");
    }

    /**
     * The reward name and amount reach the listener only; the reported event does not carry them.
     */
    public void baseOnRewarded(String name, int amount)
    {
        AppUtils.log(1, "AdvertBaseController", getTag() + " type " + adType + " source " + source + " baseOnRewarded ");
        if (listener != null)
            listener.onControllerRewarded(this, name, amount);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ad-id", getAdId());
        map.put("event-name", "onAdRewarded");
        EventReporter.reportEvent(activity, getReportId(), map, "umeng");
    }

    /**
     * Null arguments keep the previously stored activity and container, which lets LoadTask and
     * baseOnShowed reload with the stored ones.
     */
    public boolean load(Activity ac, ViewGroup cont)
    {
        AppUtils.log(1, "AdvertBaseController", getTag() + " type " + adType + " source " + source + " load called");
        if (ac != null)
            activity = ac;
        if (cont != null)
            container = cont;
        return true;
    }

    /**
     * Matches on ad type, source and normal ID only; the special ID and useSpecialId are not
     * compared.
     */
    public boolean isSameAd(AdvertBaseController o)
    {
        if (adType != o.adType || source.equals(o.source) == false || normalAdId.equals(o.normalAdId) == false)
            return false;
        return true;
    }

    /**
     * Restarting loadTime and showCount here makes cache age and the show limit count from this
     * load, and state 2 is the value isLoaded checks.
     */
    public void baseOnLoaded()
    {
        AppUtils.log(1, "AdvertBaseController", getTag() + " type " + adType + " source " + source + " baseOnLoaded ");
        loadTime = new Date();
        showCount = 0;
        loadState = 2;
        if (listener != null) {
            listener.onControllerLoaded(this);
        }
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ad-id", getAdId());
        map.put("event-name", "onAdReady");
        EventReporter.reportEvent(activity, getReportId(), map, "umeng");
    }

    /**
     * State -1 makes the next isLoaded call fail, and for types 3 and 5 that call also posts a
     * reload.
     */
    public void baseOnError(String vendor)
    {
        AppUtils.log(3, "AdvertBaseController", getTag() + " type " + adType + " source " + source + " baseOnError " + vendor + " appid " + AdvertManager.getInstance().getVendorAppId(source)  + " posid " + getAdId());
        loadState = -1;
        if (listener != null)
            listener.onControllerError(this, vendor);
        loading = false;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ad-id", getAdId());
        map.put("event-name", "onAdFailed");
        if (vendor != null)
            map.put("event-value", vendor);
        EventReporter.reportEvent(activity, getReportId(), map, "umeng");
    }

    /**
     * Types 3 and 5 show at once when isLoaded confirms a valid cached ad and load otherwise; all
     * other types always load. The loading flag stays set until a show, error or finish callback
     * clears it.
     */
    public boolean loadAndShow(Activity ac, ViewGroup cont)
    {
        AppUtils.log(1, "AdvertBaseController", getTag() + " type " + adType + " source " + source + " loadandshow called");
        if (ac != null)
            activity = ac;
        if (cont != null)
            container = cont;
        loading = true;
        if (adType == 3 || adType == 5) {
            if (isLoaded())
                return show(ac, cont);
            return load(ac, cont);
        }
        return load(ac, cont);
    }

    /**
     * Only reports a request event; the state and the listener are left untouched.
     */
    protected void baseOnRequest()
    {
        AppUtils.log(1, "AdvertBaseController", getTag() + " type " + adType + " source " + source + " baseOnRequest");
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ad-id", getAdId());
        map.put("event-name", "request");
        EventReporter.reportEvent(activity, getReportId(), map, "umeng");
    }

    /**
     * Closing clears loading and tells the listener the ad is done; unlike baseOnDislike, the
     * listener is told even without a vendor.
     */
    public void baseOnFinish(String vendor)
    {
        AppUtils.log(1, "AdvertBaseController", getTag() + " type " + adType + " source " + source + " baseOnFinish " + vendor);
        if (listener != null)
            listener.onControllerFinished(this);
        loading = false;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ad-id", getAdId());
        map.put("event-name", "onAdClosed");
        if (vendor != null)
            map.put("event-value", vendor);
        EventReporter.reportEvent(activity, getReportId(), map, "umeng");
    }

    /**
     * Only checks readiness here; for types 3 and 5 a false result has also posted a reload
     * through isLoaded.
     */
    public boolean show(Activity a, ViewGroup viewGroup)
    {
        AppUtils.log(1, "AdvertBaseController", getTag() + " type " + adType + " source " + source + " show called");
        if (a != null)
            activity = a;
        if (viewGroup != null)
            container = viewGroup;
        if (!isLoaded())
            return false;
        return true;
    }

    /**
     * Example with validShowTime 2 on type 3: the first show makes showCount 1 and nothing more;
     * the second makes it 2, and 2 <= 2, so load runs with the stored activity and container. The
     * next baseOnLoaded then resets the count.
     */
    public void baseOnShowed() {
        AppUtils.log(1, "AdvertBaseController", getTag() + " type " + adType + " source " + source + " baseOnShowed showTimes " + (showCount + 1) + " validShowtime " + validShowTime);
        showCount++;
        loading = false;
        if (listener != null)
            listener.onControllerShowed(this);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ad-id", getAdId());
        map.put("event-name", "onAdShow");
        EventReporter.reportEvent(activity, getReportId(), map, "umeng");
        if (adType == 3 || adType == 5) {
            if (validShowTime > 0 && validShowTime <= showCount) {
                AppUtils.log(1, "AdvertBaseController", getTag() + " type " + adType + " source " + source + " showDate touch, reload");
                load(activity, container);
            }
        }
    }

    protected Activity getActivity() {
        return activity;
    }

    protected ViewGroup getContainer() {
        return container;
    }

    /**
     * This is the ID put into every reported event.
     */
    protected String getAdId() {
        if (useSpecialId)
            return specialAdId;
        else
            return normalAdId;
    }

    protected boolean isLoading() {
        return loading;
    }

    /**
     * Example with cacheTime 1800: an ad loaded 1801 s ago gives 1800 - 1801 = -1, so it has
     * expired and a reload is posted; at exactly 1800 s it is still valid. Elapsed time is
     * truncated to whole seconds, so 1800.9 s counts as 1800. Types other than 3 and 5 never
     * expire or reload here.
     */
    public boolean isLoaded() {
        AppUtils.log(1, "AdvertBaseController", getTag() + " type " + adType + " source " + source + " isload called");
        if (adType == 3 || adType == 5) {
            if (loadState != 2) {
                AppUtils.log(1, "AdvertBaseController", getTag() + " type " + adType + " source " + source + " isload called" + " state is not loaded " + loadState);
                postLoad();
                return false;
            }
            if (cacheTime > 0 && loadTime != null) {
                Date now = new Date();
                long l = (now.getTime() - loadTime.getTime()) / 1000;
                if (cacheTime - l < 0) {
                    AppUtils.log(3, "AdvertBaseController", "adver isLoaded " + getTag() + " type " + adType + " source " + source + " CacheTime touch, reload");
                    postLoad();
                    return false;
                }
            }
        } else {
            if (loadState != 2) {
                AppUtils.log(1, "AdvertBaseController", getTag() + " type " + adType + " source " + source +  " isload called" + " state is not loaded " + loadState);
                return false;
            }
        }
        return true;
    }
}
