/*
 * Launcher activity that publishes itself through ActivityHolder and loads channel.json when
 * created, then passes quit and ad requests straight to finish() and AdNetwork.
 */
package d.e.b;

import android.app.Activity;
import android.os.Bundle;

import adnetwork.AdNetwork;

import com.dorronix.sdk.ChannelTool;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each creation replaces the shared reference with the newest instance.
        ActivityHolder.mActivity = this;
        ChannelTool.load(this);
    }

    public void quit() {
        finish();
    }

    public void showBannerAd(String position) {
        AdNetwork.showBanner(position);
    }

    public void closeBannerAd() {
        AdNetwork.closeBanner();
    }

    public void showRewardVideoAd(int number) {
        AdNetwork.showRewardVideo(number);
    }

    public void showInterstitialAd(int number) {
        AdNetwork.showInterstitial(number);
    }
}
