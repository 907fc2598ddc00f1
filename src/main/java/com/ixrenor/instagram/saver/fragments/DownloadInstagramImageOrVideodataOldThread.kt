/*
 * Fetches a post's JSON with the given cookie and a user agent picked by index, then starts the
 * download of each media URL it finds, all on this background thread. The parsed
 * ModelInstagramResponse is either a sidecar, whose children are saved one after another, or a
 * single photo or video. For each item the fragment's myInstaUsername and myVideoUrlIs or
 * myPhotoUrlIs are set, DownloadFileMain.startDownloading is called, the progress dialog is
 * dismissed and the URL field is cleared again. A non-200 status starts
 * DownloadInstagramImageOrVideodataOldRetryThread. A failure while parsing or downloading falls
 * back to the fragment's downloadInstagramImageOrVideodata with an empty second argument.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.ixrenor.instagram.saver.fragments

import android.os.Looper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixrenor.instagram.saver.R
import com.ixrenor.instagram.saver.ktn.DownloadFileMain
import com.ixrenor.instagram.saver.ktn.storymodels.ModelInstagramResponse
import com.ixrenor.instagram.saver.utils.Utils
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * userAgentIndex must be a valid index into Utils.UserAgentsList, because the request is built
 * before the try block and an out-of-range index throws outside every catch here.
 */
class DownloadInstagramImageOrVideodataOldThread(private val url:String,private val cookie:String,private val userAgentIndex:Int,private val fragment: PasteFragment) :Thread() {
    override fun run() {
        // Gives this worker thread its own Looper, so code run here that needs one, such as a
        // Handler or Toast, can find it; Looper.prepare throws if called twice on one thread.
        Looper.prepare()
        val client = OkHttpClient().newBuilder()
            .build()
        val request: Request = Request.Builder()
            .url(this.url)
            .method(
                "GET",
                null
            )
            .addHeader("Cookie", this.cookie)
            .addHeader("User-Agent", Utils.UserAgentsList[userAgentIndex])
            .build()

        try {


            // execute blocks this thread until the reply arrives; an IOException from it goes to
            // the outermost catch, which only dismisses the dialog.
            val response: Response = client.newCall(request).execute()
            System.err.println("workkkkkkkkk 6 "+response.code())
            if (response.code() == 200)
            {
                try {

                    val responseBodystring: String = response.body()!!.string()

                    System.err.println("workkkkkkkkk 6.78 "+responseBodystring)

                    // The anonymous TypeToken subclass keeps the generic type at runtime so Gson
                    // can build a ModelInstagramResponse.
                    val responseJsonType = object: TypeToken<ModelInstagramResponse>(){}.type
                    val responseJson: ModelInstagramResponse = Gson().fromJson(responseBodystring,responseJsonType)
                    // A non-null edge_sidecar_to_children takes the multi-item path, and null
                    // takes the single-item path; a missing modelGraphshortcode or shortcode_media
                    // throws here and lands in the fallback catch.
                    val edgesidecartochild = responseJson.modelGraphshortcode.shortcode_media.edge_sidecar_to_children
                    if (edgesidecartochild != null)
                    {
                        val shortcodemedia = responseJson.modelGraphshortcode.shortcode_media
                        val edge_sidecar_to_children = shortcodemedia.edge_sidecar_to_children
                        // The owner's name plus an underscore becomes the file-name prefix, so
                        // owner "abc" gives "abc_" in front of the name built from the URL.
                        fragment.myInstaUsername = shortcodemedia.owner.username +"_"
                        for (edNodes in edge_sidecar_to_children.modelEdNodes)
                        {
                            val node = edNodes.modelNode
                            if (node.isIs_video)
                            {
                                fragment.myVideoUrlIs = node.video_url
                                // myselectedActivity must be non-null; otherwise !! throws and
                                // control moves to the fallback catch, skipping any children not
                                // yet handled.
                                DownloadFileMain.startDownloading(fragment.myselectedActivity!!,fragment.myVideoUrlIs, fragment.myInstaUsername + Utils.getVideoFilenameFromURL(fragment.myVideoUrlIs),".mp4")
                                try {
                                    // The dialog is dismissed once per child, and any exception
                                    // from it is only printed, so the loop goes on to the next
                                    // child.
                                    fragment.dismissMyDialogFrag()
                                }catch (ex:Exception){
                                    ex.printStackTrace()
                                }

                                fragment.myVideoUrlIs = ""
                            }
                            else{
                                // The last entry of display_resources is used, so with three
                                // entries index 2 is taken; an empty list gives index -1 and
                                // throws into the fallback catch.
                                fragment.myPhotoUrlIs = node.display_resources[node.display_resources.size-1].src
                                DownloadFileMain.startDownloading(fragment.myselectedActivity!!,fragment.myPhotoUrlIs, fragment.myInstaUsername + Utils.getImageFilenameFromURL(fragment.myPhotoUrlIs),".png")
                                fragment.myPhotoUrlIs = ""
                                try {
                                    fragment.dismissMyDialogFrag()
                                }catch (ex:Exception){
                                    ex.printStackTrace()
                                }
                            }
                        }
                    }
                    else{
                        val shortcodemedia = responseJson.modelGraphshortcode.shortcode_media
                        val is_video  = shortcodemedia.isIs_video
                        fragment.myInstaUsername = shortcodemedia.owner.username+"_"
                        if (is_video)
                        {
                            fragment.myVideoUrlIs = shortcodemedia.video_url
                            DownloadFileMain.startDownloading(fragment.myselectedActivity!!,fragment.myVideoUrlIs, fragment.myInstaUsername + Utils.getVideoFilenameFromURL(fragment.myVideoUrlIs),".mp4")
                            try {
                                fragment.dismissMyDialogFrag()
                            }catch (ex:Exception){
                                ex.printStackTrace()
                            }

                            fragment.myVideoUrlIs = ""
                        }
                        else{
                            fragment.myPhotoUrlIs = shortcodemedia.display_resources[shortcodemedia.display_resources.size-1].src

                            DownloadFileMain.startDownloading(fragment.myselectedActivity!!,fragment.myPhotoUrlIs, fragment.myInstaUsername + Utils.getImageFilenameFromURL(fragment.myPhotoUrlIs),".png")
                            try {
                                fragment.dismissMyDialogFrag()
                            }catch (ex:Exception){
                                ex.printStackTrace()
                            }
                            fragment.myPhotoUrlIs = ""
                        }
                    }

                }
                catch (ex:Exception){
                    // Any exception from parsing or downloading ends up here, even after some
                    // children have already started downloading.
                    System.err.println("workkkkkkkkk 5nn errrr "+ex.message)

                    try {
                        System.err.println("workkkkkkkkk 4")
                        // The fragment's own method is tried again on the same URL, this time with
                        // an empty second argument.
                        fragment.downloadInstagramImageOrVideodata(url,"")
                    }
                    catch (ex2:Exception){
                        // If the fallback throws, the dialog is closed and an error_occ toast is
                        // shown; if that also throws, the same steps run again inside
                        // runOnUiThread with the enter_valid_url message instead.
                        try {
                            fragment.dismissMyDialogFrag()
                            System.err.println("workkkkkkkkk 5.1")

                            ex2.printStackTrace()
                            Utils.ShowToast(fragment.myselectedActivity!! ,fragment.getString(R.string.error_occ))
                        }catch (exnn:Exception){
                            exnn.printStackTrace()
                            fragment.myselectedActivity!!.runOnUiThread {
                                fragment.dismissMyDialogFrag()
                                Utils.ShowToast(fragment.myselectedActivity!! ,fragment.getString(R.string.enter_valid_url))
                            }

                        }

                    }

                }
            }
            else{
                // Any status other than 200 hands the URL and user-agent index to the retry
                // thread, without passing the cookie along.
                DownloadInstagramImageOrVideodataOldRetryThread(this.url,this.userAgentIndex,this.fragment).start()
            }
            // A 200 body was read and closed above; another status's body is read only here.
            if (response.code() != 200) System.out.println("working errpr \t Value: " + response.body()!!.string())

        } catch (e: Exception) {
            // Reached when the request itself fails; an exception while dismissing the dialog here
            // is dropped without logging.
            try {
                System.out.println("response1122334455:   Failed1 "+e.message)
                fragment.dismissMyDialogFrag()
            }catch (exx:Exception){

            }
        }
    }
}
