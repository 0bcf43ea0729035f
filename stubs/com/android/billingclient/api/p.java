// Stand-in for the Play billing library, under the shrunk names that GooglePlay.java calls:
// no billing service runs here, so this one answers unpaid unless a test sets it to pay.
package com.android.billingclient.api;

import java.util.List;

/** Hears of the products looked up. */
public interface p {
    void a(f billingResult, List<n> skuDetailsList);
}
