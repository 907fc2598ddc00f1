/*
 * Sends a GET to url with iUtils.myInstagramTempCookies and a fixed desktop user agent, and uses
 * only its status code to decide what to do with a separate Response handed in by the caller. On
 * 200, that handed-in body is parsed as ModelInstaWithLogin through LoginRetryTypeToken, and the
 * first item is downloaded: every carouselMedia entry when mediaType is 8, otherwise its video
 * (mediaType 2) or image. Each item goes through the fragment's URL fields,
 * DownloadFileMain.startDownloading and a dialog dismissal. A parse failure or a non-200 status
 * posts a prompt to the UI thread that can open WebLoginActivity with request code 200.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.ixrenor.instagram.saver.fragments

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.ixrenor.instagram.saver.R
import com.ixrenor.instagram.saver.activities.WebLoginActivity
import com.ixrenor.instagram.saver.ktn.DownloadFileMain
import com.ixrenor.instagram.saver.ktn.instawithlogin.ModelInstaWithLogin
import com.ixrenor.instagram.saver.utils.iUtils
import java.lang.reflect.Type
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * response is handed in unread. This thread reads its body on success and closes it on a non-200
 * status. An OkHttp body can be read only once, so the caller must not read it as well.
 */
class LoginDownloadThread(
    private val url: String,
    private val response: Response,
    private val fragment: PasteFragment)
:Thread() {
    override fun run() {
        var client = OkHttpClient().newBuilder()
            .build()
        var request: Request =
            Request.Builder().url(this.url).method("GET", null).addHeader(
                "Cookie",
                iUtils.myInstagramTempCookies
            ).addHeader(
                "User-Agent",
                "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.107 Safari/537.36"
            ).build()
        try {
            // Only the status code of this request is used. Its body is never read, and the
            // response is closed at once.
            val statusCode:Int = client.newCall(request).execute().use { it.code() }
            if (statusCode == 200)
            {
                try {
                    // The body parsed here is the one of the response handed to this thread
                    val typeToken: Type = LoginRetryTypeToken().type
                    val responseJSONInsta = Gson().fromJson<ModelInstaWithLogin>(response.body()!!.string(), typeToken)
                    // Only items[0] is looked at; an empty items list throws, and that is reported
                    // through the same login prompt as any other parse failure.
                    if (responseJSONInsta.items[0].mediaType == 8)
                    {

                        fragment.myInstaUsername = responseJSONInsta.items[0].user.username + "_"

                        // Each carousel entry is checked by its own mediaType: 2 takes the first
                        // videoVersions URL, and any other value takes the first imageVersions2
                        // candidate.
                        for (i in responseJSONInsta.items[0].carouselMedia.indices){
                            if (responseJSONInsta.items[0].carouselMedia[i].mediaType == 2)
                            {
                                // The first entry of videoVersions is taken; an empty list throws
                                // and stops the loop, leaving any later entries not downloaded.
                                fragment.myVideoUrlIs = responseJSONInsta.items[0].carouselMedia[i].videoVersions[0].url

                                DownloadFileMain.startDownloading(fragment.myselectedActivity!!,fragment.myVideoUrlIs,fragment.myInstaUsername+iUtils.getVideoFilenameFromURL(fragment.myVideoUrlIs),".mp4")
                                try {
                                    fragment.dismissMyDialogFrag()
                                }catch (exx:Exception){
                                    exx.printStackTrace()
                                }

                                fragment.myVideoUrlIs = ""

                            }
                            else{
                                // candidates[0] is the image URL used for this entry; an empty
                                // candidates list throws into the catch below.
                                fragment.myPhotoUrlIs = responseJSONInsta.items[0].carouselMedia[i].imageVersions2.candidates[0].url

                                // The image file name is built by getVideoFilenameFromURL, and the
                                // ".png" extension is passed separately as the last argument.
                                DownloadFileMain.startDownloading(fragment.myselectedActivity!!,fragment.myPhotoUrlIs,fragment.myInstaUsername+iUtils.getVideoFilenameFromURL(fragment.myPhotoUrlIs),".png")
                                fragment.myPhotoUrlIs = ""
                                try {
                                    fragment.dismissMyDialogFrag()
                                }catch (exx:Exception){
                                    exx.printStackTrace()
                                }
                            }
                        }

                       }
                    else{

                        // The username prefix is set before the branch, so both the video path and
                        // the image path name their file "<username>_" plus the name built from
                        // the URL.
                        fragment.myInstaUsername = responseJSONInsta.items[0].user.username + "_"
                        if (responseJSONInsta.items[0].mediaType == 2)
                        {
                            // For a non-carousel item, mediaType 2 selects videoVersions[0]; any
                            // other value falls through to the image branch.
                            fragment.myVideoUrlIs = responseJSONInsta.items[0].videoVersions[0].url
                            DownloadFileMain.startDownloading(fragment.myselectedActivity!!,fragment.myVideoUrlIs,fragment.myInstaUsername+iUtils.getVideoFilenameFromURL(fragment.myVideoUrlIs),".mp4")
                            try {
                                fragment.dismissMyDialogFrag()
                            }catch (exx:Exception){
                                exx.printStackTrace()
                            }

                            fragment.myVideoUrlIs = ""
                        }
                        else{
                            fragment.myPhotoUrlIs = responseJSONInsta.items[0].imageVersions2.candidates[0].url

                            DownloadFileMain.startDownloading(fragment.myselectedActivity!!,fragment.myPhotoUrlIs,fragment.myInstaUsername+iUtils.getVideoFilenameFromURL(fragment.myPhotoUrlIs),".png")
                            try {
                                fragment.dismissMyDialogFrag()
                            }catch (exx:Exception){
                                exx.printStackTrace()
                            }
                            fragment.myPhotoUrlIs = ""
                        }
                    }

                }catch (ex:Exception)
                {
                    try {
                        // Any exception from parsing or downloading here leads to the login
                        // prompt, including a body that does not match ModelInstaWithLogin.
                        System.err.println("workkkkkkkkk 5nn errrr "+ex.message)
                        ex.printStackTrace()
                        try {
                            // Dismissing the dialog and showing the AlertDialog touch views, so
                            // they are posted to the main thread instead of being run on this
                            // worker.
                            fragment.myselectedActivity!!.runOnUiThread (Runnable() {

                                fragment.dismissMyDialogFrag()
                                    if (!fragment.myselectedActivity!!.isFinishing)//make sure activity is not finishing
                                    {
                                        val alert = AlertDialog.Builder(fragment.myselectedActivity!!).create()
                                        alert.setTitle(fragment.getString(R.string.logininsta))
                                        alert.setMessage(fragment.getString(R.string.urlisprivate))
                                        alert.setButton(DialogInterface.BUTTON_POSITIVE, fragment.getString(R.string.logininsta), DialogInterface.OnClickListener { dialog, which ->
                                            dialog.dismiss()
                                            // The fragment's startActivityForResult is called with
                                            // request code 200, so the login result comes back to
                                            // the fragment rather than to the activity.
                                            fragment.startActivityForResult(Intent(fragment.myselectedActivity!!,WebLoginActivity::class.java),200)

                                        })
                                        alert.setButton(DialogInterface.BUTTON_NEGATIVE, fragment.getString(R.string.cancel), DialogInterface.OnClickListener { dialog, which ->
                                            dialog.dismiss()
                                        })
                                        alert.show()
                                    }
                                })

                        }catch (exx:Exception){
                            exx.printStackTrace()
                        }


                    }catch (exxx: Exception)
                    {

                        exxx.printStackTrace()
                    }

                }
            }
            else{
                // A non-200 status shows the same login prompt as a parse failure. The response
                // handed to this thread is closed without being read.
                System.err.println("workkkkkkkkk 6bbb errrr ")
                response.close()
                try {
                    // The same prompt as in the parse-failure path is built here; any exception
                    // from posting it, such as a null myselectedActivity, is only printed.
                    fragment.myselectedActivity!!.runOnUiThread (Runnable() {

                        fragment.dismissMyDialogFrag()
                        if (!fragment.myselectedActivity!!.isFinishing)//make sure activity is not finishing
                        {
                            val alert = AlertDialog.Builder(fragment.myselectedActivity!!).create()
                            alert.setTitle(fragment.getString(R.string.logininsta))
                            alert.setMessage(fragment.getString(R.string.urlisprivate))
                            alert.setButton(DialogInterface.BUTTON_POSITIVE, fragment.getString(R.string.logininsta), DialogInterface.OnClickListener { dialog, which ->
                                dialog.dismiss()
                                fragment.startActivityForResult(Intent(fragment.myselectedActivity!!,WebLoginActivity::class.java),200)

                            })
                            alert.setButton(DialogInterface.BUTTON_NEGATIVE, fragment.getString(R.string.cancel), DialogInterface.OnClickListener { dialog, which ->
                                dialog.dismiss()
                            })
                            alert.show()
                        }
                    })

                }catch (exx:Exception){
                    exx.printStackTrace()
                }
            }

        } catch (e: Exception) {
            try {
                // A network failure from execute() closes the progress dialog with the error toast.
                e.printStackTrace()
                fragment.dismissMyDialogErrorToastFrag()
            }catch (exx:Exception){
                exx.printStackTrace()
            }
        }
    }
}
