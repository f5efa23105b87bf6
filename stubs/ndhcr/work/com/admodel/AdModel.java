/*
 * Stand-in for the app's ad module, which U3dPlugin reaches by reflection. It only logs that the
 * native ad is closed.
 */
package ndhcr.work.com.admodel;

import android.util.Log;

public class AdModel {
    public static void closeNativeAd() {
        Log.i("AdModel", "closeNativeAd");
    }
}
