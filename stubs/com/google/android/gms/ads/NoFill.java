// Stand-in for Google Mobile Ads: no ad ever fills. Helper of the stand-in: posts each load's "No fill" failure on the main thread.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class NoFill {
    private NoFill() {}

    /** Runs the callback later on the main thread, as the SDK answers a load, with a "No fill" error. */
    public static void report(java.util.function.Consumer<LoadAdError> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.accept(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill", "com.google.android.gms.ads")));
    }
}
