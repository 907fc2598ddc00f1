/*
 * Calls the fragment's goToSatueSaver once an interstitial ad is dismissed or fails to show, so
 * the user moves on with or without the ad. It clears AdsManager's go-to-action ad reference when
 * the ad appears.
 */
package com.ixrenor.instagram.saver.fragments

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.ixrenor.instagram.saver.utils.AdsManager

class StatueSaverAdCallback(private val fragment: PasteFragment,
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        fragment.goToSatueSaver()

    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        fragment.goToSatueSaver()
    }


    override fun onAdShowedFullScreenContent() {

        AdsManager.mInterstitialAdGoToAction = null
    }
}
