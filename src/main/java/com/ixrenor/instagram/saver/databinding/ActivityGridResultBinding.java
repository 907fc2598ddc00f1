/*
 * Binds the activity_grid_result layout to eight child views: a back control, a delete control, a
 * loading overlay, an ad banner container, a RecyclerView, a TextView, a CardView, and a Toolbar.
 * inflate creates the view tree from the layout resource and always returns bind's result for the
 * layout root. bind checks all eight ids in order and calls the constructor only when none is
 * missing. On the first miss it throws, naming that id.
 */
package com.ixrenor.instagram.saver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenor.instagram.saver.R;

public final class ActivityGridResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout btnBack;

    @NonNull
    public final LinearLayout deleteImages;

    @NonNull
    public final FrameLayout layoutLoading;

    @NonNull
    public final LinearLayout llAdsBanner;

    @NonNull
    public final RecyclerView recyclerViewGrid;

    @NonNull
    public final TextView save;

    @NonNull
    public final CardView saveImages;

    @NonNull
    public final Toolbar toolbar;

    /**
     * btnBack, deleteImages and llAdsBanner are all LinearLayout. Swapping their positions here,
     * or in the call from bind, still compiles but points the fields at the wrong views.
     */
    private ActivityGridResultBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnBack,
            @NonNull LinearLayout deleteImages, @NonNull FrameLayout layoutLoading,
            @NonNull LinearLayout llAdsBanner, @NonNull RecyclerView recyclerViewGrid,
            @NonNull TextView save, @NonNull CardView saveImages, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.deleteImages = deleteImages;
        this.layoutLoading = layoutLoading;
        this.llAdsBanner = llAdsBanner;
        this.recyclerViewGrid = recyclerViewGrid;
        this.save = save;
        this.saveImages = saveImages;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGridResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and attachToParent false. The
        // caller must attach the returned root itself, for example as activity content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGridResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching. When parent is non-null, it is used only to build the root's
        // layout params; addView below performs the actual attachment.
        View root = inflater.inflate(R.layout.activity_grid_result, parent, false);
        // The parent is only dereferenced here. A null parent is allowed as long as attachToParent
        // is false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGridResultBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id left in id.
        int id;
        missingId: {
            // Checks run in ascending order of id name, from btn_back to toolbar. Adding a view to
            // the binding means adding a lookup here, a constructor parameter, and a field.
            id = R.id.btn_back;
            LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.delete_images;
            LinearLayout deleteImages = ViewBindings.findChildViewById(rootView, id);
            if (deleteImages == null) {
                break missingId;
            }

            id = R.id.layout_loading;
            FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoading == null) {
                break missingId;
            }

            id = R.id.llAdsBanner;
            LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
            if (llAdsBanner == null) {
                break missingId;
            }

            id = R.id.recycler_view_grid;
            RecyclerView recyclerViewGrid = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewGrid == null) {
                break missingId;
            }

            id = R.id.save;
            TextView save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            id = R.id.save_images;
            CardView saveImages = ViewBindings.findChildViewById(rootView, id);
            if (saveImages == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // All eight lookups succeeded. The cast to LinearLayout is the last step that can
            // fail.
            return new ActivityGridResultBinding((LinearLayout) rootView, btnBack, deleteImages,
                    layoutLoading, llAdsBanner, recyclerViewGrid, save, saveImages, toolbar);
        }
        // Builds the message from the resource name of the first id that was not found, for
        // example package:id/save if every earlier view was present.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
