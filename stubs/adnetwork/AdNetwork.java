/*
 * Stand-in for the ad network's SDK, which can't be had here. It shows no ads: it writes to the
 * Android log under the tag "AdNetwork" which ad it would show or close.
 */
package adnetwork;

import android.util.Log;

public class AdNetwork {
    private static final String TAG = "AdNetwork";

    public static void showBanner(String position) {
        Log.i(TAG, "show banner at " + position);
    }

    public static void closeBanner() {
        Log.i(TAG, "close banner");
    }

    public static void showRewardVideo(int number) {
        Log.i(TAG, "show reward video " + number);
    }

    public static void showInterstitial(int number) {
        Log.i(TAG, "show interstitial " + number);
    }
}
