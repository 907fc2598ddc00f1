/*
 * Opens ProfileDownloadActivity with extra "type" set to 0 and "title" set to " Download Dp" once
 * an interstitial ad is dismissed or fails to show, so the screen opens with or without the ad.
 * When the ad shows, it clears AdsManager's go-to-action ad reference.
 */
package com.ixrenor.instagram.saver.fragments

import android.content.Intent
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.ixrenor.instagram.saver.activities.ProfileDownloadActivity
import com.ixrenor.instagram.saver.utils.AdsManager

class ProfileDownloadAdCallback(private val fragment: PasteFragment) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        fragment.startActivity(
            Intent(fragment.myselectedActivity!!, ProfileDownloadActivity::class.java).putExtra("type",0).putExtra("title"," Download Dp")
        )

    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        fragment.startActivity(
            Intent(fragment.myselectedActivity!!, ProfileDownloadActivity::class.java).putExtra("type",0).putExtra("title"," Download Dp")
        )
    }

    override fun onAdShowedFullScreenContent() {

        AdsManager.mInterstitialAdGoToAction = null
    }
}
