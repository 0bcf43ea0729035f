// Stand-in for the Play billing library, under the shrunk names that GooglePlay.java calls:
// no billing service runs here, so this one answers unpaid unless a test sets it to pay.
package com.android.billingclient.api;

/** Which purchase to consume. */
public class g {
    final String mPurchaseToken;

    private g(String purchaseToken) {
        mPurchaseToken = purchaseToken;
    }

    public static a_2 a() {
        return new a_2();
    }

    public static class a_2 {
        private String mPurchaseToken;

        public a_2 a(String purchaseToken) {
            mPurchaseToken = purchaseToken;
            return this;
        }

        public g a() {
            return new g(mPurchaseToken);
        }
    }
}
