// Stand-in for the Google Mobile Ads SDK: no ad service runs here. Loads fill with a blank ad
// unless a test sets them to fail; every answer comes later on the main looper.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
