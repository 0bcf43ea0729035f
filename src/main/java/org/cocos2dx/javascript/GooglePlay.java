/*
 * Connects to the billing library, looks up the seven in-app product ids, starts a purchase for a
 * chosen index, and after a successful purchase reports revenue to Adjust and tells the game
 * script. init must run first: it installs the purchase listener, builds billingClient and, once
 * the connection callback reports code 0, stores the queried product details in skuDetailsList.
 * payBuy then picks an entry of that list by index and records the index in nPayID. Purchases
 * reaching the listener go to handlePurchase, whose success callback reads nPayID to choose the id
 * and price it reports.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.android.billingclient.api.b_2;
import com.android.billingclient.api.d;
import com.android.billingclient.api.e;
import com.android.billingclient.api.f;
import com.android.billingclient.api.g;
import com.android.billingclient.api.h;
import com.android.billingclient.api.j;
import com.android.billingclient.api.m;
import com.android.billingclient.api.n;
import com.android.billingclient.api.o;
import com.android.billingclient.api.p;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class GooglePlay {
    private static final String LOG_TAG = "JS:=== GooglePlay ===";
    private AppActivity mAppActivity = null;
    private GooglePlay mPay = null;
    /**
     * Index into arrPayID, arrPayPrice and skuDetailsList; only payBuy sets it, so a later
     * purchase callback always sees the index of the most recent payBuy call.
     */
    private int nPayID = 0;                 //当前购买的商品ID
    /**
     * Stays unset until the product query started in init answers; payBuy reads entries from it by
     * index.
     */
    List<n> skuDetailsList;
    n skuDetails;
    private b_2 billingClient;
    private m purchasesUpdatedListener;

    //商品id
    private static final String arrPayID[] = {"coin_1",
            "coin_2",
            "coin_3",
            "coin_4",
            "coin_5",
            "noads",
            "vip"};
    //对应的价格
    private static final double arrPayPrice[] = {1.99,
            3.99,
            6.99,
            16.99,
            36.99,
            2.99,
            9.99};

    //onCreate中调用，所有支付的初始化
    public void init(final AppActivity appActivity) {
        mAppActivity = appActivity;
        // mPay is this same object, so every mPay.field access below reads this instance's own
        // fields.
        mPay = this;
        purchasesUpdatedListener = new m() {

            @Override
            public void a(f billingResult, List<j> purchases) {
                int responseCode = billingResult.a();
                // Any other code, or a null list, is ignored: no purchase is handled and nothing
                // is reported to the script.
                if (responseCode == 0 && purchases != null) {
                    for (j purchase : purchases) {
                        handlePurchase(purchase);
                    }
                }
            }
        };

        Log.d(LOG_TAG, "onCreate: 初始化支付");
        billingClient = b_2.a(mAppActivity).a(purchasesUpdatedListener).a().b();
        Log.d("JS:===", "onCreate: 与Google play 建立联系");
        billingClient.a(new d() {
            @Override
            public void a(f billingResult) {
                // Only a code of 0 starts the product query; on any other code skuDetailsList is
                // never filled.
                if (billingResult.a() == 0) {
                    // The BillingClient is ready. You can query purchases here.
                    Log.d("===", "BillingClient已经准备好了。您可以在这里查询购买情况。");
                    Log.d("===", "onCreate: 查询可售商品");

                    List<String> skuList = new ArrayList<String>();
                    for (int i = 0; i < arrPayID.length; i++) {
                        skuList.add(arrPayID[i]);
                    }
                    o.a_2 skuDetailsParams = o.a();
                    skuDetailsParams.a(skuList).a("inapp");
                    // The query sends all seven ids from arrPayID with type "inapp", and the list
                    // handed to the callback replaces skuDetailsList.
                    billingClient.a(skuDetailsParams.a(), new p() {

                        @Override
                        public void a(f billingResult, List<n> skuDetailsList) {
                            // Process the result.
                            mPay.skuDetailsList = skuDetailsList;
                        }
                    });
                    Log.d("===", "onCreate: 通过调用querySkuDetailsAsync（）检索“skuDetails”的值。");
                }
            }

            @Override
            public void a() {
                Log.d("111", "尝试在下一次请求时重新启动连接以");
            }
        });

    }

    private void handlePurchase(j purchase) {
        // The parameters are built from purchase.b() and passed with the listener to
        // billingClient.a; a code of 0 in that listener is the only path that records revenue.
        g acknowledgePurchaseParams =
                g.a()
                        .a(purchase.b())
                        .a();
        h listener = new h() {
            @Override
            public void a(f billingResult, String purchaseToken) {
                int responseCode = billingResult.a();
                if (responseCode == 0) {
                    // The id and price come from nPayID, not from the purchase object, so they
                    // describe the item of the last payBuy call. Example: nPayID 3 gives "coin_4"
                    // and 16.99 EUR.
                    Log.d("JS:===", "处理消费操作的成功。" + arrPayID[mPay.nPayID] + " === " + arrPayPrice[mPay.nPayID]);
                    //Adjust平台
                    AdjustEvent revenue = new AdjustEvent(arrPayID[mPay.nPayID]);
                    revenue.setRevenue(arrPayPrice[mPay.nPayID], "EUR");
                    Adjust.trackEvent(revenue);

                    // The script call is posted to the GL thread, where the Cocos JavaScript
                    // engine runs, rather than evaluated on the billing callback's thread.
                    mAppActivity.runOnGLThread(new Runnable() {

                        @Override
                        public void run() {
                            String js = "Global.GameJni.toJs(\"GooglePlay\")";
                            Cocos2dxJavascriptJavaBridge.evalString(js);
                        }
                    });
                }
            }
        };
        billingClient.a(acknowledgePurchaseParams, listener);
    }


    //购买
    public void payBuy(final int nPayID) {
        // The index is stored before the flow starts so the later success callback can look up the
        // matching id and price.
        mPay.nPayID = nPayID;
        Log.d("JS:===", "payBuy: 支付 === " + nPayID);
        // The index selects from skuDetailsList in the order the query returned it, so init's
        // query must already have answered.
        n skuDetails = mPay.skuDetailsList.get(nPayID);
        e billingFlowParams = e.a()
                .a(skuDetails)
                .a();
        mPay.billingClient.a(mAppActivity, billingFlowParams).a();
    }

}
