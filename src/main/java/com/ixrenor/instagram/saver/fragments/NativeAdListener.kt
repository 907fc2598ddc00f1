/*
 * Logs native ad load success and failure under the tag "ab_do"; clicks are received but do
 * nothing.
 */
package com.ixrenor.instagram.saver.fragments

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class NativeAdListener : AdListener() {
    override fun onAdLoaded() {
        Log.i("ab_do", "native ad Loaded")
        super.onAdLoaded()
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.i("ab_do", "native ad failed  $adError.message")

    }

    override fun onAdClicked() {
    }
}
