/*
 * Binds the activity_goodbye layout, whose root is a LinearLayout, to three named children: a
 * Lottie animation view, a TextView, and a LinearLayout container. inflate produces the view tree
 * and passes its root to bind. bind either returns an instance with all three references set or
 * throws NullPointerException naming the first id it could not find.
 */
package com.ixrenor.instagram.saver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixrenor.instagram.saver.R;

public final class ActivityGoodbyeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LottieAnimationView lottieAnimationView;

    @NonNull
    public final TextView tvThankyou2;

    @NonNull
    public final LinearLayout tvThankyouContainer;

    /**
     * Private, so a caller cannot build an instance that skips the checks in bind.
     */
    private ActivityGoodbyeBinding(@NonNull LinearLayout rootView,
            @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView tvThankyou2,
            @NonNull LinearLayout tvThankyouContainer) {
        this.rootView = rootView;
        this.lottieAnimationView = lottieAnimationView;
        this.tvThankyou2 = tvThankyou2;
        this.tvThankyouContainer = tvThankyouContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGoodbyeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attachment. The root's XML layout_ attributes are
        // therefore not turned into layout params at this point.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGoodbyeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the view itself. With true, the inflater would
        // return the parent, and bind would search from the wrong root.
        View root = inflater.inflate(R.layout.activity_goodbye, parent, false);
        // Calling this form with attachToParent true and a null parent throws NullPointerException
        // at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGoodbyeBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id left in id.
        int id;
        missingId: {
            // Three lookups in fixed order. Each one overwrites id before it runs, so at any break
            // id holds exactly the id that failed.
            id = R.id.lottie_animation_view;
            LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimationView == null) {
                break missingId;
            }

            id = R.id.tv_thankyou_2;
            TextView tvThankyou2 = ViewBindings.findChildViewById(rootView, id);
            if (tvThankyou2 == null) {
                break missingId;
            }

            id = R.id.tv_thankyou_container;
            LinearLayout tvThankyouContainer = ViewBindings.findChildViewById(rootView, id);
            if (tvThankyouContainer == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type fails this cast after the child
            // checks have passed.
            return new ActivityGoodbyeBinding((LinearLayout) rootView, lottieAnimationView,
                    tvThankyou2, tvThankyouContainer);
        }
        // Looks up the resource name only on the failure path, so a successful bind does no string
        // work.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
