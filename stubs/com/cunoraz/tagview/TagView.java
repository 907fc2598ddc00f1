// Replacement for Cutta's TagView (not served here): the container of the hashtag layout.
package com.cunoraz.tagview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TagView extends LinearLayout {
    public TagView(Context context) {
        super(context);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
