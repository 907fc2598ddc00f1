// Stand-in for anjlab's in-app billing v3: the details of a purchase (only ever made by test code).
package com.anjlab.android.iab.v3;

public class TransactionDetails {
    public final String productId;

    TransactionDetails(String productId) {
        this.productId = productId;
    }
}
