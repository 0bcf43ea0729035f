/*
 * Places an adaptive banner ad in the given FrameLayout and keeps it loaded, leaving its
 * visibility to onShow and onHide. init builds the AdView with the size from getAdSize, positions
 * it from the real screen metrics, adds it hidden, installs the listener and issues the first
 * load. The listener retries failed loads through onLoad, resets the failure count on success, and
 * requests a fresh ad after a click.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class SdkBanneer {
    private static final String LOG_TAG = "JS:=== SdkBanneer ===";
    private AppActivity mAppActivity = null;
    private SdkBanneer mSdk = null;
    private static final String AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
    private AdView mAdView = null;
    /**
     * Failed loads in a row; onAdLoaded resets it to 0.
     */
    private int nLoadCount = 0;

    public void init(final AppActivity appActivity, FrameLayout frameLayout) {
        mAppActivity = appActivity;
        mSdk = this;
        mAdView = new AdView(mAppActivity);
        AdSize adSize = getAdSize();
        mAdView.setAdSize(adSize);
        mAdView.setAdUnitId(AD_UNIT_ID);
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        // From API 17 getRealMetrics gives the full display size including system bars; older
        // versions fall back to getMetrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            WindowManager windowManager = (WindowManager)mAppActivity.getSystemService(Context.WINDOW_SERVICE);
            Display display=windowManager.getDefaultDisplay();
            display.getRealMetrics(displayMetrics);
        }else {
            WindowManager windowManager = (WindowManager)mAppActivity.getSystemService(Context.WINDOW_SERVICE);
            Display display=windowManager.getDefaultDisplay();
            display.getMetrics(displayMetrics);
        }
        // The larger side is taken whatever the orientation. Example: 1080x2340 gives 2340, so Y =
        // 2340 / 2 - 55 = 1115 pixels, using integer division.
        int intScreenWidth  =  Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
        mAdView.setY(intScreenWidth / 2 - 55);
        // The banner starts hidden and a finished load does not change that; only onShow makes it
        // visible.
        mAdView.setVisibility(View.INVISIBLE);
        frameLayout.addView(mAdView);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d(LOG_TAG,"加载完成");
                mSdk.nLoadCount = 0;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.i(LOG_TAG, String.format(
                        "domain: %s, code: %d, message: %s",
                        adError.getDomain(), adError.getCode(), adError.getMessage()));
                // The check runs before the retry and the increment after it, so counts 0 through
                // 6 allow seven retries after a run of failures; at 7 no further retry is made
                // here.
                if (mSdk.nLoadCount <  7){
                    mSdk.onLoad();
                    mSdk.nLoadCount ++ ;
                }
            }

            @Override
            public void onAdOpened() {
                Log.d(LOG_TAG,"当广告打开覆盖时要执行的代码");
            }

            @Override
            public void onAdClicked() {
                Log.d(LOG_TAG,"当用户点击广告时要执行的代码");
                // A click requests a new ad for the same view, and this reload is not counted.
                mSdk.onLoad();
            }

            @Override
            public void onAdClosed() {
                Log.d(LOG_TAG,"点击广告后，点击应用程序");
            }
        });
        onLoad();
    }

    public void onLoad() {
        AdRequest adRequest = new AdRequest.Builder().build();         // 创建加载广告的请求
        mAdView.loadAd(adRequest);
    }

    public void onShow() {
        mAdView.setVisibility(View.VISIBLE);
    }

    public void onHide() {
        mAdView.setVisibility(View.INVISIBLE);
    }

    private AdSize getAdSize() {
        // 根据当前设备的屏幕宽度确定一个自适应尺寸，保证广告展开之后的宽度能够铺满整个屏幕
        Display display = mAppActivity.getWindowManager().getDefaultDisplay();         // 首先获取屏幕可用宽度（以像素为单位）
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Unlike init, this uses getMetrics, so the width is the window's usable width.
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Example: 1080 px at density 2.75 gives 392.7, truncated to 392 dp.
        int adWidth = (int) (widthPixels / density);         // 将宽度从像素转换为设备独立像素（dp）
        // 获取适应当前屏幕方向的自适应尺寸
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mAppActivity, adWidth);
    }
}
