// Stand-in for Google Play Billing: a product's details, from the table in BillingClient.
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku, title, price, description;

    SkuDetails(String sku, String title, String price, String description) {
        this.sku = sku;
        this.title = title;
        this.price = price;
        this.description = description;
    }

    public String getSku() { return sku; }

    public String getTitle() { return title; }

    public String getPrice() { return price; }

    public String getDescription() { return description; }
}
