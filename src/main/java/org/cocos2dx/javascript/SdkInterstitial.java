/*
 * Keeps one interstitial ad loaded and shows it on request. init starts the first load; a
 * successful load stores the ad in mInterstitialAd and resets nLoadCount, while a failure clears
 * the reference and retries. onShow displays the stored ad only when one exists. Once the ad
 * reports that it was shown or failed to show, the reference is cleared and a new load begins.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class SdkInterstitial {
    private static final String LOG_TAG = "JS:=== SdkInterstitial ===";
    private AppActivity mAppActivity = null;
    private SdkInterstitial mSdk = null;
    private static final String AD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";       //插屏广告ID
    private InterstitialAd mInterstitialAd;
    /**
     * Failures since the last successful load; only onAdLoaded resets it.
     */
    private int nLoadCount = 0;

    public void init(final AppActivity appActivity) {
        mAppActivity = appActivity;
        mSdk = this;
        onLoad();
    }

    // 加载一个插页式广告
    public void onLoad() {
        loadInterstitialAd();
    }

    // 展示一个插页式广告
    public void onShow() {
        showInterstitial();
    }

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(mAppActivity, AD_UNIT_ID, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.

                        mInterstitialAd = interstitialAd;
                        Log.i(LOG_TAG, "onAdLoaded");
                        mSdk.nLoadCount = 0;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.i(LOG_TAG, String.format(
                                "domain: %s, code: %d, message: %s",
                                loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage()));
                        // With the reference cleared, onShow does nothing until a later load
                        // succeeds.
                        mInterstitialAd = null;
                        // The increment comes before the retry, so counts 1 through 7 give seven
                        // retries; an explicit onLoad still loads at count 7, but its failure is
                        // not retried.
                        if (mSdk.nLoadCount < 7){
                            mSdk.nLoadCount ++ ;
                            mSdk.onLoad();
                        }
                    }
                });
    }

    private void showInterstitial() {
        // With no loaded ad the call returns silently, and no load is started from here.
        if (mInterstitialAd != null) {
            // Show the ad.
            mInterstitialAd.show(mAppActivity);
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    Log.i(LOG_TAG,"The ad was dismissed.");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Log.i(LOG_TAG, String.format(
                            "domain: %s, code: %d, message: %s",
                            adError.getDomain(), adError.getCode(), adError.getMessage()));
                    mInterstitialAd = null;
                    // A failed show also discards the ad and starts loading another.
                    mSdk.onLoad();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    mInterstitialAd = null;
                    Log.i(LOG_TAG,"The ad was shown.");
                    // The reference was cleared just above so this ad is not shown twice, and a
                    // replacement load starts at once.
                    mSdk.onLoad();
                    // The event name is passed to AppActivity.onEventObject after each shown
                    // interstitial.
                    AppActivity.onEventObject("ad_c_onecpa");
                }
            });
        }
    }

}
