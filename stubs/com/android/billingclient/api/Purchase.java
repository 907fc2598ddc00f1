// Stand-in for Google Play Billing: a purchase (only ever made by test code, see BillingClient.ownedForTests).
package com.android.billingclient.api;

public class Purchase {
    private final String purchaseToken;
    private final int purchaseState;
    private final boolean acknowledged;

    Purchase(String purchaseToken, int purchaseState, boolean acknowledged) {
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
        this.acknowledged = acknowledged;
    }

    public int getPurchaseState() { return purchaseState; }

    public boolean isAcknowledged() { return acknowledged; }

    public String getPurchaseToken() { return purchaseToken; }

    public interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }
}
