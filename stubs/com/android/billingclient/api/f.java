// Stand-in for the Play billing library, under the shrunk names that GooglePlay.java calls:
// no billing service runs here, so this one answers unpaid unless a test sets it to pay.
package com.android.billingclient.api;

/** The result of a call: 0 is OK, 1 cancelled by the user. */
public class f {
    private final int mResponseCode;

    f(int responseCode) {
        mResponseCode = responseCode;
    }

    public int a() {
        return mResponseCode;
    }
}
