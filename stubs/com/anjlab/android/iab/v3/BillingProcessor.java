// Stand-in for anjlab's in-app billing v3: initialises at once and nothing is ever bought, so
// getPurchaseTransactionDetails answers null. Only test code may add product ids to ownedForTests.
package com.anjlab.android.iab.v3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class BillingProcessor {
    /** FOR TESTS ONLY: product ids a test declares bought. No app code or setting ever touches it. */
    public static final Set<String> ownedForTests = new CopyOnWriteArraySet<>();

    private final IBillingHandler handler;

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.handler = handler;
    }

    /** Reports onBillingInitialized later on the main thread, as the library does once its service is bound. */
    public void initialize() {
        if (handler != null) new Handler(Looper.getMainLooper()).post(handler::onBillingInitialized);
    }

    public TransactionDetails getPurchaseTransactionDetails(String productId) {
        return ownedForTests.contains(productId) ? new TransactionDetails(productId) : null;
    }

    public interface IBillingHandler {
        void onProductPurchased(String productId, TransactionDetails details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }
}
