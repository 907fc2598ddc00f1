// Stand-in for Google Play Billing: connects at once, lists the products asked for from the table
// PRODUCTS below, and nothing is ever bought: queryPurchasesAsync answers an empty list and a
// purchase flow ends USER_CANCELED. Only test code may add product ids to ownedForTests.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class BillingClient {
    /** Subscriptions on sale (ids as in the app's playstoresubscription_* strings): id, title, price, description. */
    static final String[][] PRODUCTS = {
            {"premium_1_month", "Premium, 1 month", "$1.99", "No ads for 1 month"},
            {"premium_3_months", "Premium, 3 months", "$4.99", "No ads for 3 months"},
            {"premium_6_months", "Premium, 6 months", "$8.99", "No ads for 6 months"},
            {"premium_12_months", "Premium, 12 months", "$14.99", "No ads for 12 months"}};

    /**
     * FOR TESTS ONLY: product ids a test declares bought. Then queryPurchasesAsync lists them and a
     * purchase flow for one of them ends OK. No app code or setting ever touches it.
     */
    public static final Set<String> ownedForTests = new CopyOnWriteArraySet<>();
    private static final Set<String> acknowledged = new CopyOnWriteArraySet<>();

    private final PurchasesUpdatedListener purchasesListener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        main.post(() -> listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> list = new ArrayList<>();
        for (String id : ownedForTests) list.add(purchase(id));
        answer(list, r -> listener.onQueryPurchasesResponse(r, list));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> list = new ArrayList<>();
        if (ProductType.SUBS.equals(params.type)) {
            for (String sku : params.skus)
                for (String[] p : PRODUCTS)
                    if (p[0].equals(sku)) list.add(new SkuDetails(p[0], p[1], p[2], p[3]));
        }
        answer(list, r -> listener.onSkuDetailsResponse(r, list));
    }

    /** Shows no store sheet: the flow ends as cancelled by the user (OK only for a product owned in a test). */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED);
        String sku = params.skuDetails.getSku();
        boolean paid = ownedForTests.contains(sku);
        List<Purchase> list = new ArrayList<>();
        if (paid) list.add(purchase(sku));
        main.post(() -> purchasesListener.onPurchasesUpdated(
                new BillingResult(paid ? BillingResponseCode.OK : BillingResponseCode.USER_CANCELED), paid ? list : null));
        return new BillingResult(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        boolean known = false;
        for (String id : ownedForTests) known |= token(id).equals(params.purchaseToken);
        if (known) acknowledged.add(params.purchaseToken);
        int code = !ready ? BillingResponseCode.SERVICE_DISCONNECTED : known ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        main.post(() -> listener.onAcknowledgePurchaseResponse(new BillingResult(code)));
    }

    private <T> void answer(List<T> list, java.util.function.Consumer<BillingResult> call) {
        if (!ready) list.clear();
        BillingResult r = new BillingResult(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
        main.post(() -> call.accept(r));
    }

    private static String token(String productId) {
        return "test-token-" + productId;
    }

    private static Purchase purchase(String productId) {
        return new Purchase(token(productId), Purchase.PurchaseState.PURCHASED, acknowledged.contains(token(productId)));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(listener);
        }
    }

    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }
}
