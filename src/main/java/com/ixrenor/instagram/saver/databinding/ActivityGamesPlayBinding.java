/*
 * Wraps the activity_games_play layout: a root RelativeLayout holding the llAdsBanner container
 * and a WebView. inflate builds the layout and passes its root to bind. bind checks the two
 * children in order and builds the instance only when both are found; otherwise it throws and
 * names the first missing id.
 */
package com.ixrenor.instagram.saver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenor.instagram.saver.R;

public final class ActivityGamesPlayBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llAdsBanner;

    @NonNull
    public final WebView webView;

    /**
     * Private, so every instance passes through the null checks in bind.
     */
    private ActivityGamesPlayBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llAdsBanner, @NonNull WebView webView) {
        this.rootView = rootView;
        this.llAdsBanner = llAdsBanner;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGamesPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGamesPlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so the value passed to bind is the
        // layout root and not the parent. Attachment, when requested, happens through the addView
        // call that follows.
        View root = inflater.inflate(R.layout.activity_games_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGamesPlayBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id left in id.
        int id;
        missingId: {
            // llAdsBanner is checked before webView. If both were missing, the exception would
            // report llAdsBanner.
            id = R.id.llAdsBanner;
            LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
            if (llAdsBanner == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout. That cast runs only
            // after both children have been found.
            return new ActivityGamesPlayBinding((RelativeLayout) rootView, llAdsBanner, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
