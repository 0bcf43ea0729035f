/*
 * Loads one portrait app-open ad and shows it on request. onLoad fetches only while fewer than
 * seven loads in a row have failed, and fetchAd skips the request when an ad is already held.
 * showAdIfAvailable refuses while another app-open ad is showing or none is held; otherwise it
 * attaches a callback that tracks the showing state and clears the ad on dismissal or show
 * failure. Nothing here starts a new load after a show, so the caller must call onLoad again.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class SdkOpen {
    private static final String LOG_TAG = "JS:=== SdkOpen ===";
    private AppActivity mAppActivity = null;
    private AppOpenAd appOpenAd = null;
    private SdkOpen mSdk = null;
    private static final String AD_UNIT_ID = "YOUR_APP_OPEN_AD_UNIT_ID";
    /**
     * Static, so every SdkOpen instance shares it; set when an ad reports it was shown and cleared
     * on dismissal.
     */
    private static boolean isShowingAd = false;
    /**
     * Failed loads in a row; only onAdLoaded resets it.
     */
    private int nLoadCount = 0;

    private AppOpenAd.AppOpenAdLoadCallback loadCallback;

    public void init(final AppActivity appActivity) {
        mAppActivity = appActivity;
        mSdk = this;
        onLoad();
    }

    //加载
    public void onLoad() {
        // Example: a chain of failures fetches at counts 0 through 6; at 7 this call does nothing,
        // and only a successful load resets the count.
        if (mSdk.nLoadCount < 7){
            fetchAd();
        }
    }

    // 展示一个开屏广告
    public void onShow() {
        Log.d(LOG_TAG, "展示开屏");
        showAdIfAvailable();
    }

    //显示开屏
    private void showAdIfAvailable() {
        // Both conditions must pass: a second ad is not shown over one already showing, and an
        // empty reference returns early.
        if (isShowingAd || !isAdAvailable()) {
            Log.d(LOG_TAG, "Can not show ad.");
            return;
        }
        Log.d(LOG_TAG, "Will show ad.");
        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Set the reference to null so isAdAvailable() returns false.
                        mSdk.appOpenAd = null;
                        isShowingAd = false;
                        Log.i(LOG_TAG, "Set the reference to null so isAdAvailable() returns false.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.i(LOG_TAG, String.format(
                                "domain: %s, code: %d, message: %s",
                                adError.getDomain(), adError.getCode(), adError.getMessage()));
                        // Only the ad reference is dropped here, so the next onShow reports that
                        // no ad is available; isShowingAd is left as it was.
                        mSdk.appOpenAd = null;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        isShowingAd = true;
                        Log.i(LOG_TAG,"onAdShowedFullScreenContent");
                        AppActivity.onEventObject("ad_k_one");
                    }
                };
        // The callback is attached before show so the shown, dismissed and failure events reach
        // it.
        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        appOpenAd.show(mAppActivity);
    }

    //拉取开屏
    private void fetchAd() {
        // An ad already held is kept rather than replaced by a new request.
        if (isAdAvailable()){
            return;
        }
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad){
                mSdk.appOpenAd = ad;
                mSdk.nLoadCount = 0;
                Log.d(LOG_TAG, "开屏加载成功");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i(LOG_TAG, String.format(
                        "domain: %s, code: %d, message: %s",
                        loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage()));
                // Each failure raises the count and goes back through onLoad, which stops the
                // chain once the count reaches 7.
                mSdk.nLoadCount ++ ;
                mSdk.onLoad();
            }
        };
            AdRequest request = getAdRequest();         // 创建请求以加载广告
            AppOpenAd.load(
                    mAppActivity, AD_UNIT_ID, request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    private AdRequest getAdRequest(){
        return new AdRequest.Builder().build();
    }

    //看看广告是否可用
    private boolean isAdAvailable(){
        return appOpenAd != null;
    }

}
