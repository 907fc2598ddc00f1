/*
 * Subscription screen that lists products from iUtils.SkuDetailsList through a MyProductAdapter
 * tied to a billing client. After the billing connection is set up, it queries the subscriptions
 * the user owns. If any exist, the list is hidden, the "already subscribed" text is shown and each
 * purchase goes to handlesAlreadyPurchased. If none exist, the list is shown and the premium state
 * is cleared. New purchases arrive through onPurchasesUpdated and take the same path, so premium
 * is set once a purchased item is acknowledged or was acknowledged already.
 */
package com.ixrenor.instagram.saver.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.adapters.MyProductAdapter;
import com.ixrenor.instagram.saver.databinding.ActivitySubscribeBinding;
import com.ixrenor.instagram.saver.preferences.Helper;
import com.ixrenor.instagram.saver.utils.BillingClientSetup;
import com.ixrenor.instagram.saver.utils.iUtils;

import java.util.List;

public class SubscribeActivity extends AppCompatActivity implements PurchasesUpdatedListener {


    ActivitySubscribeBinding binding;
    BillingClient billingClient;
    AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener;
    private MyProductAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme comes from the "dark" flag in the "push" preferences and is applied before the
        // layout is inflated.
        boolean isDark = getSharedPreferences("push", MODE_PRIVATE).getBoolean("dark", false);
        if (isDark)
            setTheme(R.style.facebook_theme_dark);
        else
            setTheme(R.style.facebook_theme_light);

        binding = ActivitySubscribeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // setupBillingClient must run before the adapter is built, because the adapter takes
        // billingClient. Any exception here is swallowed silently.
        try {
            init();
            setupBillingClient();
            adapter = new MyProductAdapter(this, iUtils.SkuDetailsList, billingClient);
            binding.recyclerViewSub.setAdapter(adapter);
        } catch (Exception e) {
        }
    }

    private void init() {
        Helper.initInstance(this);
        binding.recyclerViewSub.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.backImg.setOnClickListener(view -> {
            // Back returns RESULT_CANCELED to the caller.
            setResult(RESULT_CANCELED, new Intent());
            finish();
        });
    }


    private void setupBillingClient() {

        // Called when an acknowledgement call finishes. It hides the product list, shows the
        // subscribed text and stores the premium state.
        acknowledgePurchaseResponseListener = billingResult -> {
            binding.recyclerViewSub.setVisibility(View.GONE);
            binding.alreadySubscribeTxt.setVisibility(View.VISIBLE);
            Helper.setPremiumState(true);
            Toast.makeText(this, R.string.done_subscribe, Toast.LENGTH_SHORT).show();
        };

        // This activity is passed as the purchase listener, so purchase results come to
        // onPurchasesUpdated.
        billingClient = BillingClientSetup.getInstance(this, this);
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                try {
                    // The list is shown and refreshed as soon as setup finishes, before the result
                    // code is checked.
                    binding.recyclerViewSub.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                                .setProductType(BillingClient.ProductType.SUBS)
                                .build(), (billingResult1, list) -> {
                            // Any owned subscription hides the list, but handlesAlreadyPurchased
                            // acts only on purchases in the PURCHASED state.
                            if (list.size() > 0) {
                                iUtils.isSubactive = true;
                                binding.recyclerViewSub.setVisibility(View.GONE);
                                binding.alreadySubscribeTxt.setVisibility(View.VISIBLE);
                                for (Purchase purchase : list) {
                                    handlesAlreadyPurchased(purchase);
                                }
                            } else {
                                iUtils.isSubactive = false;
                                binding.recyclerViewSub.setVisibility(View.VISIBLE);
                                binding.alreadySubscribeTxt.setVisibility(View.GONE);
                                adapter.notifyDataSetChanged();
                                // No owned subscription clears the stored premium state.
                                Helper.setPremiumState(false);
                            }
                        });
                    } else {
                        Toast.makeText(SubscribeActivity.this, R.string.error_occ, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A disconnect only shows a toast; nothing in this class reconnects.
                Toast.makeText(SubscribeActivity.this, R.string.billing_diss, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void handlesAlreadyPurchased(Purchase purchase) {
        // Pending and other states are ignored. An unacknowledged purchase is acknowledged first,
        // and premium is then set in acknowledgePurchaseResponseListener.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
            } else {
                Helper.setPremiumState(true);
            }
        }
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
        try {
            // A non-null list is handled whatever the response code. A null list leads to a cancel
            // message or an error message.
            if (list != null) {
                for (Purchase purchase : list) {
                    handlesAlreadyPurchased(purchase);
                }
            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                Toast.makeText(this, getResources().getString(R.string.cancel_purachse), Toast.LENGTH_SHORT).show();
            } else {
                // The numeric response code is appended to the error text shown to the user.
                Toast.makeText(this, getResources().getString(R.string.error_occ) + billingResult.getResponseCode(), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

        }
    }

}
