package com.ixrenor.instagram.saver.utils;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchasesUpdatedListener;

/**
 * Builds a BillingClient for each caller, so each caller's listener hears its own purchases.
 */
public class BillingClientSetup {

    public static BillingClient getInstance(Context context, PurchasesUpdatedListener listener) {
        return BillingClient.newBuilder(context)
                .setListener(listener)
                .enablePendingPurchases()
                .build();
    }
}
