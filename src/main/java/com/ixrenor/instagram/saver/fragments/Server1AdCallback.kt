/*
 * Calls the fragment's applyServer1 with the post URL, urlWithoutLettersQpNoa and the dialog once
 * an interstitial ad is dismissed or fails to show. The URL sits in a Ref and is read only at that
 * moment, so the callback sees a value the caller sets after construction. Showing the ad clears
 * AdsManager's server-click ad reference.
 */
package com.ixrenor.instagram.saver.fragments

import android.app.Dialog
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.ixrenor.instagram.saver.utils.AdsManager
import kotlin.jvm.internal.Ref

class Server1AdCallback(
    private val fragment: PasteFragment,
    private val urlWithoutLettersQp: Ref.ObjectRef<String>,
    private val urlWithoutLettersQpNoa: String,
    private val dialog: Dialog
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {

        fragment.applyServer1(urlWithoutLettersQp.element, urlWithoutLettersQpNoa, dialog)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        fragment.applyServer1(urlWithoutLettersQp.element, urlWithoutLettersQpNoa, dialog)
    }

    override fun onAdShowedFullScreenContent() {

        AdsManager.mInterstitialAdServerClick = null
    }
}
