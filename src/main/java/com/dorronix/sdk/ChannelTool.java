/*
 * Reads the channel's ad settings once into static fields, then answers per-ad lookups: each
 * getter reads one key from the ad entry named by its id.
 */
package com.dorronix.sdk;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.util.Scanner;

import org.json.JSONObject;

/**
 * The channel's ad settings, read from assets/channel.json when the app starts. An id or a value
 * that the file lacks reads as "".
 */
public class ChannelTool {
    public static String AppId = "";
    public static String companyName = "";
    public static boolean orInit = false;
    /**
     * Empty until load succeeds, so every lookup before then returns "".
     */
    private static JSONObject ads = new JSONObject();

    public static void load(Context context) {
        try (InputStream in = context.getAssets().open("channel.json")) {
            // The \A delimiter makes the whole stream one token; an empty file throws here and is
            // only logged.
            JSONObject channel = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            AppId = channel.optString("AppId");
            companyName = channel.optString("companyName");
            // Throws when "ads" is missing or not an object, leaving AppId and companyName set but
            // ads and orInit unchanged.
            ads = channel.getJSONObject("ads");
            orInit = true;
        } catch (Exception e) {
            Log.e("ChannelTool", "channel.json not read: " + e);
        }
    }

    private static String get(String id, String key) {
        JSONObject ad = ads.optJSONObject(id);
        // An unknown id or a missing key gives ""; a number stored under a key comes back as its
        // text.
        return ad == null ? "" : ad.optString(key);
    }

    public static String getState(String id) {
        return get(id, "state");
    }

    public static String getADTime(String id) {
        return get(id, "time");
    }

    public static String getADTCT(String id) {
        return get(id, "tct");
    }

    public static String getADRange(String id) {
        return get(id, "range");
    }

    public static String getADRPB(String id) {
        return get(id, "rpb");
    }

    public static String hasAd(String id) {
        return get(id, "hasAd");
    }
}
