// Stand-in for the Play billing library, under the shrunk names that GooglePlay.java calls:
// no billing service runs here, so this one answers unpaid unless a test sets it to pay.
package com.android.billingclient.api;

import java.util.List;

/** What products to look up. */
public class o {
    final List<String> mSkus;

    private o(List<String> skus) {
        mSkus = skus;
    }

    public static a_2 a() {
        return new a_2();
    }

    public static class a_2 {
        private List<String> mSkus;

        public a_2 a(List<String> skus) {
            mSkus = skus;
            return this;
        }

        /** The product type: only in-app products are sold here. */
        public a_2 a(String type) {
            return this;
        }

        public o a() {
            return new o(mSkus);
        }
    }
}
