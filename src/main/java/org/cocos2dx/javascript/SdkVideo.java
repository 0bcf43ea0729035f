/*
 * Keeps a small queue of loaded rewarded ads and plays the oldest on request, reporting to the
 * game script through the JavaScript bridge. onLoad counts load attempts and, after seven without
 * a success, posts "VideoFailed" instead; a successful load appends the ad to listVideo, records
 * its load time in mapLoadTime, and keeps loading while fewer than nCacheVideo ads are cached.
 * showRewardedAd drops ads older than 45 minutes from the head of the queue and shows the first
 * remaining one. On dismissal it relies on bVideoComplete, set by the reward listener, to decide
 * whether "VideoComplete" is sent.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.WeakHashMap;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class SdkVideo {
    private static final String LOG_TAG = "JS:=== SdkVideo ===";
    private AppActivity mAppActivity = null;
    private SdkVideo mSdk = null;
    /**
     * Target queue size: after a success loading continues while fewer than 3 ads are cached, and
     * loadRewardedAd requests only while 3 or fewer are cached.
     */
    private int nCacheVideo = 3;                        //存放可播出的视频
    /**
     * Attempts since the last reset; onLoad increments it even when loadRewardedAd skips the
     * request because the queue is full.
     */
    private int nLoadCount = 0;
    private long nLoadTime = 0;                           //上次广告加载的时间
    private boolean bVideoComplete = false;
    private static final String AD_UNIT_ID = "YOUR_REWARDED_AD_UNIT_ID";
    private ArrayList<RewardedAd> listVideo = new ArrayList<>();
    /**
     * Keys are the ads in listVideo, which holds them strongly, so each queued ad has an entry;
     * the weak keys let entries of removed ads be collected.
     */
    private WeakHashMap<RewardedAd, Long> mapLoadTime = new WeakHashMap<>();     //每个广告加载的时间

    public void init(final AppActivity appActivity) {
        mAppActivity = appActivity;
        mSdk = this;
        mSdk.nLoadCount = 0;
        onLoad();
    }

    //video广告滚动从服务器加载并存储视频广告
    public void onLoad() {
        // Example: starting from 0, a run of failures loads at counts 0 through 6; the eighth call
        // sees 7 and posts "VideoFailed" on the GL thread instead.
        if (mSdk.nLoadCount < 7){
            loadRewardedAd();
            mSdk.nLoadCount ++;
        }else {
            //加载失败，通知游戏脚本
            mAppActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    String js = "Global.GameJni.toJs(\"VideoFailed\")";
                    Cocos2dxJavascriptJavaBridge.evalString(js);
                }
            });
        }
    }

    // 立即播放Video广告，如果Video没有存在则直接重新下载显示
    public void onShow() {
        showRewardedAd();
    }

    //从服务器下载视频广告
    private void loadRewardedAd() {
        // With 3 ads cached a request is still sent, so the queue can reach 4 when a show starts a
        // refill.
        if(mSdk.listVideo.size() <=  mSdk.nCacheVideo){
            // 创建所需的请求对象
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(mAppActivity, AD_UNIT_ID, adRequest, new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.i(LOG_TAG, String.format(
                            "domain: %s, code: %d, message: %s",
                            loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage()));
                    // Each failure goes back through onLoad, which counts it and eventually
                    // reports VideoFailed.
                    mSdk.onLoad();
                }

                @Override
                public void onAdLoaded(RewardedAd rewardedAd) {
                    // 本次广告下载成功
                    mSdk.listVideo.add(rewardedAd);
                    // A success clears the attempt count, and nLoadTime keeps the time of the most
                    // recent load.
                    mSdk.nLoadCount = 0;
                    mSdk.nLoadTime = (new Date()).getTime();
                    mSdk.mapLoadTime.put(rewardedAd, mSdk.nLoadTime);
                    Log.d(LOG_TAG,"视频加载完成时间:" + mSdk.nLoadTime );
                    // A 4th ad does not trigger another load, because this check is strictly below
                    // nCacheVideo.
                    if (mSdk.listVideo.size() < mSdk.nCacheVideo){
                        mSdk.nLoadCount = 0;
                        mSdk.onLoad();                              //继续加载
                    }
                }
            });
        }
    }

    //展示已经下载好的Video广告，如果不存在则直接重新下载显示
    private void showRewardedAd() {
        long currentTime = (new Date()).getTime();
        // 超时（超过45分钟）的广告从缓存中移除，没有广告时重新加载
        while (mSdk.listVideo.size() > 0 && (currentTime - mSdk.mapLoadTime.get(mSdk.listVideo.get(0))) > 2700000L){
            Log.d(LOG_TAG,"广告过期重新加载直接展示广告");
            mSdk.listVideo.remove(0);
        }
        // When nothing is cached a new load chain starts from a zero count and this call returns
        // without showing; a later onShow is needed to play the loaded ad.
        if(mSdk.listVideo.size() == 0){
            Log.d(LOG_TAG,"广告未缓存完成重新加载并直接展示");
            mSdk.nLoadCount = 0;
            onLoad();
            return;
        }

        // Cleared before each show so a reward earned on an earlier ad cannot mark this one
        // complete.
        mSdk.bVideoComplete = false;
        Log.d(LOG_TAG, "开始展示视频");

        // The ad stays in listVideo while it plays and leaves only in the dismiss or failure
        // callback, so the refill started on show still counts it.
        RewardedAd rewardedAd = mSdk.listVideo.get(0);
        rewardedAd.setFullScreenContentCallback(
                new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when ad is shown.
                        Log.d(LOG_TAG, "onAdShowedFullScreenContent");
                        mAppActivity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                String js = "Global.GameJni.toJs('VideoShow')";
                                Cocos2dxJavascriptJavaBridge.evalString(js);
                            }
                        });
                        // The refill starts as soon as the ad is on screen, while it is still in
                        // the queue.
                        mSdk.nLoadCount = 0;
                        mSdk.onLoad();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when ad fails to show.
                        Log.d(LOG_TAG, "onAdFailedToShowFullScreenContent");
                        // The failed ad leaves the queue, the script is told, and loading restarts
                        // from a zero count.
                        mSdk.listVideo.remove(rewardedAd);
                        mAppActivity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                String js = "Global.GameJni.toJs(\"VideoFailed\")";
                                Cocos2dxJavascriptJavaBridge.evalString(js);
                            }
                        });
                        mSdk.nLoadCount = 0;
                        mSdk.onLoad();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when ad is dismissed.
                        // 从缓存中移除已展示的广告，避免再次展示
                        mSdk.listVideo.remove(rewardedAd);
                        Log.d(LOG_TAG,"广告被撤销");
                        // VideoComplete is sent only if onUserEarnedReward fired before dismissal;
                        // otherwise the script gets no further message for this ad.
                        if (mSdk.bVideoComplete){
                            Log.d(LOG_TAG,"领取奖励");
                            mAppActivity.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    String js = "Global.GameJni.toJs('VideoComplete')";
                                    Cocos2dxJavascriptJavaBridge.evalString(js);
                                }
                            });
                        }
                    }
                });
        // The reward listener only sets bVideoComplete; the script is told about the reward from
        // the dismiss callback.
        rewardedAd.show(
                mAppActivity,
                new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {
                        // 处理用户应获得奖励的逻辑。
                        Log.d(LOG_TAG,"The user earned the reward.");
                        mSdk.bVideoComplete  = true;
                    }
                });
    }

}
