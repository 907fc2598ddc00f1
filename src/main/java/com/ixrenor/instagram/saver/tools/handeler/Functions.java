package com.ixrenor.instagram.saver.tools.handeler;

import android.content.Context;

/**
 * Helpers of the tools screens, bound to the context they were made with.
 */
public class Functions {

    Context context;

    public Functions(Context context) {
        this.context = context;
    }
}
