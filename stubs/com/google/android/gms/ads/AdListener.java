// Stand-in for Google Mobile Ads: banner/native ad events; here only onAdFailedToLoad is ever called.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdFailedToLoad(LoadAdError loadAdError) {}

    public void onAdClicked() {}
}
