// Stand-in for Google Mobile Ads: a banner view that never fills; loadAd reports "No fill" to its AdListener.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) { this.adSize = adSize; }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    /**
     * Neither size nor unit id is checked; the SDK throws IllegalStateException when either is
     * unset.
     */
    public void loadAd(AdRequest request) {
        AdListener listener = adListener;
        if (listener != null) NoFill.report(listener::onAdFailedToLoad);
    }

    public void destroy() {
        adListener = null;
    }
}
