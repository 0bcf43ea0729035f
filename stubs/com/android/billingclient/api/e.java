// Stand-in for the Play billing library, under the shrunk names that GooglePlay.java calls:
// no billing service runs here, so this one answers unpaid unless a test sets it to pay.
package com.android.billingclient.api;

/** What a purchase buys. */
public class e {
    final n mSkuDetails;

    private e(n skuDetails) {
        mSkuDetails = skuDetails;
    }

    public static a_2 a() {
        return new a_2();
    }

    public static class a_2 {
        private n mSkuDetails;

        public a_2 a(n skuDetails) {
            mSkuDetails = skuDetails;
            return this;
        }

        public e a() {
            return new e(mSkuDetails);
        }
    }
}
