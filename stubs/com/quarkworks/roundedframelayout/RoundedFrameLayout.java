// Replacement for QuarkWorks' RoundedFrameLayout (not served here): a FrameLayout clipped to its
// background's outline (so a rounded shape background rounds its children).
package com.quarkworks.roundedframelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundedFrameLayout extends FrameLayout {
    public RoundedFrameLayout(Context context) {
        this(context, null);
    }

    public RoundedFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipToOutline(true);
    }
}
