// Replacement for UniversalVideoView's media controller (not served here): the controls' container.
package com.universalvideoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UniversalMediaController extends FrameLayout {
    public UniversalMediaController(Context context) {
        super(context);
    }

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
