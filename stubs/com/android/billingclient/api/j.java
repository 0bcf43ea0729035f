// Stand-in for the Play billing library, under the shrunk names that GooglePlay.java calls:
// no billing service runs here, so this one answers unpaid unless a test sets it to pay.
package com.android.billingclient.api;

/** A purchase. */
public class j {
    private final String mPurchaseToken;

    j(String purchaseToken) {
        mPurchaseToken = purchaseToken;
    }

    public String b() {
        return mPurchaseToken;
    }
}
