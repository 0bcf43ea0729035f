// Stand-in for the Google Mobile Ads SDK: no ad service runs here. Loads fill with a blank ad
// unless a test sets them to fail; every answer comes later on the main looper.
// This class holds what the stand-in's ads share; the SDK has no such class.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class MobileAdsStandIn {
    public static final String DOMAIN = "com.google.android.gms.ads";
    private static boolean sFill = true;
    static boolean sShow = true;

    private MobileAdsStandIn() {
    }

    /** For tests only: whether loads fill (true, the default) or fail with no fill. */
    public static void setFill(boolean fill) {
        sFill = fill;
    }

    /** For tests only: whether shows succeed (true, the default) or fail as when the app is not in the foreground. */
    public static void setShow(boolean show) {
        sShow = show;
    }

    /** Answers a load later: with the ad, or with a no-fill error. */
    public static <AdT> void answerLoad(final AdLoadCallback<AdT> callback, final AdT ad) {
        post(() -> {
            if (sFill) {
                callback.onAdLoaded(ad);
            } else {
                callback.onAdFailedToLoad(new LoadAdError(3, "No fill.", DOMAIN));
            }
        });
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
