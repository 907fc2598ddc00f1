/*
 * Drives a hidden web page that turns a post link into direct media links, then downloads every
 * link it finds. On each page load the client fills the page's url field with the stored link and
 * submits it, once per shared click flag. It then polls the page's anchors on a timer and files
 * the media links into photo and video lists that it shares with the caller through mutable cells.
 * When the first poll finds any link, it cancels all pending polls and starts downloads. If the
 * view goes away, polling times out or loading fails, it shows the fragment's error toast.
 */
package com.ixrenor.instagram.saver.fragments

import android.os.Handler
import android.util.Log
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ixrenor.instagram.saver.ktn.DownloadFileMain
import com.ixrenor.instagram.saver.utils.iUtils
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import org.json.JSONTokener

/**
 * Each flag is a one-slot array read and written at index 0, and the lists sit in Ref cells. The
 * code that created the client therefore sees each flag change and each list replacement,
 * including the lists that removeDuplicates swaps in.
 */
class  LoginDownloadgramWebViewClient(


        private var urlwithoutlettersqp: String,
        private var isdownloadclicked: BooleanArray,
        private var fragment: PasteFragment,
        private var handler2: Handler,
        private var listoflink_photos: Ref.ObjectRef<ArrayList<String>>,
        private var listoflink_videos: Ref.ObjectRef<ArrayList<String>>,
        private var isdownloadstarted: BooleanArray

) : WebViewClient(){


    @Deprecated("Deprecated in Java")
    override    fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean
    {

        // Leaves the decision for old-style url callbacks to the framework.
        return super.shouldOverrideUrlLoading(view, url)
    }
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean
    {

        // Returning false lets the WebView load every navigation in place, so redirects after the
        // form is submitted stay in this view and this client.
        return false
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)

        Log.e("workkkk url","binding!!.progressBar reciveing data0 "+url)
        try
        {

            // Fill the site's url field and submit the form
            var jsToCookiesString =
                    "javascript:(function() { var ell = document.getElementById('url');ell.value ="+JSONObject.quote(urlwithoutlettersqp)+";var bbb = document.getElementById('submit');bbb.click();})();";

            // After the submit script's callback has set the flag, later page-finished events
            // neither submit again nor start another poll loop.
            if (!isdownloadclicked[0])
                // JSONObject.quote wraps the link in quotes and escapes it, so a link with quotes
                // or backslashes still forms one valid JavaScript string literal.
                fragment!!.binding!!.webViewInsta.evaluateJavascript(jsToCookiesString, ValueCallback<String> {
                    isdownloadclicked[0] = true
                    Log.e("workkkk0","binding!!.progressBar reciveing data1 "+it)
                    try {

                        // The first poll runs 3000 ms after submission. Each run posts itself
                        // again 3500 ms later until the handler is cleared or polling ends.
                        handler2.postDelayed(object : Runnable {
                            // Counts the runs of this runnable. The first run makes it 1, so the
                            // eighteenth run (about 62500 ms after submission) is the one that
                            // ends polling.
                            var polls = 0

                            override fun run() {
                                // Polling ends with the error toast once the fragment's view is
                                // gone, or when no link has come after about a minute.
                                if (fragment.view == null || ++polls > 17) {
                                    fragment.dismissMyDialogErrorToastFrag()
                                    return
                                }


                                // The WebView may only be touched on the UI thread, so the anchor
                                // script is run through the activity's runOnUiThread.
                                fragment!!.myselectedActivity!!.runOnUiThread {
                                    // Joins every anchor's href with "@_@" and drops the trailing
                                    // separator. Two anchors a and b give "a@_@b". No anchors give
                                    // an empty string, which splits to one empty entry that no
                                    // filter below matches.
                                    var jsToCookiesString =
                                            "(function() { var text='';var aaa = document.getElementsByTagName('a');for (var i = 0; i < aaa.length; i++) {  text += aaa[i].getAttribute('href')+'@_@';}var withoutLast3 = text.slice(0, -3);return withoutLast3+''; })();";


                                    fragment!!.binding!!.webViewInsta.evaluateJavascript(
                                            jsToCookiesString,
                                            ValueCallback<String> {
                                                Log.e("workkkk0","binding!!.progressBar reciveing data2 "+it)

                                                // The WebView hands the script's string over JSON-encoded,
                                                // in quotes and with escapes, so it is decoded first.
                                                for (data in JSONTokener(it).nextValue().toString().split("@_@"))
                                                    // Keeps only hrefs on the media hosts, which it
                                                    // detects by these substrings.
                                                    if (data.contains("scontent") || data.contains("cdninstagram"))

                                                    {


                                                        // Sorts the links by extension. A host link with
                                                        // neither ".jpg" nor ".mp4" in it is dropped.
                                                        if (data.contains(".jpg")) {

                                                            Log.d("HTMLimg", "" + data)
                                                            listoflink_photos!!.element.add(data)
                                                        } else if (data.contains(".mp4")) {

                                                            Log.d("HTML vid", "" + data)
                                                            listoflink_videos!!.element.add(data)
                                                        }
                                                    }
                                                // Polls keep firing until the handler is cleared or
                                                // polling ends, so this flag makes the downloads start
                                                // at most once.
                                                if(!isdownloadstarted[0]) {
                                                    // The lists keep growing across polls, so this test
                                                    // passes on the first poll that has collected any
                                                    // link.
                                                    if (listoflink_videos.element.size > 0 || listoflink_photos.element.size > 0) {
                                                        fragment!!.dismissMyDialogFrag()
                                                        // Clears every pending poll on handler2, including
                                                        // the one this run already re-posted before the
                                                        // script returned.
                                                        handler2.removeCallbacksAndMessages(null);
                                                        isdownloadstarted[0] = true
                                                        if ( listoflink_videos!!.element != null || listoflink_photos!!.element != null)
                                                            if ( listoflink_videos!!.element.size > 0 || listoflink_photos!!.element.size > 0) {
                                                                // Duplicates are removed once, just before
                                                                // downloading, and the deduplicated lists replace
                                                                // the originals in the shared Ref cells.
                                                                listoflink_videos!!.element=iUtils.removeDuplicates(listoflink_videos!!.element)
                                                                listoflink_photos!!.element=iUtils.removeDuplicates(listoflink_photos!!.element)


                                                                for (url in listoflink_videos!!.element) {
                                                                    // Names each file from the fragment's username,
                                                                    // "_instagram_", the current millisecond time and a
                                                                    // name derived from the URL, and passes ".mp4"
                                                                    // separately.
                                                                    DownloadFileMain.startDownloading(
                                                                            fragment!!.myselectedActivity!!,
                                                                            url,
                                                                            fragment!!.myInstaUsername + "_instagram_" + System.currentTimeMillis() + "_" + iUtils.getVideoFilenameFromURL(
                                                                                    url
                                                                            ),
                                                                            ".mp4"
                                                                    )
                                                                }
                                                                for (url in listoflink_photos!!.element) {

                                                                    // Photos get the same naming, with an image name
                                                                    // taken from the URL and ".jpg" passed separately.
                                                                    DownloadFileMain.startDownloading(
                                                                            fragment!!.myselectedActivity!!,
                                                                            url,
                                                                            fragment!!.myInstaUsername + "_instagram_" + System.currentTimeMillis() + "_" + iUtils.getImageFilenameFromURL(
                                                                                    url
                                                                            ),
                                                                            ".jpg"
                                                                    )

                                                                }
                                                            }


                                                    }
                                                }
                                            }
                                    )
                                }
                                // Poll the page again until links are found
                                handler2.postDelayed(this, 3500)
                            }
                        }, 3000)
                    }
                    catch (e: Exception) {
                        // Only a failure while scheduling the first poll reaches here. Errors
                        // inside later runs are not caught by this block.
                        e.printStackTrace()
                        fragment.dismissMyDialogErrorToastFrag()

                    }
                })


        }
        catch (e: Exception) {
            e.printStackTrace()
            fragment.dismissMyDialogErrorToastFrag()

        }

    }



    /**
     * Adds nothing to the framework's resource handling.
     */
    override fun onLoadResource(view: WebView, url: String) {
        super.onLoadResource(view, url)

    }

    override fun shouldInterceptRequest(
            view: WebView,
            request: WebResourceRequest
    ): WebResourceResponse? {
        // By default the framework passes this request form on to the url form below, so the
        // blocking there covers both callbacks.
        return super.shouldInterceptRequest(view, request)
    }

    @Deprecated("Deprecated in Java")
    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {

        // Any request whose URL contains "google" or "facebook" gets an empty text/plain response
        // instead of a network load.
        if (url!!.contains("google") || url.contains("facebook")) {
            return WebResourceResponse(
                    "text/plain",
                    "UTF-8",
                    "".byteInputStream()
            )
        }
        return super.shouldInterceptRequest(view, url)
    }

    @Deprecated("Deprecated in Java")
    override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String
    ) {


        super.onReceivedError(view, errorCode, description, failingUrl)
        // The framework routes main-frame load errors to this legacy callback. Such a failure
        // closes the dialog with the error toast and does not retry.
        fragment.dismissMyDialogErrorToastFrag()


    }

}
