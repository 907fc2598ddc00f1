/*
 * Runs the fragment's applySearchMethod once an interstitial ad closes or fails to show, so the
 * search happens with or without the ad. It clears AdsManager's go-to-action ad reference when the
 * ad appears.
 */
package com.ixrenor.instagram.saver.fragments

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.ixrenor.instagram.saver.utils.AdsManager

class SearchAdCallback(private val fragment: PasteFragment) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        fragment.applySearchMethod()

    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        fragment.applySearchMethod()
    }

    override fun onAdShowedFullScreenContent() {

        AdsManager.mInterstitialAdGoToAction = null
    }
}
