/*
 * Drives a web page whose form has 'url' and 'submit' elements. When a page finishes loading, it
 * writes the post URL into that form and submits it. It then polls the result page about every 3.5
 * seconds for links on Instagram CDN hosts. The first poll that finds a link stops the polling and
 * starts one download for each deduplicated video and photo. The flags and link lists live in
 * one-element arrays and Ref holders shared with the caller, and load errors or a poll timeout end
 * in the fragment's error toast.
 */
package com.ixrenor.instagram.saver.fragments

import android.os.Handler
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ixrenor.instagram.saver.ktn.DownloadFileMain
import com.ixrenor.instagram.saver.utils.iUtils
import kotlin.jvm.internal.Ref
import org.json.JSONTokener

/**
 * isDownloadClicked[0] and isDownloadStarted[0] are one-shot flags. The first keeps the form from
 * being submitted on later page loads, and the second keeps one found set of links from being
 * downloaded twice.
 */
class LoginSnapIntaWebigramWebViewClient(
    private val urlWithoutLettersQp: String,
    private val isDownloadClicked: BooleanArray,
    private val fragment: PasteFragment,
    private val handler: Handler,
    private val linkPhotos: Ref.ObjectRef<ArrayList<String>>,
    private val linkVideos: Ref.ObjectRef<ArrayList<String>>,
    private val isDownloadStarted: BooleanArray,
) : WebViewClient() {
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return super.shouldOverrideUrlLoading(view, url)
    }

    /**
     * Runs for every finished load, including the result page after the submit. The
     * isDownloadClicked check means only a load that finishes before the flag is set injects the
     * form script.
     */
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        Log.e("workkkk url", "binding!!.progressBar reciveing data0 ${url}")
        // The URL is placed inside a single-quoted JS string, so quotes and backslashes are escaped
        val escapedUrl = urlWithoutLettersQp.replace("\\", "\\\\").replace("'", "\\'")
            .replace("\n", "\\n").replace("\r", "\\r")
        // Fills the page's URL field and submits the form
        val ll =
            "javascript:(function() { var ell = document.getElementById('url');ell.value ='${escapedUrl}';var bbb = document.getElementById('submit');bbb.click();})();"
        try {

            if (!isDownloadClicked[0]) {
                fragment.binding!!.webViewInsta.evaluateJavascript(
                    ll
                ) {
                    // Once this is set, later onPageFinished calls neither inject the script again
                    // nor start a second poll loop.
                    isDownloadClicked[0] = true
                    Log.e("workkkk0", "binding!!.progressBar reciveing data1 ${it}")

                    // This try only guards the scheduling; exceptions thrown inside later runs of
                    // the Runnable are not caught here.
                    try {
                        // Polls the result page for media links until a download starts
                        handler.postDelayed(object : Runnable {
                            // polls lives on the anonymous object, so rescheduling through this
                            // keeps the count. Runs fall at 3000 ms and then every 3500 ms. Run
                            // 18, at 3000 + 17 × 3500 = 62500 ms, is the first to exceed 17, so it
                            // gives up.
                            var polls = 0

                            override fun run() {
                                // Polling ends with the error toast once the fragment's view is
                                // gone, or when no link has come after about a minute.
                                if (fragment.view == null || ++polls > 17) {
                                    fragment.dismissMyDialogErrorToastFrag()
                                    return
                                }
                                // WebView calls must run on the UI thread, so the scrape is posted
                                // there. Its result arrives later, after the next poll has already
                                // been scheduled below.
                                fragment.myselectedActivity!!.runOnUiThread {
                                    // Collects the href of every link on the page, separated by @_@
                                    fragment.binding!!.webViewInsta.evaluateJavascript("(function() { var text='';var aaa = document.getElementsByTagName('a');for (var i = 0; i < aaa.length; i++) {  text += aaa[i].getAttribute('href')+'@_@';}var withoutLast3 = text.slice(0, -3);return withoutLast3+''; })();") { html ->
                                        Log.e("workkkk0", "binding!!.progressBar reciveing data2 ${html}")

                                        // A link without an href adds the text "null", which the
                                        // filter below drops. Example: hrefs a and b give
                                        // "a@_@b@_@", which the script trims to "a@_@b". The WebView
                                        // hands that string over JSON-encoded, in quotes and with
                                        // escapes, so it is decoded first.
                                        val splittedString: List<String> =
                                            JSONTokener(html).nextValue().toString().split("@_@")
                                        for (i in splittedString) {

                                            // Only hrefs containing scontent or cdninstagram
                                            // count. ".jpg" is tested first, so a link containing
                                            // both ".jpg" and ".mp4" becomes a photo, and other
                                            // links are ignored.
                                            if (i.contains("scontent") || i.contains("cdninstagram")) {
                                                if (i.contains(".jpg")) {
                                                    Log.d("HTMLimg", "" + i)
                                                    linkPhotos.element.add(i)
                                                } else {
                                                    if (i.contains(".mp4")) {
                                                        Log.d("HTML vid", "" + i)
                                                        linkVideos.element.add(i)
                                                    }
                                                }
                                            }
                                        }
                                        // Only the first poll with any link starts downloads; the
                                        // flag also stops scrape callbacks that are still in
                                        // flight.
                                        if (!isDownloadStarted[0] && (linkVideos.element.size > 0 || linkPhotos.element.size > 0)) {
                                            fragment.dismissMyDialogFrag()

                                            // Cancels the poll already rescheduled at the end of
                                            // run(), along with every other pending message on
                                            // this handler, which ends the loop.
                                            handler.removeCallbacksAndMessages(null)
                                            isDownloadStarted[0] = true
                                            if (linkVideos.element != null || linkPhotos.element != null || linkVideos.element.size > 0 || linkPhotos.element.size > 0) {
                                                // The page can list the same href more than once, so
                                                // duplicates are dropped before downloading.
                                                linkVideos.element =
                                                    iUtils.removeDuplicates(linkVideos.element)
                                                linkPhotos.element =
                                                    iUtils.removeDuplicates(linkPhotos.element)
                                                // Each name joins myInstaUsername, "_instagram_",
                                                // the current millis, "_" and a name taken from the
                                                // link, e.g. user_instagram_<millis>_<name>, with
                                                // ".mp4" passed separately.
                                                for (link in linkVideos.element) {
                                                    DownloadFileMain
                                                        .startDownloading(
                                                            fragment.myselectedActivity!!,
                                                            link,
                                                            fragment.myInstaUsername + "_instagram_" + System.currentTimeMillis() + "_" + iUtils.getVideoFilenameFromURL(
                                                                link
                                                            ),
                                                            ".mp4"
                                                        )
                                                }
                                                // Photos were matched on ".jpg" and are saved as such.
                                                for (link in linkPhotos.element) {
                                                    DownloadFileMain
                                                        .startDownloading(
                                                            fragment.myselectedActivity!!,
                                                            link,
                                                            fragment.myInstaUsername + "_instagram_" + System.currentTimeMillis() + "_" + iUtils.getImageFilenameFromURL(
                                                                link
                                                            ),
                                                            ".jpg"
                                                        )
                                                }
                                            }
                                        }
                                    }


                                }
                                // Rescheduled on every run; the loop stops only through the
                                // give-up check or removeCallbacksAndMessages in the scrape
                                // callback.
                                handler.postDelayed(this, 3500)

                            }
                        }, 3000)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        fragment.dismissMyDialogErrorToastFrag()
                    }

                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            fragment.dismissMyDialogErrorToastFrag()
        }


    }

    override fun onLoadResource(view: WebView, url: String) {
        super.onLoadResource(view, url)
    }

    /**
     * WebViewClient's default for this overload passes the request URL to the deprecated String
     * overload below, so the google/facebook filter still applies through super.
     */
    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        return super.shouldInterceptRequest(view, request)
    }

    @Deprecated("Deprecated in Java")
    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        // Requests to google and facebook get an empty response
        if (url!!.contains("google") || url.contains("facebook")) {
            // The match is by substring anywhere in the URL, query string included.
            return WebResourceResponse("text/plain", "UTF-8", "".byteInputStream())
        }
        return super.shouldInterceptRequest(view, url)
    }

    /**
     * The default newer onReceivedError forwards only main-frame errors to this overload, so a
     * failed subresource does not end the flow.
     */
    @Deprecated("Deprecated in Java")
    override fun onReceivedError(
        view: WebView, errorCode: Int, description:
        String, failingUrl: String
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        fragment.dismissMyDialogErrorToastFrag()

    }


    /**
     * Returning false lets the WebView load each navigation itself, so the form submit and any
     * redirects stay in this client.
     */
    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        return false
    }
}
