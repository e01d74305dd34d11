/*
 * One named ad slot (type, play model, launch threshold and enabled flag) that holds an ordered
 * list of vendor controllers and chooses which of them loads or shows. load asks every controller
 * to load, loadAndShow picks a single index by play model, and show walks forward from that index
 * to the first loaded controller. Controllers report back through the AdConfig callbacks. An error
 * hands the load on to the next controller in list order through a posted LoadTask2, until each
 * controller has been tried once, and a shown controller's index is saved in preferences so rotate
 * mode resumes after it. state, retryCount and listener are shared between the entry points and
 * these callbacks.
 */
package com.talvitix.commons.ads;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;

import com.talvitix.commons.AdManager;
import com.talvitix.commons.AppUtils;
import com.talvitix.commons.ads.meizu.MeizuBannerController;
import com.talvitix.commons.ads.meizu.MeizuInterstitialController;
import com.talvitix.commons.ads.meizu.MeizuRewardVideoController;
import com.talvitix.commons.ads.meizu.MeizuSplashController;
import com.talvitix.commons.ads.tt.TTBannerController;
import com.talvitix.commons.ads.tt.TTInterstitialController;
import com.talvitix.commons.ads.tt.TTRewardVideoController;
import com.talvitix.commons.ads.tt.TtSplashController;
import com.talvitix.commons.ads.vivo.VivoBannerController;
import com.talvitix.commons.ads.vivo.VivoInterController;
import com.talvitix.commons.ads.vivo.VivoRewardController;
import com.talvitix.commons.ads.vivo.VivoSplashController;
import com.talvitix.commons.admob.AdmobBannerController;
import com.talvitix.commons.admob.AdmobInterstitialController;
import com.talvitix.commons.gdt.GdtBannerController;
import com.talvitix.commons.gdt.GdtInterstitialController;
import com.talvitix.commons.gdt.GdtRewardVideoController;
import com.talvitix.commons.gdt.GdtSplashController;

import java.util.ArrayList;

public class AdvertPlacement implements AdConfig{
    private int type;
    private String name;
    private int playModel;
    private int launchValidTime;
    /**
     * Counts failovers since the last load, finish or exhausted round; loadNext compares it with
     * the controller count.
     */
    private int retryCount;

    /**
     * Set from the config's "show" value; when false, both canLoad and show refuse.
     */
    private boolean enabled;
    // 1 loading, 2 loaded, -1 error
    private int state;
    /**
     * The listener most recently passed to load, loadAndShow or show; every callback reports to
     * it.
     */
    private AdvertListener listener;
    /**
     * These three are package-visible hand-off values that loadNext sets just before posting
     * LoadTask2 with this placement.
     */
    boolean skipPreload;
    Activity activity;
    ViewGroup container;

    private boolean debug;
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so placements must be
     * built on a thread that has one.
     */
    private Handler handler;
    /**
     * List order sets the failover order and the rotate order, and the index saved in preferences
     * refers to it.
     */
    private ArrayList<AdvertBaseController> controllers;
    protected AdvertPlacement(int type, String name, int playModel, int launchValidTime, boolean enabled,boolean debug){
        this.type = type;
        this.name = name;

        this.playModel = playModel;
        this.launchValidTime = launchValidTime;
        this.enabled = enabled;
        this.debug = debug;

        this.handler = new Handler();
        this.controllers = new ArrayList<>();
    }

    /**
     * Wraps past the end; with 3 controllers, 2 gives 0.
     */
    private int nextIndex(int aIndex){
        int tIndex = aIndex + 1;
        if (tIndex >= controllers.size()){
            tIndex = 0;
        }

        return tIndex;
    }

    /**
     * Priority always gives 0, and so does any unknown model. Random picks uniformly in [0, size).
     * Rotate takes the saved index plus one: with 3 controllers, a saved 1 gives 2 and a saved 2
     * gives 0.
     */
    private int getCurrentShowIndex(){
        int index = 0;
        switch (playModel){
            // priority
            case 0:
                break;
            // random
            case 2:
                // Math.random() is below 1, so the cast index is always below size.
                double fRandIndex = Math.random() * controllers.size();
                index = (int)fRandIndex;
            break;

            // rotate: continue after the last shown controller
            case 1:
                index = AppUtils.getIntPref(AdManager.getContext(), "last_show_index_" + name);
                // A negative saved index, or one beyond the current list, for example after the
                // config shrank, restarts at 0.
                if (index < 0 || index >= controllers.size()){
                    index = 0;
                }
                else{
                    index = nextIndex(index);
                }
                break;
        }

        AppUtils.log(1, "AdvertPlacement", "getCurrentShowIndexByShowType type " + playModel + " index " + index);
        return index;
    }

    /**
     * Matches with isSameAd rather than identity and returns the first match, or -1.
     */
    private int indexOfController(AdvertBaseController aController){
        int count = controllers.size();
        for (int i = 0; i < count; i++){
            if (controllers.get(i).isSameAd(aController)){
                return i;
            }
        }

        return -1;
    }

    /**
     * Returns false when the retries are used up or the failed controller is not in the list, and
     * onControllerError then reports the error. For example, with 3 controllers a failure at index
     * 2 moves on to index 0. The activity and container of the failed controller are copied so
     * that the next controller loads into the same screen.
     */
    private boolean loadNext(AdvertBaseController preController)
    {
        int count = controllers.size();
        retryCount ++;
        // Resetting here lets a later load start a fresh round of failovers.
        if (retryCount >= count){
            AppUtils.log(3, "AdvertPlacement", "loadnext retry enough time " + retryCount);
            retryCount = 0;
            return false;
        }

        int curIndex = indexOfController(preController);
        if (curIndex < 0){
            AppUtils.log(3, "AdvertPlacement", "loadnext retry can not find related controller");
            return false;
        }

        curIndex++;
        if (curIndex >= count){
            curIndex = 0;
        }

        AdvertBaseController nextController = controllers.get(curIndex);
        activity = preController.getActivity();
        container = preController.getContainer();
        skipPreload = preController.isLoading();
        // Posting defers the next load until the current error callback has returned.
        handler.post(new LoadTask2(this,nextController));

        return true;
    }
    @Override
    public void onControllerLoaded(AdvertBaseController controller) {
        state = 2;
        retryCount = 0;
        if (listener != null){
            listener.onAdLoaded(type,name);
        }
    }

    @Override
    public void onControllerError(AdvertBaseController controller, String error) {
        // A plain load's failure changes nothing while another controller holds a loaded ad, so
        // failover does not reload that ad away.
        for (AdvertBaseController other: controllers){
            if (!controller.isLoading() && other.loadState == 2){
                return;
            }
        }
        // Once the retries are used up, state -1 clears state 1, so a later doLoad is not cut
        // short as already loading.
        boolean doContinue = loadNext(controller);
        if (!doContinue){
            state = -1;
            if (listener != null){
                listener.onAdError(type,name,error);
            }
        }
    }

    @Override
    public void onControllerClicked(AdvertBaseController controller) {
        if (listener != null){
            listener.onAdClicked(type,name);
        }
    }

    @Override
    public void onControllerRewarded(AdvertBaseController controller, String description, int amount) {
        if (listener != null){
            listener.onAdRewarded(type,name,description,amount);
        }
    }

    /**
     * Returns false when canLoad refuses. While a load is running (state 1) it returns true
     * without starting another, but still takes the new listener. The show path starts one
     * controller chosen by play model; the plain path asks all controllers and succeeds if any of
     * them accepts.
     */
    private boolean doLoad(Activity activity, ViewGroup container, AdvertListener listener, boolean doShow){

        if (!canLoad()){
            return false;
        }

        this.listener = listener;
        if (state == 1){
            AppUtils.log(1, "AdvertPlacement", "loading...");
            return true;
        }

        boolean ret = false;
        if (doShow){
            int showIndex = getCurrentShowIndex();
            AppUtils.log(1, "AdvertPlacement", "load and show get index " + showIndex);
            AdvertBaseController showController = controllers.get(showIndex);
            ret = showController.loadAndShow(activity,container);
            // A cached ad shown at once starts no load, so the placement's state stays as it was.
            if (showController.loadState == 2){
                return ret;
            }
        }
        else{
            for (AdvertBaseController controller: controllers){
                // The |= operator does not short-circuit, so every controller is asked even after
                // one has returned true.
                ret |= controller.load(activity,container);
            }
        }

        // If no controller accepted, state keeps its previous value.
        if (ret){
            state = 1;
        }
        return ret;
    }

    /**
     * Builds the controller class for this source and the placement's type and passes this
     * placement as its callback target. Admob supports only banner and interstitial; vivo, TT, GDT
     * and meizu support all four types. An unsupported pair is only logged, and nothing is added.
     */
    public void addController(String source,String slotId,int showTimes,int loadSecond){
        AdvertManager manager = AdvertManager.getInstance();
        if (AppUtils.isNullOrEmpty(source) ||
                AppUtils.isNullOrEmpty(slotId)
                ){
            AppUtils.log(3, "AdvertPlacement", "addAdvertController param invalid");
            return ;
        }

        // Accepts only vendors that AdvertManager.initVendor recorded from the current config.
        if (manager.getVendorAppId(source) == null){
            AppUtils.log(3, "AdvertPlacement", "addAdvertController not init");
            return ;
        }

        // Ad types: 1 splash, 2 banner, 3 interstitial, 5 reward video
        AdvertBaseController controller = null;
        if (source.equals("vivo")){
            switch (type){
                case 2:
                    controller = new VivoBannerController(manager.getAppName(),manager.getAppDesc(),slotId,showTimes,loadSecond,debug,this);
                    break;
                case 3:
                    controller = new VivoInterController(manager.getAppName(),manager.getAppDesc(),slotId,showTimes,loadSecond,debug,this);
                    break;
                case 1:
                    controller = new VivoSplashController(manager.getAppName(),manager.getAppDesc(),slotId,showTimes,loadSecond,debug,this);
                    break;
                case 5:
                    controller = new VivoRewardController(manager.getAppName(),manager.getAppDesc(),slotId,showTimes,loadSecond,debug,this);
                    break;
                default:
                    AppUtils.log(3, "AdvertPlacement", "addAdvertController vivo unknow type " + type);
                    break;
            }
        }
        else if (source.equals("TT")){
            switch (type){
                case 2:
                    controller = new TTBannerController(manager.getAppName(),manager.getAppDesc(),slotId,showTimes,loadSecond,debug,this);
                    break;
                case 3:
                    controller = new TTInterstitialController(manager.getAppName(),manager.getAppDesc(),slotId,showTimes,loadSecond,debug,this);
                    break;
                case 1:
                    controller = new TtSplashController(manager.getAppName(),manager.getAppDesc(),slotId,showTimes,loadSecond,debug,this);
                    break;

                case 5:
                    controller = new TTRewardVideoController(manager.getAppName(),manager.getAppDesc(),slotId,showTimes,loadSecond,debug,this);
                    break;
                default:
                    AppUtils.log(3, "AdvertPlacement", "addAdvertController TT unknow type " + type);
                    break;
            }
        }else if (source.equals("Admob")){
            switch (type){
                case 2:
                    controller = new AdmobBannerController(manager.getAppName(),manager.getAppDesc(),slotId,showTimes,loadSecond,debug, this);
                    break;
                case 3:
                    controller = new AdmobInterstitialController(manager.getAppName(),manager.getAppDesc(),slotId,showTimes,loadSecond,debug, this);
                    break;
                default:
                    AppUtils.log(3, "AdvertPlacement", "addAdvertController TT unknow type " + type);
                    break;
            }

        }
        else if (source.equals("GDT")){
            switch (type){
                case 2:
                    controller = new GdtBannerController(manager.getAppName(),manager.getAppDesc(),slotId,showTimes,loadSecond,debug,this);
                    break;

                case 3:
                    controller = new GdtInterstitialController(manager.getAppName(),manager.getAppDesc(),slotId,showTimes,loadSecond,debug,this);
                    break;

                case 1:
                    controller = new GdtSplashController(manager.getAppName(),manager.getAppDesc(),slotId,showTimes,loadSecond,debug,this);
                    break;

                case 5:
                    controller = new GdtRewardVideoController(manager.getAppName(),manager.getAppDesc(),slotId,showTimes,loadSecond,debug,this);
                    break;
                default:
                    AppUtils.log(3, "AdvertPlacement", "addAdvertController GDT unknow type " + type);
                    break;
            }

        }
        else if (source.equals("meizu")){
            switch (type){
                case 2:
                    controller = new MeizuBannerController(manager.getAppName(),manager.getAppDesc(),slotId,showTimes,loadSecond,debug,this);
                    break;

                case 3:
                    controller = new MeizuInterstitialController(manager.getAppName(),manager.getAppDesc(),slotId,showTimes,loadSecond,debug,this);
                    break;

                case 1:
                    controller = new MeizuSplashController(manager.getAppName(),manager.getAppDesc(),slotId,showTimes,loadSecond,debug,this);
                    break;

                case 5:
                    controller = new MeizuRewardVideoController(manager.getAppName(),manager.getAppDesc(),slotId,showTimes,loadSecond,debug,this);
                    break;
                default:
                    AppUtils.log(3, "AdvertPlacement", "addAdvertController GDT unknow type " + type);
                    break;
            }

        }
        else{
            AppUtils.log(3, "AdvertPlacement", "addAdvertController unknow source " + source);
            return ;
        }

        // Reached when the source is known but has no class for this type.
        if (controller == null){
            return ;
        }

        controllers.add(controller);
    }

    /**
     * All three checks must pass. For example, a threshold of 3 with run count 2 refuses, while a
     * threshold of 0 or below turns the run-count check off.
     */
    public boolean canLoad(){
        if (!enabled){
            AppUtils.log(3, "AdvertPlacement", "AdvertPlacement loadAndShow with ifShow false");
            return false;
        }

        if ((launchValidTime > 0 ) && (AppUtils.getRunCount() < launchValidTime) ){
            AppUtils.log(5, "AdvertPlacement", "AdvertPlacement loadAndShow with invalid launch time, validtime " + launchValidTime + " launchtimes " + AppUtils.getRunCount());
            return false;
        }

        int controllerCount = controllers.size();
        if (controllerCount <= 0){
            AppUtils.log(3, "AdvertPlacement", "load no controller ");
            return false;
        }


        return true;
    }

    public boolean load(Activity activity, ViewGroup container, AdvertListener listener){
        return doLoad(activity,container,listener,false);
    }

    public int getLaunchValidTime(){
        return launchValidTime;
    }

    public boolean loadAndShow(Activity activity, ViewGroup container, AdvertListener listener){
        return doLoad(activity,container,listener,true);
    }

    /**
     * state 2 records only the placement's last event, so each controller's own isLoaded is also
     * asked, and any single true is enough.
     */
    public boolean isLoaded(){
        boolean ret = false;
        int count = controllers.size();
        if (count <= 0){
            AppUtils.log(3, "AdvertPlacement", "isLoaded no controller ");
            return false;
        }

        if (state != 2){
            AppUtils.log(3, "AdvertPlacement", "isLoaded with state " + state + " is not loaded");
            return false;
        }

        for (AdvertBaseController controller: controllers){
            ret |= controller.isLoaded();
        }

        return ret;
    }

    /**
     * Repeats the enabled and threshold checks; the empty-list case is covered by isLoaded. It
     * starts at the play-model index and walks forward with wrap-around to the first loaded
     * controller, giving up after one full circle. For example, with 3 controllers, a start of 1
     * and only index 0 loaded, it goes 1, 2, 0 and shows index 0.
     */
    public boolean show(Activity activity, ViewGroup container, AdvertListener listener){
        if (!enabled){
            AppUtils.log(3, "AdvertPlacement", "AdvertPlacement show with ifShow false");
            return false;
        }

        if ((launchValidTime > 0 ) && (AppUtils.getRunCount() < launchValidTime) ){
            AppUtils.log(5, "AdvertPlacement", "AdvertPlacement show with invalid launch time, validtime " + launchValidTime + " launchtimes " + AppUtils.getRunCount());
            return false;
        }

        if (!isLoaded()){
            AppUtils.log(3, "AdvertPlacement", "AdvertPlacement show isLoaded false");
            return false;
        }

        // The listener is replaced before showing, so the show and finish callbacks reach this
        // caller.
        this.listener = listener;
        int showIndex = getCurrentShowIndex();
        int orgIndex = showIndex;
        for (;;){
            if (controllers.get(showIndex).isLoaded()){
                break;
            }

            showIndex = nextIndex(showIndex);
            if (showIndex == orgIndex){
                AppUtils.log(3, "AdvertPlacement", "AdvertPlacement show isLoaded true but nothing isloaded, maybe some cache timeout");
                return false;
            }
        }

        return controllers.get(showIndex).show(activity,container);
    }

    @Override
    public void onControllerShowed(AdvertBaseController controller) {
        if (listener != null){
            listener.onAdShowed(type,name);
        }

        int tIndex = indexOfController(controller);
        if (tIndex >= 0){
            AppUtils.putIntPref(AdManager.getContext(),"last_show_index_" + name,tIndex);
        }
    }

    @Override
    public void onControllerFinished(AdvertBaseController controller) {
        retryCount = 0;
        if (listener != null){
            listener.onAdFinished(type,name);
        }
    }

}
