// Replacement for MLSDev AnimatedRecyclerView (not served here): a RecyclerView that lays out its rows
// with a vertical LinearLayoutManager unless the layout sets one (app:layoutManager), and fades/slides
// its rows in when scheduleLayoutAnimation() is called.
package com.mlsdev.animatedrv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AnimatedRecyclerView extends RecyclerView {
    public AnimatedRecyclerView(Context context) {
        this(context, null);
    }

    public AnimatedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getLayoutManager() == null) setLayoutManager(new LinearLayoutManager(context));
        AnimationSet rowIn = new AnimationSet(true);
        rowIn.addAnimation(new AlphaAnimation(0f, 1f));
        rowIn.addAnimation(new TranslateAnimation(0, 0, 60, 0));
        rowIn.setDuration(300);
        setLayoutAnimation(new LayoutAnimationController(rowIn, 0.15f));
    }
}
