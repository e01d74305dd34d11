/*
 * Keeps one process-wide ad setup: init2 creates the shared instance with the app name,
 * description and debug flag, and initByJsonConfig then reads a JSON object holding a vendorList
 * and a placeList. Each vendor entry starts that vendor's SDK through initVendor and records its
 * app id in vendorAppIds. Each place entry becomes an AdvertPlacement keyed by name and receives
 * its controllers. Vendors must be read before places, because AdvertPlacement.addController
 * fetches this instance through getInstance and rejects any source whose app id was not recorded.
 * getNeededPermissions uses the smallest placement launch threshold to decide whether any
 * permissions are asked for yet.
 */
package com.talvitix.commons.ads;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.android.gms.ads.MobileAds;
import com.meizu.ads.AdSDK;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.util.VOpenLog;
import com.talvitix.commons.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdvertManager {
    /**
     * Set only by init2, so getInstance returns null until init2 has run.
     */
    private static AdvertManager instance = null;
    private Context context;
    private String appName;
    private String appDesc;
    private boolean debug;
    /**
     * Vendor name to app id, filled only for vendors whose init branch ran; initByJsonConfig swaps
     * in a fresh map on each call.
     */
    private HashMap<String,String> vendorAppIds;
    private HashMap<String,AdvertPlacement> placements;
    /**
     * Receives the previous placement map when a second config is loaded; while it is non-null, a
     * further load that finds placements is refused.
     */
    private HashMap<String,AdvertPlacement> backupPlacements;

    // Ad types: 1 splash, 2 banner, 3 interstitial, 5 reward video
    public static String getAdTypeName(int type){
        // Inverse of parseAdType for the four known codes; any other code, such as 4, yields
        // "UnknowType".
        switch (type){
            case 1:
                return "Splash";
            case 3:
                return "Interstitial";
            case 2:
                return "Banner";
            case 5:
                return "RewardVideo";
            default:
                return "UnknowType";
        }
    }


    /**
     * Creates the single instance on the first call, using double-checked locking. Later calls
     * keep the first context and debug flag. They overwrite appName and appDesc only when the new
     * value is non-null, so passing null keeps the earlier value.
     */
    public static AdvertManager init2(Context context, String appName, String appDesc, boolean debug){
        if (instance == null) {
            synchronized (AdvertManager.class) {
                if (instance == null) {
                    instance = new AdvertManager(context,appName,appDesc,debug);
                }
            }
        }
        if (appName != null){
            instance.appName = appName;
        }
        if (appDesc != null){
            instance.appDesc = appDesc;
        }
        return instance;
    }

    /**
     * Logs an error and returns null when init2 has not run, so init2 must come before any
     * placement adds controllers.
     */
    public static AdvertManager getInstance(){
        if (instance  ==null){
            Log.e("AdvertManager", "getInstance return null");
        }
        return instance;
    }

    private AdvertManager(Context context, String appName, String appDesc,boolean debug)
    {
        // The application context is kept rather than the given one; initVendor later casts it to
        // Application for the vivo SDK.
        this.context = context.getApplicationContext();
        this.appName = appName;
        this.appDesc = appDesc;
        this.debug = debug;
        this.vendorAppIds = new HashMap<>();
        // backupPlacements is left null here, which marks that no earlier config has been set
        // aside.
        this.placements = new HashMap<>();
    }

    /**
     * Exact-name lookup; returns null for an empty name or a name with no placement.
     */
    public AdvertPlacement getPlacement(String adName){
        if (AppUtils.isNullOrEmpty(adName)){
            AppUtils.log(3, "AdvertManager", "createPlacement param error ");
            return null;
        }
        return placements.get(adName);
    }

    /**
     * Keeps one placement per name: if the name already exists, that placement is returned
     * unchanged and the new type, model, threshold and flag are ignored, so a repeated name in
     * placeList appends its controllers to the first placement.
     */
    public AdvertPlacement createPlacement(int type, String adName, int playModel, int launchValidTime, boolean ifShow){
        if (AppUtils.isNullOrEmpty(adName)){
            AppUtils.log(3, "AdvertManager", "createPlacement param error ");
            return null;
        }
        AdvertPlacement ret = placements.get(adName);
        if (ret != null){
            return ret;
        }
        ret = new AdvertPlacement(type,adName,playModel,launchValidTime,ifShow,this.debug);
        placements.put(adName,ret);
        return ret;
    }

    /**
     * Only the names "vivo", "TT", "GDT", "Admob" and "meizu" reach the final put. Any other name
     * returns early, so addController later rejects controllers for that source.
     */
    private void initVendor(String adName,String vendAppId){

        if (AppUtils.isNullOrEmpty(adName)){
            Log.e("AdvertManager","initVendor error source " + adName );
            return ;
        }

        if (adName.equals("vivo")){
            VOpenLog.setEnableLog(debug);

            // This cast relies on context being the application context stored by the constructor.
            VivoAdManager.getInstance().init((Application)context, vendAppId);
        }
        else if (adName.equals("TT")){
            TTAdSdk.init(context, new TTAdConfig.Builder()
                    .appId(vendAppId)
                    .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                    .appName(appName)
                    .titleBarTheme(1)
                    .allowShowNotify(true) //是否允许sdk展示通知栏提示
                    .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                    .debug(debug)
                    .directDownloadNetworkType(4, 3)
                    .supportMultiProcess(false)//是否支持多进程
                    .build());
        }
        else if (adName.equals("GDT"))
        {
            // GDT needs no SDK initialization here, only the app id is recorded
        }
        else if (adName.equals("Admob")){
            // The configured app id is not passed to the SDK here, but it is still recorded below
            // so that Admob controllers pass the addController check.
            MobileAds.initialize(context, new AdmobInitListener(this));
        }else if (adName.equals("meizu")){
            AdSDK.init(context,vendAppId);
        }
        else{
            AppUtils.log(3, "AdvertManager", "initVendor unknow adname " + adName);
            return ;
        }
        // This record is what AdvertPlacement.addController checks before it builds a controller
        // for a source.
        vendorAppIds.put(adName, vendAppId);
    }

    /**
     * Several sources ask for the same permissions, so this keeps each one in the caller's list
     * only once.
     */
    private void addUnique(ArrayList<String> list,String element)
    {
        if ( !list.contains(element) ){
            list.add(element);
        }

    }

    /**
     * Appends to the caller's list and adds nothing when there are no placements (minimum -1) or
     * when the run count is below the smallest launch threshold; for example, thresholds 3 and 0
     * give 0, so permissions are asked for from the first run. Only vivo, GDT and TT add anything,
     * and only on API 23 and above, where these permissions are granted at runtime.
     */
    public void getNeededPermissions(String source,ArrayList<String> permissionList)
    {
        // The minimum covers every placement, including disabled ones.
        int minTime =  getMinLaunchTime();
        if (minTime < 0){
            AppUtils.log(1, "AdvertManager", "getNeededPermissionByAdSource launchtime lower then zero, maybe no placement in config");
            return ;
        }
        else if (AppUtils.getRunCount() < minTime){
            AppUtils.log(1, "AdvertManager", "getNeededPermissionByAdSource launchtime lower then min valid launch time");
            return ;
        }

		if (source.equals("vivo"))
        {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
				addUnique(permissionList,Manifest.permission.READ_PHONE_STATE);
				addUnique(permissionList,Manifest.permission.WRITE_EXTERNAL_STORAGE);
			}
		}
        else if (source.equals("GDT"))
        {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                addUnique(permissionList,Manifest.permission.READ_PHONE_STATE);
                addUnique(permissionList,Manifest.permission.WRITE_EXTERNAL_STORAGE);
			}

		}
        else if (source.equals("TT"))
        {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                addUnique(permissionList,Manifest.permission.READ_PHONE_STATE);
                addUnique(permissionList,Manifest.permission.WRITE_EXTERNAL_STORAGE);
			}
		}
	}

    // Unknown type names fall back to splash (1)
    private int parseAdType(String type){
        int i_type = 1;
        // Matching is exact and case-sensitive, so "banner" falls back to splash; optString gives
        // an empty string for a missing key, which also falls back.
        switch (type){
            case "Splash":
                i_type = 1;
                break;

            case "Banner":
                i_type = 2;
                break;

            case "Interstitial":
                i_type = 3;
                break;

            case "RewardVideo":
                i_type = 5;
                break;

            default:
                break;
        }

        return i_type;
    }

    // Play models: 0 priority (also the fallback), 1 rotate, 2 random
    private int parsePlayModel(String model){
        int i_model = 0;
        // Case-sensitive like parseAdType; an empty or unknown name gives priority.
        switch (model){
            case "Rotate":
                i_model = 1;
                break;

            case "Random":
                i_model = 2;
                break;

            case "Priority":
                i_model = 0;
                break;

            default:
                break;
        }

        return i_model;
    }

    /**
     * Returns false only for a null config or for a reload refused because a backup already
     * exists; a config with missing or empty lists still returns true. Expected shape: vendorList
     * entries with name and appid, and placeList entries with name, type, playModel, launchTime,
     * show and an adList of source, adid, showTimes and loadSecond.
     */
    public boolean initByJsonConfig(JSONObject config){

        if (config == null){
            AppUtils.log(3, "AdvertManager", "libInitByJConfig param null");
            return false;
        }

        // On a reload, the existing placements are moved aside so the new config starts from an
        // empty map; the first load, with an empty map, skips this.
        if (placements.size() > 0){
            if (backupPlacements != null)
            {
                AppUtils.log(3, "AdvertManager", "libInitByJConfig placelist and bk placelist all not null");
                return false;
            }

            backupPlacements = placements;
            placements = new HashMap<>();
        }
        // Vendors missing from the new config stop counting as initialized, even though their SDK
        // was started earlier.
        this.vendorAppIds = new HashMap<>();

        JSONArray vendors = config.optJSONArray("vendorList");
        if (vendors == null || vendors.length() <= 0){
            AppUtils.log(3, "AdvertManager", "libInitByJConfig vendorlist null");
            // Places are not read at all then; with no vendors recorded, addController would
            // reject every entry anyway.
            return true;
        }

        int vendCount = vendors.length();
        for (int index = 0; index < vendCount; index++){
            JSONObject aVend = vendors.optJSONObject(index);
            String vName = aVend.optString("name");
            String vAppId = aVend.optString("appid");

            initVendor(vName,vAppId);
        }

        JSONArray places = config.optJSONArray("placeList");
        if (places == null){
            AppUtils.log(3, "AdvertManager", "libInitByJConfig placelist null");
            return true;
        }

        int pcount = places.length();
        if (pcount <= 0){
            AppUtils.log(3, "AdvertManager", "libInitByJConfig placelist null");
            return true;
        }


        for (int index = 0; index < pcount; index++){
            JSONObject oplace = places.optJSONObject(index);
            String adName = oplace.optString("name");
            String typeName = oplace.optString("type");
            String playModelName = oplace.optString("playModel");
            // optInt gives 0 when the key is absent, which canLoad treats as no threshold;
            // optBoolean gives false, so a place without "show" is disabled.
            int launchTime = oplace.optInt("launchTime");
            boolean show = oplace.optBoolean("show");

            int ptype = parseAdType(typeName);
            int playModel = parsePlayModel(playModelName);

            // Null only for an empty name; a repeated name returns the existing placement, and its
            // controllers are appended to it.
            AdvertPlacement place = createPlacement(ptype,adName,playModel,launchTime,show);
            if (place == null){
                continue;
            }

            JSONArray aList = oplace.optJSONArray("adList");
            if (aList == null){
                AppUtils.log(3, "AdvertManager", "libInitByJConfig place " + adName + " without adlist ");
                continue;
            }
            int aCount = aList.length();
            if (aCount == 0){
                AppUtils.log(3, "AdvertManager", "libInitByJConfig place " + adName + " without adlist ");
                continue;
            }

            for (int jIndex =0 ; jIndex < aCount; jIndex ++ ){
                JSONObject oAdVend = aList.optJSONObject(jIndex);
                String source = oAdVend.optString("source");
                String slotId = oAdVend.optString("adid");
                int showNum = oAdVend.optInt("showTimes");
                int loadSecond = oAdVend.optInt("loadSecond");
                // addController drops entries whose vendor was not recorded above or whose source
                // has no controller class for this type.
                place.addController(source,slotId,showNum,loadSecond);
            }
        }

        return true;
    }

    /**
     * Returns -1 when there are no placements, otherwise the smallest launchValidTime; for
     * example, thresholds 5, 2 and 0 give 0.
     */
    private int getMinLaunchTime()
    {
        int ret = -1;
        for (Map.Entry<String, AdvertPlacement> entry : placements.entrySet()) {

            AdvertPlacement placement = entry.getValue();
            if (ret < 0 || ret > placement.getLaunchValidTime()){
                ret = placement.getLaunchValidTime();
            }
        }

        return ret;
    }

    public String getAppName(){
        return appName;
    }

    public String getAppDesc(){return  appDesc;}

    public String getVendorAppId(String vendor){
        return this.vendorAppIds.get(vendor);
    }

    /**
     * The key set is a view of the current map, so it does not reflect a map swapped in by a later
     * initByJsonConfig.
     */
    public Set<String> getVendorNames(){
        return this.vendorAppIds.keySet();
    }
}
