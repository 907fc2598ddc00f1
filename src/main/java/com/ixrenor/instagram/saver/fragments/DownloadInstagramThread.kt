/*
 * Fetches one Instagram media JSON document on a background thread with a given cookie and a user
 * agent chosen by index, then passes each photo or video URL to DownloadFileMain for saving. The
 * PasteFragment passed in holds shared state: its username and URL fields are filled before each
 * download and cleared after, and its progress dialog is dismissed once work starts or fails. A
 * non-200 reply goes, with its response, to LoginDownloadThread. A parse or download failure
 * retries through the fragment with the saved login's cookie if one exists; otherwise it shows an
 * error toast, and if that also throws, a dialog offering to log in.
 */
package com.ixrenor.instagram.saver.fragments

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.ixrenor.instagram.saver.R
import com.ixrenor.instagram.saver.activities.WebLoginActivity
import com.ixrenor.instagram.saver.ktn.DownloadFileMain
import com.ixrenor.instagram.saver.ktn.SharedPrefsForInstagram
import com.ixrenor.instagram.saver.ktn.instawithlogin.ModelInstaWithLogin
import com.ixrenor.instagram.saver.utils.Utils
import com.ixrenor.instagram.saver.utils.iUtils
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Started as a Thread, so run executes off the main thread; userAgentNumber must be a valid index
 * into iUtils.UserAgentsList.
 */
class DownloadInstagramThread(private var url: String, private var cookie: String, private var userAgentNumber: Int, private var myIC: PasteFragment) : Thread() {

    override fun run() {
        // Gives this worker thread a Looper, which Android requires before objects such as a Toast
        // or Handler can be created on it; calls made from here that need one would otherwise
        // throw.
        Looper.prepare()
        val client = OkHttpClient().newBuilder().build()
        // The user agent lookup runs before the try below, so an out-of-range userAgentNumber is
        // not caught by this method's handlers.
        val request = Request.Builder().url(url).method("GET", null).addHeader("Cookie", cookie).addHeader("User-Agent",iUtils.UserAgentsList[userAgentNumber]).build()
        try {
            val response = client.newCall(request).execute()
            // Only HTTP 200 is parsed here; any other status hands the live response to
            // LoginDownloadThread instead.
            if (response.code == 200) {
                // string() reads the whole body into memory at once.
                val value = response.body!!.string()
                System.out.println("working runed \t Value: $value")
                try {
                    val itemType = DownloadInstagramTypeToken().type
                    // Failures from here on, including an empty items list at items[0], fall to
                    // the catch further below and its saved-login retry.
                    val list = Gson().fromJson(value, itemType) as ModelInstaWithLogin
                    System.out.println("workkkkk777 ${list.items[0].code}")
                    val mediaType: Int = list.items[0].mediaType
                    try {
                        // A mediaType of 8 walks every entry of carouselMedia; any other value
                        // treats items[0] itself as the single media.
                        if (mediaType == 8) {
                            System.out.println("workkkkk777 mediacount ${list.items[0].carouselMediaCount}")
                            // The username plus an underscore prefixes each saved filename, e.g.
                            // user "abc" gives "abc_" followed by the name taken from the URL.
                            myIC.myInstaUsername = "${list.items[0].user.username}_"
                            val stepCount = list.items[0].carouselMedia.size
                            // Each carousel entry is downloaded separately, so a post with three
                            // children starts three downloads with the same username prefix.
                            for (list_count in 0 until stepCount) {
                                // Within an item, mediaType 2 takes the first videoVersions URL
                                // and saves it as .mp4; anything else takes the first
                                // imageVersions2 candidate and saves it as .png.
                                if (list.items[0].carouselMedia[list_count].mediaType == 2) {
                                    myIC.myVideoUrlIs = list.items[0].carouselMedia[list_count].videoVersions!![0].url
                                    DownloadFileMain.startDownloading(myIC.myselectedActivity!!, myIC.myVideoUrlIs, myIC.myInstaUsername + iUtils.getVideoFilenameFromURL(myIC.myVideoUrlIs), ".mp4")
                                    // Dismiss errors are only logged so they cannot abort the loop
                                    // or trigger the retry path.
                                    try {
                                        myIC.dismissMyDialogFrag()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    // Cleared so the fragment does not keep this URL once the
                                    // download has been started.
                                    myIC.myVideoUrlIs = ""
                                } else {
                                    myIC.myPhotoUrlIs = list.items[0].carouselMedia[list_count].imageVersions2!!.candidates[0].url
                                    DownloadFileMain.startDownloading(myIC.myselectedActivity!!, myIC.myPhotoUrlIs, myIC.myInstaUsername + iUtils.getVideoFilenameFromURL(myIC.myPhotoUrlIs), ".png")
                                    myIC.myPhotoUrlIs = ""
                                    try {
                                        myIC.dismissMyDialogFrag()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        } else {
                            // Single media: same video-or-photo choice as in the carousel, but
                            // applied to items[0] directly.
                            val data = list.items[0]
                            myIC.myInstaUsername = "${list.items[0].user.username}_"
                            if (data.mediaType == 2) {
                                myIC.myVideoUrlIs = data.videoVersions!![0].url
                                DownloadFileMain.startDownloading(myIC.myselectedActivity!!, myIC.myVideoUrlIs, myIC.myInstaUsername + iUtils.getVideoFilenameFromURL(myIC.myVideoUrlIs), ".mp4")
                                try {
                                    myIC.dismissMyDialogFrag()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                myIC.myVideoUrlIs = ""
                            } else {
                                myIC.myPhotoUrlIs = data.imageVersions2!!.candidates[0].url
                                DownloadFileMain.startDownloading(myIC.myselectedActivity!!, myIC.myPhotoUrlIs, myIC.myInstaUsername + iUtils.getVideoFilenameFromURL(myIC.myPhotoUrlIs), ".png")
                                try {
                                    myIC.dismissMyDialogFrag()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                myIC.myPhotoUrlIs = ""
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        // Reached when a download step throws, e.g. a null videoVersions or
                        // imageVersions2 or an empty candidates list.
                        System.err.println("workkkkkkkkk 5nny errrr ${e.message}")
                        try {
                            System.err.println("workkkkkkkkk 4")
                            val pref = SharedPrefsForInstagram(myIC.myselectedActivity!!).preference
                            // The saved user id counts as missing when null, empty or equal to
                            // "oopsDintWork"; only a present id triggers a retry with a cookie
                            // such as "ds_user_id=123; sessionid=abc".
                            if (pref != null && !(pref.PREFERENCE_USERID == null || (pref.PREFERENCE_USERID == "oopsDintWork") || pref.PREFERENCE_USERID == "")) {
                                System.err.println("workkkkkkkkk 5.5")
                                // Retry with the cookie of the saved login
                                myIC.downloadInstagramImageOrVideodata(url, "ds_user_id=${pref.PREFERENCE_USERID!!}; sessionid=${pref.PREFERENCE_SESSIONID}")
                            } else {
                                // With no saved login, the user only sees the error toast.
                                myIC.dismissMyDialogFrag()
                                System.err.println("workkkkkkkkk 5.1")
                                e.printStackTrace()
                                Utils.ShowToast(myIC.myselectedActivity!!, myIC.getString(R.string.error_occ))
                            }
                        } catch (e6: Exception) {
                            // Second attempt at closing the dialog and reporting the error, used
                            // when reading preferences or starting the retry threw.
                            try {
                                myIC.dismissMyDialogFrag()
                                System.err.println("workkkkkkkkk 5.1")
                                e6.printStackTrace()
                                Utils.ShowToast(myIC.myselectedActivity!!, myIC.getString(R.string.error_occ))
                            } catch (e7: Exception) {
                                // Last resort: if reporting the error also threw, ask the user to
                                // log in through a dialog built on the UI thread.
                                try {
                                    e7.printStackTrace()
                                    // Ask the user to log in to Instagram
                                    myIC.myselectedActivity!!.runOnUiThread {
                                        myIC.dismissMyDialogFrag()
                                        // Skips the dialog when the activity is finishing, since
                                        // it cannot be shown on an activity that is going away.
                                        if (!myIC.myselectedActivity!!.isFinishing) {
                                            val builder = AlertDialog.Builder(myIC.myselectedActivity!!).create()
                                            builder.setTitle(myIC.getString(R.string.logininsta))
                                            builder.setMessage(myIC.getString(R.string.urlisprivate))
                                            builder.setButton(AlertDialog.BUTTON_POSITIVE, myIC.getString(R.string.logininsta)) { dialog, _ ->
                                                dialog.dismiss()
                                                // Launched from the fragment with request code 200,
                                                // so the login result is delivered back to the
                                                // fragment.
                                                myIC.startActivityForResult(Intent(myIC.myselectedActivity!!, WebLoginActivity::class.java), 200)
                                            }
                                            builder.setButton(AlertDialog.BUTTON_NEGATIVE, myIC.getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
                                            builder.show()
                                        }
                                    }
                                } catch (e: java.lang.Exception) {
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Reached when reading or parsing the body fails, or when items[0] is missing;
                    // recovery is the same as above.
                    System.err.println("workkkkkkkkk 5nny errrr ${e.message}")
                    try {
                        System.err.println("workkkkkkkkk 4")
                        val pref = SharedPrefsForInstagram(myIC.myselectedActivity!!).preference
                        // Same missing-login test as above: null, empty or "oopsDintWork" means no
                        // retry.
                        if (pref != null && !(pref.PREFERENCE_USERID == null || (pref.PREFERENCE_USERID == "oopsDintWork") || pref.PREFERENCE_USERID == "")) {
                            System.err.println("workkkkkkkkk 5.5")
                            // Retry with the cookie of the saved login
                            myIC.downloadInstagramImageOrVideodata(url, "ds_user_id=${pref.PREFERENCE_USERID!!}; sessionid=${pref.PREFERENCE_SESSIONID}")
                        } else {
                            myIC.dismissMyDialogFrag()
                            System.err.println("workkkkkkkkk 5.1")
                            e.printStackTrace()
                            Utils.ShowToast(myIC.myselectedActivity!!, myIC.getString(R.string.error_occ))
                        }
                    } catch (e6: Exception) {
                        try {
                            myIC.dismissMyDialogFrag()
                            System.err.println("workkkkkkkkk 5.1")
                            e6.printStackTrace()
                            Utils.ShowToast(myIC.myselectedActivity!!, myIC.getString(R.string.error_occ))
                        } catch (e7: Exception) {
                            // Any exception from building the dialog is swallowed, so the thread
                            // ends quietly.
                            try {
                                e7.printStackTrace()
                                // Ask the user to log in to Instagram
                                myIC.myselectedActivity!!.runOnUiThread {
                                    myIC.dismissMyDialogFrag()
                                    if (!myIC.myselectedActivity!!.isFinishing) {
                                        val builder = AlertDialog.Builder(myIC.myselectedActivity!!).create()
                                        builder.setTitle(myIC.getString(R.string.logininsta))
                                        builder.setMessage(myIC.getString(R.string.urlisprivate))
                                        builder.setButton(AlertDialog.BUTTON_POSITIVE, myIC.getString(R.string.logininsta)) { dialog, _ ->
                                            dialog.dismiss()
                                            myIC.startActivityForResult(Intent(myIC.myselectedActivity!!, WebLoginActivity::class.java), 200)
                                        }
                                        builder.setButton(AlertDialog.BUTTON_NEGATIVE, myIC.getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
                                        builder.show()
                                    }
                                }
                            } catch (e: java.lang.Exception) {
                            }
                        }
                    }
                }
            } else {
                // Errors and Exceptions
                LoginDownloadThread(url, response, myIC).start()
            }
        } catch (e: Exception) {
            // Network or call failures only close the dialog; no toast or retry follows, and
            // errors while closing are ignored.
            try {
                System.out.println("response1122334455:   Failed1 ${e.message}")
                myIC.dismissMyDialogFrag()
            } catch (e: Exception) {
            }
        }

    }
}
