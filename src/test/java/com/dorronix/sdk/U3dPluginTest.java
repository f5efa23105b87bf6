/*
 * Calls U3dPlugin's static entry points under Robolectric and checks their effects through the
 * activity and through the log lines that AdNetwork, UnityPlayer and AdModel write under their own
 * tags. Each test first starts the launcher activity so the shared activity reference and the
 * channel settings exist. The expected strings therefore depend on the packaged channel.json.
 */
package com.dorronix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import d.e.b.MainActivity;
import d.e.c.a.SdkState;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class U3dPluginTest {
    private MainActivity activity;

    @Before
    public void startApp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns the messages for one tag in logged order, so comparing whole lists checks both order
     * and that nothing else was logged.
     */
    private static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** Waits for a message that a worker thread sends to Unity. */
    private static void awaitUnity(String message) throws InterruptedException {
        // Polls every 10 ms for at most 500 rounds, about five seconds, before the final assertion
        // reports the whole Unity log.
        for (int i = 0; i < 500 && !logged("Unity").contains(message); i++) {
            Thread.sleep(10);
        }
        assertTrue(logged("Unity").toString(), logged("Unity").contains(message));
    }

    @Test
    public void bannerShowsAtTopAndCloses() {
        U3dPlugin.U3dCallIOS("104", "", "");
        U3dPlugin.U3dCallIOS("112", "", "");
        assertEquals(List.of("show banner at Top", "close banner"), logged("AdNetwork"));
    }

    @Test
    public void rewardVideoShows() {
        U3dPlugin.U3dCallIOS("55", "", "");
        assertEquals(List.of("show reward video 1"), logged("AdNetwork"));
    }

    @Test
    public void id126ShowsBannerAndInterstitial() {
        U3dPlugin.U3dCallIOS("126", "", "");
        assertEquals(List.of("show banner at Top", "show interstitial 1"), logged("AdNetwork"));
    }

    @Test
    public void id111FinishesTheActivity() {
        U3dPlugin.U3dCallIOS("111", "", "");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void id800Sends801() {
        U3dPlugin.U3dCallIOS("800", "", "");
        // Checked at once, so the 801 reply is expected on the calling thread rather than from a
        // worker.
        assertEquals(List.of("UnityCallSDK.SDKCallU3D: 801"), logged("Unity"));
    }

    @Test
    public void unknownIdSetsInitializedAndShowsNothing() {
        // Cleared first because the flag is static and an earlier test may already have set it.
        SdkState.initialized = false;
        U3dPlugin.U3dCallIOS("7", "", "");
        assertTrue(SdkState.initialized);
        assertEquals(List.of(), logged("AdNetwork"));
        assertEquals(List.of(), logged("Unity"));
    }

    @Test
    public void closeAdReachesTheAdModule() {
        U3dPlugin.U3dCallCloseAd("1", "", "");
        assertEquals(List.of("closeNativeAd"), logged("AdModel"));
    }

    @Test
    public void gameProgressJoinsContentAndEvent() {
        U3dPlugin.getGameProgress("1", "lv3", "win");
        // get(0) needs at least one entry under that tag; the suffix shows content and event
        // joined with an underscore.
        assertTrue(logged("com.cyn0s.sldtkh: ").get(0).endsWith("lv3_win"));
    }

    @Test
    public void backStringComesFromTheChannelSettings() {
        assertEquals("1,30,0,60", U3dPlugin.U3dCallIOSBackString("104", "", ""));
        assertEquals("1,45,3,60", U3dPlugin.U3dCallIOSBackString("55", "", ""));
        // An id with no settings still yields four comma-separated fields with the first empty,
        // while 600 yields a single value.
        assertEquals(",0,0,60", U3dPlugin.U3dCallIOSBackString("999", "", ""));
        assertEquals("30027114", U3dPlugin.U3dCallIOSBackString("600", "", ""));
    }

    @Test
    public void getAndReSendsTheStateLater() throws InterruptedException {
        // The id comes back at once while the state JSON is expected later from another thread,
        // hence the wait.
        assertEquals("104", U3dPlugin.getAndRe("104", "", ""));
        awaitUnity("UnityCallSDK.ThreadGetState: "
                + "{\"id\":\"104\",\"state\":\"1\",\"timeInterval\":\"30\",\"totalClickTime\":\"0\",\"act\":\"60\"}");
    }

    @Test
    public void adRpbIsSentOnlyWhereTheRangeIs1() throws InterruptedException {
        // Both sends are made before either wait, and each message is awaited separately, so their
        // arrival order does not matter.
        U3dPlugin.SendMessage("104", "i", "t", "m");
        U3dPlugin.SendMessage("106", "i", "t", "m");
        awaitUnity("UnityCallSDK.GetImageBytes: "
                + "{\"id\":\"104\",\"title\":\"t\",\"message\":\"m\",\"image\":\"i\",\"adRPB\":\"0.85\"}");
        awaitUnity("UnityCallSDK.GetImageBytes: "
                + "{\"id\":\"106\",\"title\":\"t\",\"message\":\"m\",\"image\":\"i\",\"adRPB\":\"\"}");
    }

    @Test
    public void showCompanyNameSendsIt() {
        U3dPlugin.showCompanyName();
        assertEquals(List.of("UnityCallSDK.GetCompanyName: Sldtkh Games"), logged("Unity"));
    }

    @Test
    public void orInitTurnsTrueWhenTheAppStarts() {
        // Cleared first so the assertion proves the second startApp call set it again.
        ChannelTool.orInit = false;
        startApp();
        assertTrue(U3dPlugin.getORInit());
    }
}
