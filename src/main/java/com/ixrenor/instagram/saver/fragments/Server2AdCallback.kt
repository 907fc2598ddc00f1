/*
 * Calls the fragment's applyServer2 with the raw url, the Ref-held URL, urlWithoutLettersQpNoa and
 * the dialog whenever an interstitial ad is dismissed or fails to show. Only the Ref value is read
 * at call time, so a value the caller writes later is passed, while url stays fixed. Showing the
 * ad clears AdsManager's server-click ad reference.
 */
package com.ixrenor.instagram.saver.fragments

import android.app.Dialog
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.ixrenor.instagram.saver.utils.AdsManager
import kotlin.jvm.internal.Ref

class Server2AdCallback(
    private val fragment: PasteFragment,
    private val url: String,
    private val urlWithoutLettersQp: Ref.ObjectRef<String>,
    private val urlWithoutLettersQpNoa: String,
    private val dialog: Dialog
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {

        fragment.applyServer2(
            url,
            urlWithoutLettersQp.element,
            urlWithoutLettersQpNoa,
            dialog
        )
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        fragment.applyServer2(
            url,
            urlWithoutLettersQp.element,
            urlWithoutLettersQpNoa,
            dialog
        )
    }

    override fun onAdShowedFullScreenContent() {

        AdsManager.mInterstitialAdServerClick = null
    }
}
