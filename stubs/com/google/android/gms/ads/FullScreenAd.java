// Stand-in for the Google Mobile Ads SDK: no ad service runs here. Loads fill with a blank ad
// unless a test sets them to fail; every answer comes later on the main looper.
// This class holds what the interstitial, app-open and rewarded ads share; the SDK has no such class.
package com.google.android.gms.ads;

import android.app.Activity;

import com.google.android.gms.ads.rewarded.RewardItem;

public abstract class FullScreenAd {
    private FullScreenContentCallback mCallback = new FullScreenContentCallback() {
    };
    private boolean mShown = false;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        mCallback = callback;
    }

    /** Shows the ad once, to a viewer who watches it and closes it; a rewarded ad rewards the viewer.
     *  An ad that failed to show is not shown later. */
    protected void show(Activity activity, final OnUserEarnedRewardListener rewardListener) {
        final boolean shownBefore = mShown;
        mShown = true;
        MobileAdsStandIn.post(() -> {
            if (shownBefore) {
                mCallback.onAdFailedToShowFullScreenContent(
                        new AdError(1, "The ad has already been shown.", MobileAdsStandIn.DOMAIN));
                return;
            }
            if (!MobileAdsStandIn.sShow) {
                mCallback.onAdFailedToShowFullScreenContent(
                        new AdError(3, "The app is not in the foreground.", MobileAdsStandIn.DOMAIN));
                return;
            }
            mCallback.onAdShowedFullScreenContent();
            if (rewardListener != null) {
                rewardListener.onUserEarnedReward(new RewardItem());
            }
            mCallback.onAdDismissedFullScreenContent();
        });
    }
}
