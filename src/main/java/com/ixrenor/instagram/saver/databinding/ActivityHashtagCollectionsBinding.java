/*
 * Binds the activity_hashtag_collections layout, whose root is a LinearLayout, to seven children:
 * a back ImageView, an empty-state container and its TextView, an ad banner container, a Lottie
 * view, a RecyclerView, and a title TextView. inflate creates the tree and calls bind on its root.
 * bind verifies each id in order before building the instance. Several ids, such as backBtn,
 * recyler_view and title, are the same R.id constants used by the activity_hash_tag binding. Each
 * binding searches only within its own root, so the shared ids do not collide.
 */
package com.ixrenor.instagram.saver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixrenor.instagram.saver.R;

public final class ActivityHashtagCollectionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final LinearLayout emptyList;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final LinearLayout llAdsBanner;

    @NonNull
    public final LottieAnimationView lottieLayer;

    @NonNull
    public final RecyclerView recylerView;

    @NonNull
    public final TextView title;

    /**
     * emptyText and title are both TextView, and emptyList and llAdsBanner are both LinearLayout.
     * Their argument order here must match the call in bind.
     */
    private ActivityHashtagCollectionsBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView backBtn, @NonNull LinearLayout emptyList,
            @NonNull TextView emptyText, @NonNull LinearLayout llAdsBanner,
            @NonNull LottieAnimationView lottieLayer, @NonNull RecyclerView recylerView,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.emptyList = emptyList;
        this.emptyText = emptyText;
        this.llAdsBanner = llAdsBanner;
        this.lottieLayer = lottieLayer;
        this.recylerView = recylerView;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHashtagCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment; attaching the root is left to the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHashtagCollectionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the view returned is the layout root, which bind needs in
        // order to search for the seven children.
        View root = inflater.inflate(R.layout.activity_hashtag_collections, parent, false);
        // With attachToParent true, parent must be non-null, or this call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHashtagCollectionsBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id left in id.
        int id;
        missingId: {
            // The search starts below rootView, so an id that exists only in another layout is
            // reported as missing here.
            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.empty_list;
            LinearLayout emptyList = ViewBindings.findChildViewById(rootView, id);
            if (emptyList == null) {
                break missingId;
            }

            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // The llAdsBanner id is the same constant bound by other layouts in this package. Here
            // it resolves only within this layout's tree.
            id = R.id.llAdsBanner;
            LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
            if (llAdsBanner == null) {
                break missingId;
            }

            id = R.id.lottie_layer;
            LottieAnimationView lottieLayer = ViewBindings.findChildViewById(rootView, id);
            if (lottieLayer == null) {
                break missingId;
            }

            id = R.id.recyler_view;
            RecyclerView recylerView = ViewBindings.findChildViewById(rootView, id);
            if (recylerView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // All seven children were found. The cast requires the root to be a LinearLayout.
            return new ActivityHashtagCollectionsBinding((LinearLayout) rootView, backBtn,
                    emptyList, emptyText, llAdsBanner, lottieLayer, recylerView, title);
        }
        // Only the first missing id is reported. If several are absent, fixing one reveals the
        // next on the following run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
