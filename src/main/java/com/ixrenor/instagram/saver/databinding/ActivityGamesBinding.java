/*
 * Holds typed references to the views of the activity_games layout so callers need not look each
 * one up by id. inflate builds R.layout.activity_games, optionally adds it to a parent, and passes
 * its root to bind. bind finds six required child views by id and only then calls the private
 * constructor, so every public field is non-null whenever an instance exists. The references are
 * final and are set once.
 */
package com.ixrenor.instagram.saver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenor.instagram.saver.R;
import com.quarkworks.roundedframelayout.RoundedFrameLayout;

public final class ActivityGamesBinding implements ViewBinding {
    /**
     * Root of the layout and the value getRoot returns. bind casts the view it is given to
     * RelativeLayout, so a root of any other type fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout RL2048;

    @NonNull
    public final RelativeLayout RLHelix;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final LinearLayout linearLayoutGame;

    @NonNull
    public final RoundedFrameLayout  roundAdView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so instances come only from bind, after every view has passed its null check.
     */
    private ActivityGamesBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout RL2048,
            @NonNull RelativeLayout RLHelix, @NonNull FrameLayout adContainer,
            @NonNull LinearLayout linearLayoutGame, @NonNull RoundedFrameLayout  roundAdView,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.RL2048 = RL2048;
        this.RLHelix = RLHelix;
        this.adContainer = adContainer;
        this.linearLayoutGame = linearLayoutGame;
        this.roundAdView = roundAdView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. The inflater then builds no layout params for the root, so the
     * layout_ attributes on the XML root element take effect only once a caller adds the view to a
     * container.
     */
    @NonNull
    public static ActivityGamesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGamesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here. When a parent is given, the inflater still builds layout
        // params for the root from that parent. Attachment is left to the explicit addView below,
        // so bind always receives the layout's own root and never the parent.
        View root = inflater.inflate(R.layout.activity_games, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGamesBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id left in id.
        int id;
        missingId: {
            // The lookups run in a fixed order, ascending by id name. If both RL2048 and toolbar
            // were absent, the error would name RL2048, the first one checked.
            id = R.id.RL2048;
            RelativeLayout RL2048 = ViewBindings.findChildViewById(rootView, id);
            if (RL2048 == null) {
                break missingId;
            }

            id = R.id.RLHelix;
            RelativeLayout RLHelix = ViewBindings.findChildViewById(rootView, id);
            if (RLHelix == null) {
                break missingId;
            }

            id = R.id.ad_container;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.linearLayoutGame;
            LinearLayout linearLayoutGame = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutGame == null) {
                break missingId;
            }

            id = R.id.roundAdView;
            RoundedFrameLayout  roundAdView = ViewBindings.findChildViewById(rootView, id);
            if (roundAdView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all six lookups have succeeded.
            return new ActivityGamesBinding((RelativeLayout) rootView, RL2048, RLHelix, adContainer,
                    linearLayoutGame, roundAdView, toolbar);
        }
        // Turns the numeric id back into its package:type/name form, such as package:id/toolbar,
        // so the message names the view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
