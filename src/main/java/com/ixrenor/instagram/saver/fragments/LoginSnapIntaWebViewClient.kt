/*
 * Submits a stored post link to a hidden web page, then polls the page for tokenised download
 * links and downloads them. Each finished page load injects the link into the first input and
 * clicks a fixed button. A self-reposting runnable then collects anchor hrefs every 2000 ms and
 * closes the page's modal on each pass. Every matching link goes to one list, photos or videos,
 * chosen by the isImage flag. A shared BooleanRef makes only one batch of downloads start, and the
 * view disappearing, a timeout or a load error ends in the fragment's error toast.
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
 * The two lists are shared with the caller and filled in place. The only shared Ref is the
 * download-started flag.
 */
class LoginSnapIntaWebViewClient(


        private var urlwithoutlettersqp:String,
        private var fragment: PasteFragment,
        private var handler2: Handler,
        private var isImage: Boolean,
        private var listoflink_photos:ArrayList<String>,
        private var listoflink_videos:ArrayList<String>,
        private var isdownloadstarted: Ref.BooleanRef

) : WebViewClient(){


    @Deprecated("Deprecated in Java")
    override    fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean
    {
        // Every old-style navigation loads inside this same WebView, and returning true tells the
        // framework the load is already handled.
        view.loadUrl(url!!)
        return true
    }
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean
    {

        // The framework's default for this request form calls the url form above, so request-based
        // navigations also load in place.
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)

    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)

        Log.e("workkkk url","binding!!.progressBar reciveing data "+url)
        try
        {

            // Fill the first input with the link and press the download button
            var jsToCookiesString =
                    "javascript:(function() { var ell = document.getElementsByTagName('input');ell[0].value ="+JSONObject.quote(urlwithoutlettersqp)+";var bbb = document.getElementsByTagName('button');bbb[5].click();})();";


            // No flag guards this step. Every page-finished event fills the first input and clicks
            // the button at index 5, and its callback starts another poll loop on handler2.
            fragment!!.binding!!.webViewInsta.evaluateJavascript(jsToCookiesString, ValueCallback<String> {
                Log.e("workkkk0","binding!!.progressBar reciveing data "+it)
                try {

                    // The first poll runs after 2000 ms and repeats every 2000 ms until the
                    // handler is cleared or polling ends.
                    handler2.postDelayed( object : Runnable {
                        // The first run makes this 1, so the thirty-first run (about 62000 ms
                        // after the click) ends polling with the error toast.
                        var polls = 0

                        override fun run() {
                            // Polling ends with the error toast once the fragment's view is gone,
                            // or when no link has come after about a minute.
                            if (fragment.view == null || ++polls > 30) {
                                fragment.dismissMyDialogErrorToastFrag()
                                return
                            }


                                // The safe call skips this poll when the activity is null, but the
                                // re-post below still schedules the next one.
                                fragment!!.myselectedActivity?.runOnUiThread {
                                    var jsToCookiesString =
                                            "(function() { var text='';var aaa = document.getElementsByTagName('a');for (var i = 0; i < aaa.length; i++) {  text += aaa[i].getAttribute('href')+'@_@';}var withoutLast3 = text.slice(0, -3);return withoutLast3+''; })();";

                                    // Collects every anchor href joined by "@_@", with the
                                    // trailing separator sliced off.
                                    fragment!!.binding!!.webViewInsta.evaluateJavascript(
                                            jsToCookiesString,
                                            ValueCallback<String> {
                                                Log.e("workkkk0","binding!!.progressBar reciveing data "+it)

                                                // Each poll also clicks the page's element with id
                                                // closeModalBtn, without waiting for the anchors to
                                                // be processed.
                                                var jsToCookiesString =
                                                        "javascript:(function() { var bbb = document.getElementById('closeModalBtn');bbb.click();})();";


                                                fragment!!.binding!!.webViewInsta.evaluateJavascript(jsToCookiesString, ValueCallback<String> {
                                                    Log.e("workkkk0","binding!!.progressBar reciveing data3 "+it)
                                                })


                                                // The WebView hands the script's string over JSON-encoded,
                                                // in quotes and with escapes, so it is decoded first.
                                                for (data in JSONTokener(it).nextValue().toString().split("@_@"))
                                                    // Keeps links that carry "/?token=" and skips those
                                                    // that contain any of the four listed page paths.
                                                    if (data.contains("/?token=") && !data.contains("/instagram-story-download") && !data.contains("/instagram-reels-video-download") && !data.contains("/instagram-photo-download") && !data.contains("/instagram-story-viewer"))

                                                    {

                                                        Log.d("HTML vid", "" + data)

                                                        // The link text is not inspected, so every match
                                                        // goes to the one list that isImage picks for this
                                                        // client.
                                                        if (isImage)
                                                            listoflink_photos!!.add(data)
                                                        else
                                                            listoflink_videos!!.add(data)
                                                    }

                                                // Every poll loop started by repeated page loads
                                                // checks this one shared flag, so only the first
                                                // loop to see a link starts downloads.
                                                if(!isdownloadstarted.element) {
                                                    if (listoflink_videos.size > 0 || listoflink_photos.size > 0) {
                                                        fragment!!.dismissMyDialogFrag()
                                                        // Clearing all messages on handler2 stops every poll
                                                        // loop this client started, not just the current
                                                        // one.
                                                        handler2.removeCallbacksAndMessages(null);
                                                        isdownloadstarted.element = true
                                                        // The lists are downloaded as collected, without
                                                        // removing duplicates.
                                                        for (url in listoflink_videos!!) {
                                                            DownloadFileMain.startDownloading(
                                                                    fragment!!.myselectedActivity!!,
                                                                    url,
                                                                    fragment!!.myInstaUsername + "_instagram_" + System.currentTimeMillis() + "_" + iUtils.getVideoFilenameFromURL(
                                                                            url
                                                                    ),
                                                                    ".mp4"
                                                            )
                                                        }
                                                        for (url in listoflink_photos!!) {

                                                            // Photo files are named from the username,
                                                            // "_instagram_", the current millisecond time and an
                                                            // image name from the URL, and ".png" is passed as
                                                            // the extension.
                                                            DownloadFileMain.startDownloading(
                                                                    fragment!!.myselectedActivity!!,
                                                                    url,
                                                                    fragment!!.myInstaUsername + "_instagram_" + System.currentTimeMillis() + "_" + iUtils.getImageFilenameFromURL(
                                                                            url
                                                                    ),
                                                                    ".png"
                                                            )

                                                        }

                                                    }
                                                }
                                            }
                                    )
                                }

                                // Poll the page again until links are found
                                handler2.postDelayed(this, 2000)
                            }
                        }, 2000)
         }
        catch (e: Exception) {
            // Reached only if scheduling the first poll throws, in which case the error toast is
            // shown and no polling happens.
            e.printStackTrace()
            fragment.dismissMyDialogErrorToastFrag()

        }
           })


        }
        catch (e: Exception) {
            e.printStackTrace()
            // Covers failures while building or queuing the submit script.
            fragment.dismissMyDialogErrorToastFrag()

        }

    }

    @Deprecated("Deprecated in Java")
    override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
    ) {


        super.onReceivedError(view, errorCode, description, failingUrl)
        // Load errors that the framework routes to this legacy callback close the dialog with the
        // error toast.
        fragment.dismissMyDialogErrorToastFrag()


    }

    override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
    ): WebResourceResponse? {
        // The framework's default passes this request form to the url form below, where the
        // blocking happens.
        return super.shouldInterceptRequest(view, request)
    }

    @Deprecated("Deprecated in Java")
    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {

        // Requests whose URL contains "google" or "facebook" are answered with an empty text/plain
        // body rather than loaded.
        if (url!!.contains("google") || url.contains("facebook")) {
            return WebResourceResponse(
                    "text/plain",
                    "UTF-8",
                    "".byteInputStream()
            )
        }
        return super.shouldInterceptRequest(view, url)
    }
}
