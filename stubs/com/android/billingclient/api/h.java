// Stand-in for the Play billing library, under the shrunk names that GooglePlay.java calls:
// no billing service runs here, so this one answers unpaid unless a test sets it to pay.
package com.android.billingclient.api;

/** Hears that a purchase was consumed. */
public interface h {
    void a(f billingResult, String purchaseToken);
}
