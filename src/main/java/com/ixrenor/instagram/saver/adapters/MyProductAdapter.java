/*
 * Binds SkuDetails to inflated product rows and hands every row tap to the caller's BillingClient.
 * The adapter only starts purchases and never sees their outcome. The list, client and activity
 * are used as given and read at bind or click time, with no connection check here, so the caller
 * decides when the client is ready.
 */
package com.ixrenor.instagram.saver.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.ixrenor.instagram.saver.R;

import java.util.List;

/**
 * Lists the subscription plans; a tap starts the purchase flow of that plan, whose result reaches
 * the billing client's PurchasesUpdatedListener.
 */
public class MyProductAdapter extends RecyclerView.Adapter<MyProductAdapter.ViewHolder> {

    /**
     * Kept as an Activity rather than a Context because launchBillingFlow needs an Activity to
     * show the purchase screen over.
     */
    private final Activity activity;
    private final List<SkuDetails> skuDetailsList;
    private final BillingClient billingClient;

    public MyProductAdapter(Activity activity, List<SkuDetails> skuDetailsList, BillingClient billingClient) {
        this.activity = activity;
        this.skuDetailsList = skuDetailsList;
        this.billingClient = billingClient;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_product_display, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SkuDetails skuDetails = skuDetailsList.get(position);
        holder.txtProductName.setText(skuDetails.getTitle());
        holder.txtPrice.setText(skuDetails.getPrice());
        holder.txtDescription.setText(skuDetails.getDescription());
        // The lambda captures this position's SkuDetails, and each bind sets a new listener. A
        // recycled holder therefore never buys the item of the row it showed before. The
        // BillingResult returned by launchBillingFlow is dropped.
        holder.itemView.setOnClickListener(view -> billingClient.launchBillingFlow(activity,
                BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing, so onBindViewHolder is never called
        // with it.
        return skuDetailsList == null ? 0 : skuDetailsList.size();
    }

    /**
     * Holds the three TextViews so that each bind reuses them instead of calling findViewById
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtProductName, txtPrice, txtDescription;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtProductName = itemView.findViewById(R.id.txt_product_name);
            txtPrice = itemView.findViewById(R.id.txt_price);
            txtDescription = itemView.findViewById(R.id.txt_description);
        }
    }
}
