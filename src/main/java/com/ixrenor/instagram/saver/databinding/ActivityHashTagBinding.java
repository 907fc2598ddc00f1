/*
 * Binds the activity_hash_tag layout, whose root is a CoordinatorLayout, to fifteen child views.
 * These include image buttons, an EditText, two ProgressBars, two RecyclerViews, and several
 * LinearLayout and TextView containers. inflate creates the tree and passes its root to bind. bind
 * looks up every id in turn and either constructs the instance or throws NullPointerException
 * naming the first id that is absent. Because the constructor is private, every instance has all
 * fifteen references non-null.
 */
package com.ixrenor.instagram.saver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenor.instagram.saver.R;

public final class ActivityHashTagBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the incoming view to CoordinatorLayout, so this layout's
     * root element must be one.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final ImageView clear;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final LinearLayout emptyList;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final CardView gen;

    @NonNull
    public final LinearLayout gotocollection;

    @NonNull
    public final ImageView gotocollection1;

    @NonNull
    public final EditText input;

    @NonNull
    public final ProgressBar progress1;

    /**
     * progress1 and progress2 are both ProgressBar, bound to ids progress1 and progress2
     * respectively.
     */
    @NonNull
    public final ProgressBar progress2;

    @NonNull
    public final RecyclerView recylerView;

    /**
     * recylerView is bound to id recyler_view, and recylerView1 to id recyler_view1. These are
     * separate views with the same type.
     */
    @NonNull
    public final RecyclerView recylerView1;

    @NonNull
    public final LinearLayout storieslabel;

    @NonNull
    public final TextView title;

    /**
     * Sixteen positional arguments, several of the same type: four ImageView, four LinearLayout,
     * two TextView, two ProgressBar, and two RecyclerView. Reordering same-typed arguments
     * compiles without error but binds the wrong views.
     */
    private ActivityHashTagBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView backBtn,
            @NonNull ImageView clear, @NonNull LinearLayout content,
            @NonNull LinearLayout emptyList, @NonNull TextView emptyText, @NonNull CardView gen,
            @NonNull LinearLayout gotocollection, @NonNull ImageView gotocollection1,
            @NonNull EditText input, @NonNull ProgressBar progress1, @NonNull ProgressBar progress2,
            @NonNull RecyclerView recylerView, @NonNull RecyclerView recylerView1,
            @NonNull LinearLayout storieslabel, @NonNull TextView title) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.clear = clear;
        this.content = content;
        this.emptyList = emptyList;
        this.emptyText = emptyText;
        this.gen = gen;
        this.gotocollection = gotocollection;
        this.gotocollection1 = gotocollection1;
        this.input = input;
        this.progress1 = progress1;
        this.progress2 = progress2;
        this.recylerView = recylerView;
        this.recylerView1 = recylerView1;
        this.storieslabel = storieslabel;
        this.title = title;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHashTagBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the caller attaches the returned root, for example through
        // setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHashTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the returned view is this layout's root. If attachment were done here
        // with true, the inflater would return the parent instead.
        View root = inflater.inflate(R.layout.activity_hash_tag, parent, false);
        // Requires a non-null parent; otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHashTagBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id left in id.
        int id;
        missingId: {
            // Fifteen lookups, in ascending order of id name from backBtn to title. If only
            // storieslabel and title were missing, the message would name storieslabel, because
            // the first failure ends the search.
            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.clear;
            ImageView clear = ViewBindings.findChildViewById(rootView, id);
            if (clear == null) {
                break missingId;
            }

            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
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

            id = R.id.gen;
            CardView gen = ViewBindings.findChildViewById(rootView, id);
            if (gen == null) {
                break missingId;
            }

            id = R.id.gotocollection;
            LinearLayout gotocollection = ViewBindings.findChildViewById(rootView, id);
            if (gotocollection == null) {
                break missingId;
            }

            id = R.id.gotocollection1;
            ImageView gotocollection1 = ViewBindings.findChildViewById(rootView, id);
            if (gotocollection1 == null) {
                break missingId;
            }

            id = R.id.input;
            // The EditText is located by the generic ViewBindings.findChildViewById; the cast to
            // the declared type happens at assignment.
            EditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.progress1;
            ProgressBar progress1 = ViewBindings.findChildViewById(rootView, id);
            if (progress1 == null) {
                break missingId;
            }

            id = R.id.progress2;
            ProgressBar progress2 = ViewBindings.findChildViewById(rootView, id);
            if (progress2 == null) {
                break missingId;
            }

            id = R.id.recyler_view;
            RecyclerView recylerView = ViewBindings.findChildViewById(rootView, id);
            if (recylerView == null) {
                break missingId;
            }

            id = R.id.recyler_view1;
            RecyclerView recylerView1 = ViewBindings.findChildViewById(rootView, id);
            if (recylerView1 == null) {
                break missingId;
            }

            id = R.id.storieslabel;
            LinearLayout storieslabel = ViewBindings.findChildViewById(rootView, id);
            if (storieslabel == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only after all fifteen children are found. A non-CoordinatorLayout root
            // throws ClassCastException here instead of the NullPointerException used for missing
            // views.
            return new ActivityHashTagBinding((CoordinatorLayout) rootView, backBtn, clear, content,
                    emptyList, emptyText, gen, gotocollection, gotocollection1, input, progress1,
                    progress2, recylerView, recylerView1, storieslabel, title);
        }
        // The id left in id is the one that failed, and getResourceName gives its readable name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
