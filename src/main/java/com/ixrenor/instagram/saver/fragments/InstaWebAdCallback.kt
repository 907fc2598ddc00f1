/*
 * Sends the fragment to its Insta web screen once an interstitial ad is dismissed or fails to
 * show, so the user gets there either way. When the ad appears, it clears AdsManager's
 * go-to-action ad reference.
 */
package com.ixrenor.instagram.saver.fragments

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.ixrenor.instagram.saver.utils.AdsManager

class InstaWebAdCallback(private val fragment: PasteFragment) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        fragment.goToInstaWeb()

    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        fragment.goToInstaWeb()
    }

    override fun onAdShowedFullScreenContent() {

        AdsManager.mInterstitialAdGoToAction = null
    }
}
