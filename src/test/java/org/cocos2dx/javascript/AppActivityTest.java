/*
 * Drives AppActivity under Robolectric and checks its helpers only through what they log: each
 * helper's tag, the script bridge's log of messages sent to the game, and Adjust's log of queued
 * events. Billing and ad answers are posted to the main looper, so each step is followed by idling
 * that looper before counting. The static switches for paying, filling and showing are reset after
 * each test, so one test's failure settings do not carry into the next.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.android.billingclient.api.b_2;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAdsStandIn;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private static final String GAME = Cocos2dxJavascriptJavaBridge.LOG_TAG;
    private static final String BANNER = "JS:=== SdkBanneer ===";
    private static final String INTERSTITIAL = "JS:=== SdkInterstitial ===";
    private static final String OPEN = "JS:=== SdkOpen ===";
    private static final String VIDEO = "JS:=== SdkVideo ===";
    private AppActivity mActivity;

    @After
    public void tearDown() {
        b_2.setPaying(false);
        MobileAdsStandIn.setFill(true);
        MobileAdsStandIn.setShow(true);
    }

    /** Shows with the app out of the foreground, so that the ad fails to show, then comes back. */
    private static void failToShow(Runnable show) {
        MobileAdsStandIn.setShow(false);
        show.run();
        idle();
        MobileAdsStandIn.setShow(true);
    }

    private void start() {
        // INTERNET is granted when the app is installed
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        // setup() runs create, start and resume, so every helper's init has run; the idle then
        // delivers their posted loads and the billing connection.
        mActivity = Robolectric.buildActivity(AppActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Matches by prefix, so a message with trailing details still counts.
     */
    private static int count(String tag, String start) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(start)) {
                n++;
            }
        }
        return n;
    }

    private static boolean adjustHas(String event) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Adjust")) {
            if (item.msg.startsWith("Added package") && item.msg.endsWith("(" + event + ")")) {
                return true;
            }
        }
        return false;
    }

    /** Adjust queues events on its own thread, logging "Added package N (event...)". */
    private static boolean adjustQueued(String event) throws InterruptedException {
        // Polls up to 100 times at 100 ms, about 10 seconds at most, because Adjust queues on its
        // own thread, which idling the looper does not drive.
        for (int i = 0; i < 100 && !adjustHas(event); i++) {
            Thread.sleep(100);
        }
        return adjustHas(event);
    }

    private AdView banner() {
        ViewGroup content = mActivity.findViewById(android.R.id.content);
        // The content view holds the engine's frame layout, and its first child is taken to be the
        // banner.
        return (AdView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void startsTheFiveParts() {
        start();
        // The banner stays hidden after loading until the game asks to show it.
        assertEquals(View.INVISIBLE, banner().getVisibility());
        assertEquals(7, mActivity.mGooglePlay.skuDetailsList.size());
        assertEquals(1, count(BANNER, "加载完成"));
        assertEquals(1, count(INTERSTITIAL, "onAdLoaded"));
        assertEquals(1, count(OPEN, "开屏加载成功"));
        // The video helper is expected to log three completed loads at start, against one for each
        // other ad.
        assertEquals(3, count(VIDEO, "视频加载完成时间"));
    }

    @Test
    public void buyingPaysOnlyWhenPaid() throws InterruptedException {
        start();
        mActivity.mGooglePlay.payBuy(0);
        idle();
        // Purchases default to cancelled, so buying product 0 sends nothing to the game.
        assertEquals(0, count(GAME, "Global.GameJni.toJs(\"GooglePlay\")"));

        b_2.setPaying(true);
        mActivity.mGooglePlay.payBuy(6);
        idle();
        assertEquals(1, count(GAME, "Global.GameJni.toJs(\"GooglePlay\")"));
        // Product 6 is expected to reach Adjust as 'vip' at 9.99 EUR once the purchase is paid.
        assertTrue(adjustQueued("event(9.99000 EUR, 'vip')"));
        // Adjust queues in order: the unpaid coin_1 would stand before vip
        assertFalse(adjustHas("event(1.99000 EUR, 'coin_1')"));
    }

    @Test
    public void bannerShowsHidesAndReloadsOnTap() {
        start();
        mActivity.mSdkBanneer.onShow();
        assertEquals(View.VISIBLE, banner().getVisibility());
        mActivity.mSdkBanneer.onHide();
        assertEquals(View.INVISIBLE, banner().getVisibility());
        // A tap opens, clicks and closes the banner, and the helper reloads, raising completed
        // loads from 1 to 2.
        banner().performClick();
        idle();
        assertEquals(2, count(BANNER, "加载完成"));
    }

    @Test
    public void interstitialShowsOnceLoaded() throws InterruptedException {
        start();
        mActivity.mSdkInterstitial.onShow();
        idle();
        assertEquals(1, count(INTERSTITIAL, "The ad was shown."));
        // Showing uses up the ad and starts a fresh load, so loads go from 1 to 2.
        assertEquals(2, count(INTERSTITIAL, "onAdLoaded"));
        assertTrue(adjustQueued("event'ad_c_onecpa'"));

        // an ad that failed to show is dropped for a new one
        failToShow(mActivity.mSdkInterstitial::onShow);
        // This show uses the replacement loaded after the failed one.
        mActivity.mSdkInterstitial.onShow();
        idle();
        assertEquals(2, count(INTERSTITIAL, "The ad was shown."));

        // With fills off, the first show still uses the ad already loaded and its reload fails;
        // the second finds no ad, so shows rise only from 2 to 3.
        MobileAdsStandIn.setFill(false);
        mActivity.mSdkInterstitial.onShow();
        idle();
        mActivity.mSdkInterstitial.onShow();
        idle();
        assertEquals(3, count(INTERSTITIAL, "The ad was shown."));
    }

    @Test
    public void appOpenAdShowsUntilClosed() throws InterruptedException {
        start();
        mActivity.mSdkOpen.onShow();
        idle();
        assertEquals(1, count(OPEN, "onAdShowedFullScreenContent"));
        assertTrue(adjustQueued("event'ad_k_one'"));

        // Nothing reloads after a dismissal, so this show is refused at once, which is why the
        // check needs no idle.
        mActivity.mSdkOpen.onShow();
        assertEquals(1, count(OPEN, "Can not show ad."));
        mActivity.mSdkOpen.onLoad();
        idle();
        mActivity.mSdkOpen.onShow();
        idle();
        assertEquals(2, count(OPEN, "onAdShowedFullScreenContent"));

        // Load, then fail to show; a new load must replace the failed ad for the third show to
        // succeed.
        mActivity.mSdkOpen.onLoad();
        idle();
        failToShow(mActivity.mSdkOpen::onShow);
        mActivity.mSdkOpen.onLoad();
        idle();
        mActivity.mSdkOpen.onShow();
        idle();
        assertEquals(3, count(OPEN, "onAdShowedFullScreenContent"));
    }

    @Test
    public void rewardedVideoTellsTheGame() {
        start();
        mActivity.mSdkVideo.onShow();
        idle();
        // One show both announces the video and reports completion, since the reward comes before
        // dismissal; loads rise from 3 to 4 as the shown ad is replaced.
        assertEquals(1, count(GAME, "Global.GameJni.toJs('VideoShow')"));
        assertEquals(1, count(GAME, "Global.GameJni.toJs('VideoComplete')"));
        assertEquals(4, count(VIDEO, "视频加载完成时间"));

        failToShow(mActivity.mSdkVideo::onShow);
        assertEquals(1, count(GAME, "Global.GameJni.toJs(\"VideoFailed\")"));
    }

    @Test
    public void failedLoadsStopAfterTheirTries() {
        // With fill off before start, every initial load fails and is retried; each failure logs a
        // line beginning "domain:", so these are the expected totals of tries.
        MobileAdsStandIn.setFill(false);
        start();
        assertEquals(8, count(BANNER, "domain:"));
        assertEquals(8, count(INTERSTITIAL, "domain:"));
        assertEquals(7, count(OPEN, "domain:"));
        assertEquals(7, count(VIDEO, "domain:"));
        // Only one VideoFailed reaches the game despite all the failed rewarded loads.
        assertEquals(1, count(GAME, "Global.GameJni.toJs(\"VideoFailed\")"));

        MobileAdsStandIn.setFill(true);
        // After the retries have stopped, a show with fill restored starts loading again, reaching
        // three completed loads.
        mActivity.mSdkVideo.onShow();
        idle();
        assertEquals(3, count(VIDEO, "视频加载完成时间"));
    }
}
