/*
 * Starts Adjust in its sandbox environment, then creates and initialises the billing, banner,
 * interstitial, app-open and rewarded-video helpers in that order, keeping each in a public field
 * so other code can reach them. The activity's resume and pause are forwarded to Adjust, and a
 * static method reports named events to it.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    private static final String LOG_TAG = "JS:=== AppActivity ===";
    private static final String ADJUST_APP_TOKEN = "YOURAPPTOKEN";     //Adjust的应用令牌（12个字符）
    public GooglePlay mGooglePlay = null;
    public SdkBanneer mSdkBanneer = null;
    public SdkInterstitial mSdkInterstitial = null;
    public SdkOpen mSdkOpen = null;
    public SdkVideo mSdkVideo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(LOG_TAG, "onCreate: start Adjust");
        AdjustConfig config = new AdjustConfig(this, ADJUST_APP_TOKEN, AdjustConfig.ENVIRONMENT_SANDBOX);
        config.setLogLevel(LogLevel.DEBUG);             //沙盒中记录每个打点事件
        Adjust.onCreate(config);
        Log.d(LOG_TAG, "onCreate: start billing");
        mGooglePlay = new GooglePlay();
        mGooglePlay.init(this);
        Log.d(LOG_TAG, "onCreate: start banner");
        mSdkBanneer = new SdkBanneer();
        // mFrameLayout is created by the superclass's onCreate, so the banner's init must come
        // after super.onCreate() or it would receive null.
        mSdkBanneer.init(this, mFrameLayout);
        Log.d(LOG_TAG, "onCreate: start interstitial");
        mSdkInterstitial = new SdkInterstitial();
        mSdkInterstitial.init(this);
        Log.d(LOG_TAG, "onCreate: start app-open ad");
        mSdkOpen = new SdkOpen();
        mSdkOpen.init(this);
        Log.d(LOG_TAG, "onCreate: start rewarded video");
        mSdkVideo = new SdkVideo();
        mSdkVideo.init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Adjust tracks sessions from these forwarded resume and pause calls.
        Adjust.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Adjust.onPause();
    }

    //打点：把事件报给Adjust
    public static void onEventObject(String eventName) {
        // Static so it can be called without the activity instance; the name goes straight into
        // AdjustEvent as its event token, so callers pass Adjust tokens such as 'ad_k_one'.
        Log.d(LOG_TAG, "onEventObject: " + eventName);
        Adjust.trackEvent(new AdjustEvent(eventName));
    }
}
