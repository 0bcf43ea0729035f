// Stand-in for the Play billing library, under the shrunk names that GooglePlay.java calls:
// no billing service runs here, so this one answers unpaid unless a test sets it to pay.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/** The billing client. */
public class b_2 {
    private static boolean sPaying = false;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final m mPurchasesListener;

    private b_2(m purchasesListener) {
        mPurchasesListener = purchasesListener;
    }

    /** For tests only: whether purchases are paid (true) or cancelled by the user (false, the default). */
    public static void setPaying(boolean paying) {
        sPaying = paying;
    }

    public static a_2 a(Context context) {
        return new a_2();
    }

    /** Connects to the service. */
    public void a(final d listener) {
        mHandler.post(() -> listener.a(new f(0)));
    }

    /** Looks up the products asked for. */
    public void a(o params, final p listener) {
        final List<n> details = new ArrayList<>();
        for (String sku : params.mSkus) {
            details.add(new n(sku));
        }
        mHandler.post(() -> listener.a(new f(0), details));
    }

    /** Starts a purchase; its outcome goes to the purchases listener. */
    public f a(Activity activity, e params) {
        final String sku = params.mSkuDetails.mSku;
        if (sPaying) {
            final j purchase = new j(sku + "." + UUID.randomUUID());
            mHandler.post(() -> mPurchasesListener.a(new f(0), Collections.singletonList(purchase)));
        } else {
            mHandler.post(() -> mPurchasesListener.a(new f(1), null));
        }
        return new f(0);
    }

    /** Consumes a purchase. */
    public void a(final g params, final h listener) {
        mHandler.post(() -> listener.a(new f(0), params.mPurchaseToken));
    }

    /** The client's builder. */
    public static class a_2 {
        private m mListener;

        public a_2 a(m listener) {
            mListener = listener;
            return this;
        }

        /** Pending purchases are enabled: nothing to set here. */
        public a_2 a() {
            return this;
        }

        public b_2 b() {
            return new b_2(mListener);
        }
    }
}
