// Stand-in for the Play billing library, under the shrunk names that GooglePlay.java calls:
// no billing service runs here, so this one answers unpaid unless a test sets it to pay.
package com.android.billingclient.api;

/** Hears of the connection to the service. */
public interface d {
    void a(f billingResult);

    void a();
}
