/*
 * Bridges a Unity game and the Android side: Unity calls these static methods with string ids, and
 * replies go back through UnityPlayer.UnitySendMessage to the "UnityCallSDK" object. U3dCallIOS
 * turns ids into ad actions on ActivityHolder.mActivity. U3dCallIOSBackString and SendJson turn
 * per-id settings read from ChannelTool into a comma string or JSON. Result helpers such as doFail
 * and doCancel map numeric ids to reply codes before SendMessage. Several private helpers call
 * static methods on an AdModel class by reflection and silently do nothing when that fails.
 */
package com.dorronix.sdk;

import android.util.Log;

import com.unity3d.player.UnityPlayer;

import d.e.b.ActivityHolder;
import d.e.c.a.SdkState;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class U3dPlugin {
    public static int jfID;
    /**
     * Starts empty; payZiYou passes this value, not its own pID, to dopay.
     */
    private static String mid = "";

    /**
     * Holds 38 entries, each "1".
     */
    private static String[] columnid = {"1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1",
            "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1"};

    /**
     * Parallel to money_yuan and money_zhen: 18 slots giving one price in three forms, e.g. index
     * 0 is "200" here, "2.00" and "2"; slots 7 to 14 are empty in all three.
     */
    private static String[] money_fen = {"200", "100", "200", "300", "400", "500", "600", "", "", "", "", "", "", "", "", "100", "300", "100"};

    private static String[] money_yuan = {"2.00", "1.00", "2.00", "3.00", "4.00", "5.00", "6.00", "", "", "", "", "", "", "", "", "1.00", "3.00", "1.00"};

    private static String[] money_zhen = {"2", "1", "2", "3", "4", "5", "6", "", "", "", "", "", "", "", "", "1", "3", "1"};

    /**
     * Same length as the price tables, 18 entries, all empty.
     */
    private static String[] name = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};

    /**
     * Sets SdkState.initialized before any check, so even an unmatched id marks it. The tests are
     * separate ifs rather than else-if, so one id can trigger several actions: "126" and "129" are
     * in both the banner and interstitial lists and do both.
     */
    public static void U3dCallIOS(String id, String ag1, String ag2)
    {
        SdkState.initialized = true;

        if(id.equals("111"))
        {
            ActivityHolder.mActivity.quit();
        }
        // Id "800" is answered by sending "801" back to Unity.
        if(id.equals("800")){
            SendMessage("801");
        }
        if(id.equals("104")|| id.equals("126")|| id.equals("128")|| id.equals("129")|| id.equals("101")|| id.equals("155")){
            ActivityHolder.mActivity.showBannerAd("Top");
        }

        if(id.equals("112")){
            ActivityHolder.mActivity.closeBannerAd();
        }
        // Covers the twenty ids "50" through "69"; each shows a rewarded video with argument 1.
        if(id.equals("50")|| id.equals("51")|| id.equals("52")|| id.equals("53")
                || id.equals("54")|| id.equals("55")
                || id.equals("56")|| id.equals("57")
                || id.equals("58")|| id.equals("59")
                || id.equals("60")|| id.equals("61")
                || id.equals("62")|| id.equals("63")
                || id.equals("64")|| id.equals("65")
                || id.equals("66")|| id.equals("67")
                || id.equals("68")|| id.equals("69")){
            ActivityHolder.mActivity.showRewardVideoAd(1);
        }
        if(id.equals("106")|| id.equals("118")|| id.equals("119")
                || id.equals("120")|| id.equals("904")|| id.equals("905")|| id.equals("121")
                || id.equals("122")|| id.equals("123")|| id.equals("124")|| id.equals("125")
                || id.equals("126")|| id.equals("127")|| id.equals("129")|| id.equals("130")
                || id.equals("160")|| id.equals("161")|| id.equals("162")|| id.equals("163")
                || id.equals("164")){
            ActivityHolder.mActivity.showInterstitialAd(1);
        }

    }

    /**
     * Delivers the id as the string argument of the Unity method SDKCallU3D; the upLogProgress
     * call before it has an empty body.
     */
    public static void SendMessage(String id){
        U3dPlugin.upLogProgress(GAMEMESSAGE,"App给game发送消息,消息为:"+id);
        UnityPlayer.UnitySendMessage("UnityCallSDK","SDKCallU3D",id);
    }

    /**
     * Runs on a new thread so the ChannelTool lookups do not block the caller, then posts the JSON
     * to the Unity method GetImageBytes.
     */
    public static void SendMessage(final String id, final String image, final String title, final String message){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // adRPB is filled only when getADRange(id) returns "1"; otherwise an empty string
                // is sent.
                String adRPB = ChannelTool.getADRange(id).equals("1") ? ChannelTool.getADRPB(id) : "";
                JSONObject jsonObject = new JSONObject();
                // With org.json, putting a null value removes the key, so a null title, message or
                // image is left out of the payload. A JSONException is only printed, and whatever
                // was built is still sent.
                try {
                    jsonObject.put("id", id);
                    jsonObject.put("title", title);
                    jsonObject.put("message", message);
                    jsonObject.put("image", image);
                    jsonObject.put("adRPB", adRPB);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i("ysw u3dPlugin","jsonObject:  "+jsonObject.toString());
                UnityPlayer.UnitySendMessage("UnityCallSDK","GetImageBytes",jsonObject.toString());
            }
        }).start();
    }

    public static void StartVibrator(long milliseconds, int amplitude) {
    }


    public static void U3dCallAdListener(String id, String ag1, String ag2) {
        Log.e("U3dCallAdListener","U3dCallAdListener id:"+id);
    }

    /**
     * Returns "state,time,tct,60". Id "600" returns ChannelTool.AppId instead. Example: id "104"
     * with empty ADTime and ADTCT gives state + ",30,0,60".
     */
    public static String U3dCallIOSBackString(String id, String ag1, String ag2) {

        if(id.equals("600"))
        {
            return ChannelTool.AppId;
        }
        else {
            String state = ChannelTool.getState(id);
            String time = ChannelTool.getADTime(id);
            String tct = ChannelTool.getADTCT(id);
            // An empty or "0" interval becomes "30" for the four ids "104", "126", "128" and
            // "129", and "0" for any other id. SendJson applies the same defaults, so the two must
            // be changed together.
            if ("".equals(time) || time.equals("0")) {
                if (id.equals("104") || id.equals("126") || id.equals("128") || id.equals("129")) {
                    time = "30";
                } else
                    time = "0";
            }

            if ("".equals(tct)) {
                tct = "0";
            }
            return state + "," + time + "," + tct + ",60";
        }
    }

    private static String AdVersion(){
        return "3";
    }


    /**
     * Logs NodeID and pathId and echoes pathId back unchanged.
     */
    public static String U3dCallSDKBackStatus(String NodeID, String pathId, String error){
        Log.i("U3dCallSDKBackStatus","NodeID"+NodeID);
        Log.i("U3dCallSDKBackStatus","pathID"+pathId);
        return pathId;
    }

    /**
     * Always reports "0" whatever ID is passed.
     */
    public static String U3dCallSDKReissueProp(String ID, String ag1, String ag2){

        return "0";

    }

    public static void U3dCallCloseAd(String id, String ag1, String ag2){
        Log.i("U3dCallCloseAd","U3dCallCloseAd id:"+id);
        // invoke(null) only works for a static method. Any failure, including a missing class or
        // method, is swallowed, so the call then has no effect.
        try {
            Class<?> clazz = Class.forName("ndhcr.work.com.admodel.AdModel");
            Method m_closeNativeAd = clazz.getDeclaredMethod("closeNativeAd");
            m_closeNativeAd.setAccessible(true);
            m_closeNativeAd.invoke(null);
        } catch (Exception e) {
        }
    }

    public static void TestReport(String NodeID, String pathId, String error){
        Log.i("U3dCallSDKTestReport","NodeID"+NodeID);
    }

    public static void closeBanner(){
    }

    private static void loadAdPre(){
        try {
            Class<?> clazz = Class.forName("ndhcr.work.com.admodel.AdModel");
            Method m_loadCad = clazz.getDeclaredMethod("loadCad");
            m_loadCad.setAccessible(true);
            m_loadCad.invoke(null);
        } catch (Exception e) {
        }
    }
    private static void doClearCad(){
        try {
            Class<?> clazz = Class.forName("ndhcr.work.com.admodel.AdModel");
            Method m_doClearCad = clazz.getDeclaredMethod("doClearCad");
            m_doClearCad.setAccessible(true);
            m_doClearCad.invoke(null);
        } catch (Exception e) {
        }
    }
    private static void sendFreeAdInfo(String dkey,String gid,String cid){
        // Falls back to the three-argument variant when the two-argument one is unavailable
        try {
            Class<?> clazz = Class.forName("ndhcr.work.com.admodel.AdModel");
            Method m_setFreeAdInfo = clazz.getDeclaredMethod("setFreeAdInfo",String.class,String.class);
            m_setFreeAdInfo.setAccessible(true);
            m_setFreeAdInfo.invoke(null, gid, cid);
        } catch (Exception e) {
            try {
                Class<?> clazz = Class.forName("ndhcr.work.com.admodel.AdModel");
                Method m_setFreeAdInfo = clazz.getDeclaredMethod("setFreeAdInfo",String.class,String.class,String.class);
                m_setFreeAdInfo.setAccessible(true);
                m_setFreeAdInfo.invoke(null, dkey, gid, cid);
            } catch (Exception e1) {

            }
        }

    }
    private static void payZiYou(String pID){
        // When hasAd returns "1", doAd reports through doAdFail; otherwise the path goes through
        // dopay to doZYTask.
        if(ChannelTool.hasAd(pID).equals("1")) {
            doAd(pID);
        }
        else{
            dopay(mid);
        }
    }
    private static void openBanner(){
        try {
            Class<?> clazz = Class.forName("ndhcr.work.com.admodel.AdModel");
            Method m_setBannerVisible = clazz.getDeclaredMethod("setBannerVisible");
            m_setBannerVisible.setAccessible(true);
            m_setBannerVisible.invoke(null);
        } catch (Exception e) {

        }

    }
    public static void doInitSDK(){

    }

    public static void doKP(){

    }

    private static void doSuccess(String mid){
        SendMessage(mid);
    }
    /**
     * Ids below 100 are reported as "102", others are echoed: "55" sends "102", "150" sends "150".
     * A non-numeric mid throws NumberFormatException from Integer.valueOf.
     */
    private static void doFail(String mid){

        String msg = mid;
        if((Integer.valueOf(mid)<100)){
            msg = "102";
        }
        SendMessage(msg);

    }
    /**
     * Same rule as doFail but with code "115": "60" sends "115", "130" sends "130".
     */
    private static void doAdFail(String mid){

        String msg = mid;
        if((Integer.valueOf(mid)<100)){
            msg = "115";
            SendMessage(msg);
        }
        else{
            SendMessage(msg);
        }

    }
    /**
     * Both doAd and doVAd report through doAdFail.
     */
    private static void doAd(String mid){
        doAdFail(mid);
    }
    private static void doVAd(String mid){
        doAdFail(mid);
    }
    private static void jumpToGameCenter(String mid){
    }

    private static void doZYTask(String  mid){
    }

    private static void dopay(String  mid) {
        doZYTask(mid);
    }
    /**
     * Follows the doFail rule: ids below 100 become "102".
     */
    private static void doCancel(String  mid){

        if((Integer.valueOf(mid)<100)){
            mid = "102";
            SendMessage(mid);
        }
        else{
            SendMessage(mid);
        }

    }

    public static boolean getIsCocos(){
        return false;
    }
   

    public static void getGameProgress(final String type_id, final String content, final String event) {
        getGameProgress(type_id,content,event,"","");
    }
    /**
     * Reads the ChannelTool.orInit flag directly on each call.
     */
    public static boolean getORInit(){
        return ChannelTool.orInit;
    }
    /**
     * Returns id at once; the state JSON reaches Unity later, on a worker thread, through
     * SendJson.
     */
    public static String  getAndRe(final String id, final String ag1, final String ag2){
        Log.i("xybU3dPlugin","getAndRe = "+id+"，"+ag1+"，"+ag2);
        new Thread(new Runnable() {
            @Override
            public void run() {

                SendJson(id,ag1,ag2);
            }
        }).start();
        return id;
    }

    /**
     * Joins content and event with an underscore, e.g. "lv1" and "start" give "lv1_start", and
     * passes it with type_id to upLogProgressGame.
     */
    public static void getGameProgress(final String type_id, final String content, final String event,final String s1,final String s2) {
        Log.i("xybU3DGameProgress","   type: "+type_id+"   content: "+content+"   event: "+event+"   time: "+s1+"   s1: "+s2);
        U3dPlugin.upLogProgressGame(type_id,content+"_"+event);
    }

    public static void getGameProgressZYSDK(final String type_id, final String content) {
        Log.i("xybsbGameProgressZYSDK","   key: "+type_id+"   value: "+content);

    }
    public static void showCompanyName(){
        // Sends ChannelTool.companyName to the Unity method GetCompanyName.
        UnityPlayer.UnitySendMessage("UnityCallSDK","GetCompanyName",ChannelTool.companyName);

    }

    /**
     * Builds the same values as U3dCallIOSBackString but as JSON with keys id, state,
     * timeInterval, totalClickTime and a fixed act of "60", posted to ThreadGetState.
     */
    public static void SendJson(final String id, final String ag1, final String ag2){

        Log.i("xybU3dPlugin","SendJson = "+id+"，"+ag1+"，"+ag2);
        String state = ChannelTool.getState(id);

        String time = ChannelTool.getADTime(id);

        String tct = ChannelTool.getADTCT(id);

        if ("".equals(time)||time.equals("0")) {
            if(id.equals("104")||id.equals("126")||id.equals("128")||id.equals("129")){
                time = "30";
            }
            else
                time = "0";
        }

        if ("".equals(tct)) {
            tct ="0";
        }
        JSONObject jsonObject =  new JSONObject();

        try {
            jsonObject.put("id", id);
            jsonObject.put("state", state);
            jsonObject.put("timeInterval", time);
            jsonObject.put("totalClickTime", tct);
            jsonObject.put("act", "60");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("xybU3dPlugin","Json = "+jsonObject.toString());

        UnityPlayer.UnitySendMessage("UnityCallSDK","ThreadGetState",jsonObject.toString());

    }


    public static String GAMEPROGRESS ="gameProgress";

    /**
     * Used by SendMessage as the key passed to upLogProgress.
     */
    public static String GAMEMESSAGE ="gameLog";

    public static String ANDROIDETYPE ="0";
    public static String UNITYETYPE ="1";


    public static void upLogProgress(String CustomizeKey , String message) {

    }

    /**
     * Only writes the key and message to the error log.
     */
    public static void upLogProgressGame(String CustomizeKey , String message) {


        Log.e("com.cyn0s.sldtkh: ", "upLogProgress,CustomizeKey"+CustomizeKey+"，message"+message);
    }

    public static void upLogAd(String CustomizeKey , String message,String act, String state) {
        switch (state){
            case "0":
                break;
            case "1":
                break;
            case "2":
                break;
            case "3":
                break;
            case "4":
                break;
            case "5":
                break;
            case "6":
                break;
            case "7":
                break;
            case "9":
                break;

        }
    }
}
