// Stand-in for the Google Mobile Ads SDK: no ad service runs here. Loads fill with a blank ad
// unless a test sets them to fail; every answer comes later on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** A banner: a blank grey strip of its size. */
public class AdView extends View {
    private AdSize mAdSize = null;
    private AdListener mAdListener = new AdListener() {
    };

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdSize(AdSize adSize) {
        mAdSize = adSize;
    }

    /** The stand-in serves every unit alike. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        MobileAdsStandIn.answerLoad(new AdLoadCallback<AdView>() {
            @Override
            public void onAdLoaded(AdView ad) {
                mAdListener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mAdListener.onAdFailedToLoad(loadAdError);
            }
        }, this);
    }

    /** A tap opens the ad and returns to the app. */
    @Override
    public boolean performClick() {
        super.performClick();
        MobileAdsStandIn.post(() -> {
            mAdListener.onAdOpened();
            mAdListener.onAdClicked();
            mAdListener.onAdClosed();
        });
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension((int) (mAdSize.mWidth * density), (int) (mAdSize.mHeight * density));
    }
}
