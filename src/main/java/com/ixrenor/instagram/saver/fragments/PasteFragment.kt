/*
 * Turns a pasted Instagram post link into file downloads: the link is normalised, the user picks
 * one of six fetch routes in a dialog, and each route ends by passing the photo and video URLs it
 * finds to DownloadFileMain.startDownloading. startInstaDownloadMethod builds two forms of the
 * link, one bare and one with the ?__a=1&__d=dis query, and hands them to the applyServerN
 * handlers. Some routes call JSON endpoints through Retrofit, OkHttp or AndroidNetworking; others
 * load a third-party page into binding.webViewInsta and leave the rest to a WebViewClient. The
 * OkHttp route falls through three sources in turn: query JSON, then the embed page, then the
 * external API. All routes share progressDralogGenaratinglink and the scratch fields
 * myInstaUsername, myPhotoUrlIs and myVideoUrlIs, and onViewCreated must run first because it
 * creates that dialog and captures myselectedActivity.
 */
package com.ixrenor.instagram.saver.fragments

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebSettings
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.franmontiel.persistentcookiejar.ClearableCookieJar
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.ixrenor.instagram.saver.R
import com.ixrenor.instagram.saver.api.Config
import com.ixrenor.instagram.saver.activities.InstagramBulkDownloaderSearch
import com.ixrenor.instagram.saver.activities.ProfileDownloadActivity
import com.ixrenor.instagram.saver.activities.WebDownloadActivity
import com.ixrenor.instagram.saver.activities.WebLoginActivity
import com.ixrenor.instagram.saver.activities.statueSaverActivity
import com.ixrenor.instagram.saver.databinding.FragmentPasteBinding
import com.ixrenor.instagram.saver.ktn.DownloadFileMain
import com.ixrenor.instagram.saver.ktn.SharedPrefsForInstagram
import com.ixrenor.instagram.saver.ktn.api.RetrofitApiInterface
import com.ixrenor.instagram.saver.ktn.api.RetrofitClient
import com.ixrenor.instagram.saver.ktn.instawithlogin.ModelInstaWithLogin
import com.ixrenor.instagram.saver.ktn.storymodels.ModelInstagramResponse
import com.ixrenor.instagram.saver.preferences.Helper
import com.ixrenor.instagram.saver.tools.activitys.ToolsActivity
import com.ixrenor.instagram.saver.utils.AdsManager
import com.ixrenor.instagram.saver.utils.DynamicData
import com.ixrenor.instagram.saver.utils.Preference
import com.ixrenor.instagram.saver.utils.Utils
import com.ixrenor.instagram.saver.utils.iUtils

import java.lang.reflect.Type
import java.net.URI
import java.util.Random
import kotlin.jvm.internal.Ref

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PasteFragment : Fragment() {
    /**
     * Set in onCreateView; binding force-unwraps it, so reading binding before inflation throws.
     */
    private var _binding: FragmentPasteBinding? = null
    val binding get() = _binding!!
    /**
     * Created in onViewCreated; lateinit, so any download path reached before onViewCreated throws
     * UninitializedPropertyAccessException instead of showing progress.
     */
    lateinit var progressDralogGenaratinglink: ProgressDialog
    /**
     * Scratch holder for the image URL being handed to the downloader; paths reset it to "" after
     * each startDownloading call.
     */
    var myPhotoUrlIs: String? = null
    var myVideoUrlIs: String? = null
    /**
     * File-name prefix of the form "username_" (for example "abc_"), set from the parsed response
     * just before files are queued.
     */
    var myInstaUsername: String? = ""
    private var nn = "nnn"

    /**
     * Host activity captured by setActivityAfterAttached; most methods force-unwrap it, so it
     * stays null and they throw if the fragment was not attached when onViewCreated ran.
     */
    var myselectedActivity: FragmentActivity? = null
    /**
     * Loaded from the "csRunning" key in onViewCreated; it defaults to false when the key is
     * absent.
     */
    private var csRunning = false
    private lateinit var prefEditor: SharedPreferences.Editor

    /**
     * Wrapper whose inAppReviewToken counter drives inAppReview.
     */
    var sharedPref: Preference? = null
    private var rewardedInterstitialAd: RewardedInterstitialAd? = null

    /**
     * Keeps only the first native ad delivered; later loads are still displayed but not stored
     * here.
     */
    var nativeAds: NativeAd? = null
    private var adRequest: AdRequest? = null

    lateinit var pref: SharedPreferences

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        _binding = FragmentPasteBinding.inflate(inflater, container, false)
        val root: ScrollView = binding.root
        return root
    }

    /**
     * Wires every control on the paste screen; everything below depends on myselectedActivity,
     * which is why it is captured first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActivityAfterAttached()
        if (isAdded) {
            // Shows the server message formatted by Utils, falling back to the loading text when
            // the formatted message is empty.
            binding.msgFromTheServerTxtView.text =
                Utils.formatMessageFromTheServer(DynamicData.Message)
                    .ifEmpty { getString(R.string.loading) }

            // The dialog is made non-cancelable so the user cannot dismiss it while a request is
            // pending; the dismiss helpers close it.
            progressDralogGenaratinglink = ProgressDialog(myselectedActivity!!)
            progressDralogGenaratinglink.setMessage(resources.getString(R.string.genarating_download_link))
            progressDralogGenaratinglink.setCancelable(false)

            // Reads csRunning from the "tikVideoDownloader" preferences file; the editor is
            // applied without any change being made to it.
            pref = myselectedActivity!!.getSharedPreferences("tikVideoDownloader", Context.MODE_PRIVATE)
            prefEditor = pref.edit()
            csRunning = pref.getBoolean("csRunning", false)
            prefEditor.apply()

            sharedPref = Preference(myselectedActivity!!)
            // Ad loading is wrapped so that an exception from Helper or the ad SDK cannot stop the
            // rest of the screen from being wired.
            try {
                if (!Helper.isPremium()) {
                    loadNativeAd()
                }
            } catch (ee: Exception) {
            }
            // Paste button: takes the text of the first clipboard item, and a null clip or item
            // ends up as "", which fails the check below.
            binding.linearLayoutDownloader.setOnClickListener {
                val clipboard = myselectedActivity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val item =
                    clipboard.primaryClip?.getItemAt(0)
                val gd = item?.text
                val aa = gd?.toString() ?: ""
                val edittext_pasteurl: EditText =
                    binding.editTextPasteUrl
                edittext_pasteurl.text.clear()
                edittext_pasteurl.setText(
                    Editable.Factory.getInstance().newEditable(aa)
                )

                // The text is read back from the field, so an empty clip or one rejected by
                // iUtils.checkURL shows the enter_valid toast and starts nothing.
                val mechnic = binding.editTextPasteUrl.text.toString()
                if (mechnic == "" || !iUtils.checkURL(mechnic)) {
                    Utils.ShowToast(myselectedActivity, myselectedActivity!!.resources?.getString(R.string.enter_valid))
                } else {
                    startInstaDownloadMethod(mechnic)
                }
            }

            // Ad gate used by most buttons here: if a go-to-action interstitial is loaded and the
            // user is not premium, it is shown and navigation runs when it is dismissed; otherwise
            // another ad is requested for next time and navigation runs at once.
            binding.linearLayoutWeb.setOnClickListener {
                if (AdsManager.mInterstitialAdGoToAction != null && !Helper.isPremium()) {
                    AdsManager.showAdmobInterstitialGoToAction(
                        myselectedActivity!!,
                        object : FullScreenContentCallback() {

                            override fun onAdDismissedFullScreenContent() {
                                goToInstaWeb()
                            }
                        })
                } else {
                    if (!Helper.isPremium()) {
                        AdsManager.loadInterstitialAdGoToAction(myselectedActivity!!)
                    }
                    goToInstaWeb()
                }

            }
            // Same ad gate as the web button, leading to the bulk search screen.
            binding.linearLayoutSearch.setOnClickListener {
                if (AdsManager.mInterstitialAdGoToAction != null && !Helper.isPremium()) {
                    AdsManager.showAdmobInterstitialGoToAction(
                        myselectedActivity!!,
                        object : FullScreenContentCallback() {

                            override fun onAdDismissedFullScreenContent() {
                                applySearchMethod()
                            }
                        })
                } else {
                    if (!Helper.isPremium()) {
                        AdsManager.loadInterstitialAdGoToAction(myselectedActivity!!)
                    }
                    applySearchMethod()
                }


            }
            // Opens the how-to page through whichever app handles ACTION_VIEW for the link.
            binding.linearLayoutHowToUse.setOnClickListener {
                val url = "http://bit.ly/3NYIEBp"
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                startActivity(i)
            }
            // Profile-picture downloader: the same ad gate, with type 0 and a title passed to
            // ProfileDownloadActivity on both branches.
            binding.linearLayoutDpDownloader.setOnClickListener {
                if (AdsManager.mInterstitialAdGoToAction != null && !Helper.isPremium()) {
                    AdsManager.showAdmobInterstitialGoToAction(
                        myselectedActivity!!,
                        object : FullScreenContentCallback() {

                            override fun onAdDismissedFullScreenContent() {
                                val intent =
                                    Intent(myselectedActivity!!, ProfileDownloadActivity::class.java)
                                intent.putExtra("type", 0)
                                intent.putExtra("title", " Download Dp")
                                startActivity(intent)
                            }
                        })
                } else {
                    if (!Helper.isPremium()) {
                        AdsManager.loadInterstitialAdGoToAction(myselectedActivity!!)
                    }
                    val intent = Intent(myselectedActivity!!, ProfileDownloadActivity::class.java)
                    intent.putExtra("type", 0)
                    intent.putExtra("title", " Download Dp")
                    startActivity(intent)
                }

            }
            // Opens a store listing for another app; it uses no ad gate.
            binding.linearLayoutAllDownloaderAppAd.setOnClickListener {
                Utils.openAppInPlayStore(
                    myselectedActivity!!,
                    "video.downloader.videodownloader.videoeditor.videomaker.videoapp.statussaver.video"
                )
            }
            binding.linearLayoutBgRemovalAppAd.setOnClickListener {
                Utils.openAppInPlayStore(
                    myselectedActivity!!,
                    "backgrounderaser.backgroundchanger.backgroundchangerofphoto.app"
                )
            }
            binding.llTools.setOnClickListener {
                startActivity(Intent(myselectedActivity, ToolsActivity::class.java))
            }
            // Same ad gate, leading to the status saver screen.
            binding.statueSaver.setOnClickListener {
                if (AdsManager.mInterstitialAdGoToAction != null && !Helper.isPremium()) {
                    AdsManager.showAdmobInterstitialGoToAction(
                        myselectedActivity!!,
                        object : FullScreenContentCallback() {

                            override fun onAdDismissedFullScreenContent() {
                                goToSatueSaver()
                            }
                        })
                } else {
                    if (!Helper.isPremium()) {
                        AdsManager.loadInterstitialAdGoToAction(myselectedActivity!!)
                    }
                    goToSatueSaver()
                }

            }
        }

    }

    /**
     * Navigation targets shared by the ad-dismissed callbacks and the direct branches, so both
     * paths open the same screen.
     */
    fun goToInstaWeb() {
        startActivity(Intent(activity, WebDownloadActivity::class.java))

    }

    fun goToSatueSaver() {
        startActivity(Intent(myselectedActivity, statueSaverActivity::class.java))

    }

    fun applySearchMethod() {
        startActivity(Intent(requireActivity(), InstagramBulkDownloaderSearch::class.java))

    }

    /**
     * Validates and normalises the link, stops at a login prompt for links treated as private, and
     * otherwise shows the route picker whose buttons call applyServer1 to applyServer6.
     */
    private fun startInstaDownloadMethod(Url: String) {
        // Each download names its files after its own owner, never the previous one's.
        myInstaUsername = ""
        val url: String = try {
            val photoLink = URI(Url)
            var mylink = URI(
                photoLink.scheme,
                photoLink.authority,
                photoLink.path,
                null,
                photoLink.fragment
            ).toString()
            mylink

        } catch (e: Exception) {
            dismissMyDialogFrag()
            Utils.ShowToast(myselectedActivity!!, getString(R.string.invalid_url))
            return
        }
        System.err.println("workkkkkkkkk 1122112 $Url")
        var urlwithoutlettersqp = url
        System.err.println("workkkkkkkkk 1122112 $urlwithoutlettersqp")
        if (urlwithoutlettersqp.contains("/reel/")) {
            urlwithoutlettersqp = urlwithoutlettersqp.replace("/reel/", "/p/")
        }
        if (urlwithoutlettersqp.contains("/tv/")) {
            urlwithoutlettersqp = urlwithoutlettersqp.replace("/tv/", "/p/")
        }
        val urlwithoutlettersqp_noa = urlwithoutlettersqp
        urlwithoutlettersqp = "$urlwithoutlettersqp?__a=1&__d=dis"
        System.err.println("workkkkkkkkk 87878788 $urlwithoutlettersqp")
        System.err.println("workkkkkkkkk 777777 $urlwithoutlettersqp")
        try {
            if (urlwithoutlettersqp.split("/")[4].length > 15) {
                // private
                val instagram =
                    SharedPrefsForInstagram(myselectedActivity)
                // An empty stored session id wipes the stored Instagram prefs before the logged-in
                // flag is read.
                if (instagram.preference.preferencE_SESSIONID == "") {
                    instagram.clearSharePrefs()
                }
                val preference = instagram.preference
                // When not logged in, the progress dialog is closed and a dialog offers
                // WebLoginActivity under request code 200; the return skips the route picker, so
                // the user must paste again after logging in.
                if (preference != null && preference.preferencE_ISINSTAGRAMLOGEDIN == "false") {
                    dismissMyDialogFrag()

                    val dialog = AlertDialog.Builder(requireActivity()).create()
                    dialog.setTitle(getString(R.string.logininsta))
                    dialog.setMessage(getString(R.string.urlisprivate))
                    dialog.setButton(
                        AlertDialog.BUTTON_POSITIVE,
                        getString(R.string.logininsta)
                    ) { di, _ ->
                        di.dismiss()
                        startActivityForResult(
                            Intent(
                                requireActivity(),
                                WebLoginActivity::class.java
                            ), 200
                        )
                    }
                    dialog.setButton(
                        AlertDialog.BUTTON_NEGATIVE,
                        getString(R.string.cancel)
                    ) { di, _ ->
                        di.dismiss()
                    }
                    dialog.show()
                    return
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // Showing a dialog on a finishing activity throws WindowManager.BadTokenException, so the
        // picker is skipped in that case.
        if (!myselectedActivity!!.isFinishing) {
            val diag = Dialog(myselectedActivity!!)
            diag.setContentView(R.layout.tiktok_optionselect_dialog)
            diag.window!!.setBackgroundDrawableResource(R.drawable.dialog_back)
            val linearLayouts = diag.findViewById<CardView>(R.id.dig_btn_met0)
            val linearLayoutimage = diag.findViewById<CardView>(R.id.dig_btn_met1)
            val linearLayoutvideo = diag.findViewById<CardView>(R.id.dig_btn_met2)
            val dig_btn_met3 = diag.findViewById<CardView>(R.id.dig_btn_met3)
            val dig_btn_met4 = diag.findViewById<CardView>(R.id.dig_btn_met4)
            val dig_btn_met5 = diag.findViewById<CardView>(R.id.dig_btn_met5)
            val dig_txt_heading = diag.findViewById<TextView>(R.id.dig_txt_heading)
            // The sixth route button is made visible here, so all six routes are offered.
            dig_btn_met5.visibility = View.VISIBLE
            dig_txt_heading.text = myselectedActivity!!.getString(R.string.Selectdesiredinsta)
            val dig_btn_cancel = diag.findViewById<CardView>(R.id.dig_btn_cancel)


            // The route buttons use the same ad gate as the main screen but with the server-click
            // interstitial; each route receives the picker dialog so it can dismiss it first.
            linearLayouts.setOnClickListener {
                if (AdsManager.mInterstitialAdServerClick != null && !Helper.isPremium()) {
                    AdsManager.showAdmobInterstitialAdServerClick(
                        myselectedActivity!!,
                        object : FullScreenContentCallback() {

                            override fun onAdDismissedFullScreenContent() {
                                applyServer1(
                                    urlwithoutlettersqp,
                                    urlwithoutlettersqp_noa,
                                    diag
                                )
                            }
                        })
                } else {
                    if (!Helper.isPremium()) {
                        AdsManager.loadInterstitialAdServerClick(myselectedActivity!!)
                    }
                    applyServer1(
                        urlwithoutlettersqp,
                        urlwithoutlettersqp_noa,
                        diag
                    )
                }
            }
            // Route 2 also gets the raw pasted Url, which applyServer2 inspects to tell images
            // from videos.
            linearLayoutimage.setOnClickListener {
                if (AdsManager.mInterstitialAdServerClick != null && !Helper.isPremium()) {
                    AdsManager.showAdmobInterstitialAdServerClick(
                        myselectedActivity!!,
                        object : FullScreenContentCallback() {

                            override fun onAdDismissedFullScreenContent() {
                                applyServer2(
                                    Url,
                                    urlwithoutlettersqp,
                                    urlwithoutlettersqp_noa,
                                    diag
                                )
                            }
                        })
                } else {
                    if (!Helper.isPremium()) {
                        AdsManager.loadInterstitialAdServerClick(myselectedActivity!!)
                    }
                    applyServer2(
                        Url,
                        urlwithoutlettersqp,
                        urlwithoutlettersqp_noa,
                        diag
                    )
                }
            }
            linearLayoutvideo.setOnClickListener {
                if (AdsManager.mInterstitialAdServerClick != null && !Helper.isPremium()) {
                    AdsManager.showAdmobInterstitialAdServerClick(
                        myselectedActivity!!,
                        object : FullScreenContentCallback() {

                            override fun onAdDismissedFullScreenContent() {
                                applyServer3(
                                    urlwithoutlettersqp,
                                    urlwithoutlettersqp_noa,
                                    diag
                                )
                            }
                        })
                } else {
                    if (!Helper.isPremium()) {
                        AdsManager.loadInterstitialAdServerClick(myselectedActivity!!)
                    }
                    applyServer3(
                        urlwithoutlettersqp,
                        urlwithoutlettersqp_noa,
                        diag
                    )
                }
            }
            dig_btn_met3.setOnClickListener {
                if (AdsManager.mInterstitialAdServerClick != null && !Helper.isPremium()) {
                    AdsManager.showAdmobInterstitialAdServerClick(
                        myselectedActivity!!,
                        object : FullScreenContentCallback() {

                            override fun onAdDismissedFullScreenContent() {
                                applyServer4(
                                    urlwithoutlettersqp,
                                    urlwithoutlettersqp_noa,
                                    diag
                                )
                            }
                        })
                } else {
                    if (!Helper.isPremium()) {
                        AdsManager.loadInterstitialAdServerClick(myselectedActivity!!)
                    }
                    applyServer4(
                        urlwithoutlettersqp,
                        urlwithoutlettersqp_noa,
                        diag
                    )
                }
            }
            dig_btn_met4.setOnClickListener {
                if (AdsManager.mInterstitialAdServerClick != null && !Helper.isPremium()) {
                    AdsManager.showAdmobInterstitialAdServerClick(
                        myselectedActivity!!,
                        object : FullScreenContentCallback() {

                            override fun onAdDismissedFullScreenContent() {
                                applyServer5(
                                    urlwithoutlettersqp,
                                    urlwithoutlettersqp_noa,
                                    diag
                                )
                            }
                        })
                } else {
                    if (!Helper.isPremium()) {
                        AdsManager.loadInterstitialAdServerClick(myselectedActivity!!)
                    }
                    applyServer5(
                        urlwithoutlettersqp,
                        urlwithoutlettersqp_noa,
                        diag
                    )
                }
            }
            dig_btn_met5.setOnClickListener {
                if (AdsManager.mInterstitialAdServerClick != null && !Helper.isPremium()) {
                    AdsManager.showAdmobInterstitialAdServerClick(
                        myselectedActivity!!,
                        object : FullScreenContentCallback() {

                            override fun onAdDismissedFullScreenContent() {
                                applyServer6(
                                    urlwithoutlettersqp,
                                    urlwithoutlettersqp_noa,
                                    diag
                                )
                            }
                        })
                } else {
                    if (!Helper.isPremium()) {
                        AdsManager.loadInterstitialAdServerClick(myselectedActivity!!)
                    }
                    applyServer6(
                        urlwithoutlettersqp,
                        urlwithoutlettersqp_noa,
                        diag
                    )
                }
            }
            // Cancel closes both the picker and any progress dialog shown by DownloadVideo.
            dig_btn_cancel.setOnClickListener {
                diag.dismiss()
                dismissMyDialogFrag()
            }
            // Non-cancelable, so back cannot leave the picker open with the progress dialog still
            // showing; only a route or cancel closes it.
            diag.setCancelable(false)
            diag.show()
        }
    }

    /**
     * Route 1: with a stored user id, uses the Retrofit logged-in request on the query URL;
     * otherwise uses the OkHttp chain on the bare URL, which appends the query itself.
     */
    fun applyServer1(
        urlwithoutlettersqp: String,
        urlwithoutlettersqp_noa: String,
        diag: Dialog
    ) {
        diag.dismiss()

        if (!myselectedActivity!!.isFinishing) {
            progressDralogGenaratinglink.show()
        }
        try {
            System.err.println("workkkkkkkkk 4 ")
            val preference =
                SharedPrefsForInstagram(myselectedActivity!!).preference
            // "oopsDintWork" and "" are both treated like a missing user id, so either one sends
            // the request down the anonymous branch.
            if (preference != null && preference.preferencE_USERID != null && preference.preferencE_USERID != "oopsDintWork" && preference.preferencE_USERID != "") {
                System.err.println(
                    "workkkkkkkkk 476 " + urlwithoutlettersqp + "____ds_user_id=" + preference.preferencE_USERID
                )

                // The cookie header is assembled from the stored values, for example user id 123
                // and session s give "ds_user_id=123; sessionid=s".
                downloadInstagramImageOrVideodata_withlogin(
                    urlwithoutlettersqp,
                    "ds_user_id=" + preference.preferencE_USERID + "; sessionid=" + preference.preferencE_SESSIONID
                )
            } else {
                downloadInstagramImageOrVideoResponseOkhttp(urlwithoutlettersqp_noa)
            }

        } catch (e: Exception) {
            dismissMyDialogFrag()
            System.err.println("workkkkkkkkk 5")
            e.printStackTrace()
            Utils.ShowToast(myselectedActivity!!, getString(R.string.error_occ))
        }
    }

    /**
     * Route 2: drives a third-party page in the WebView, telling it whether the pasted link is a
     * post.
     */
    fun applyServer2(
        Url: String,
        urlwithoutlettersqp: String,
        urlwithoutlettersqp_noa: String,
        diag: Dialog
    ) {
        diag.dismiss()

        if (!myselectedActivity!!.isFinishing) {
            progressDralogGenaratinglink.show()
        }
        try {
            loginSnapIntaWeb(
                urlwithoutlettersqp_noa,
                Url.substringAfter("https://www.instagram.com/")[0] == 'p'
            )
        } catch (ee: Exception) {
            ee.printStackTrace()
            dismissMyDialogErrorToastFrag()
        }
    }

    /**
     * Route 3: logged-in users go to DownloadInstagramThread with their cookie; others go to the
     * old-data thread with an empty token, and both receive the query URL.
     */
    fun applyServer3(
        urlwithoutlettersqp: String,
        urlwithoutlettersqp_noa: String,
        diag: Dialog
    ) {
        diag.dismiss()

        if (!myselectedActivity!!.isFinishing) {
            progressDralogGenaratinglink.show()
        }
        try {
            System.err.println("workkkkkkkkk 4")
            val preference =
                SharedPrefsForInstagram(myselectedActivity!!).preference
            if (preference != null && preference.preferencE_USERID != null && preference.preferencE_USERID != "oopsDintWork" && preference.preferencE_USERID != "") {
                System.err.println("workkkkkkkkk 4.7")
                downloadInstagramImageOrVideodata_old_withlogin(
                    urlwithoutlettersqp,
                    "ds_user_id=" + preference.preferencE_USERID + "; sessionid=" + preference.preferencE_SESSIONID
                )
            } else {
                System.err.println("workkkkkkkkk 4.8")

                downloadInstagramImageOrVideodata_old(urlwithoutlettersqp, "")
            }
        } catch (e: Exception) {
            dismissMyDialogFrag()
            System.err.println("workkkkkkkkk 5")
            e.printStackTrace()
            Utils.ShowToast(myselectedActivity!!, getString(R.string.error_occ))
        }
    }

    /**
     * Route 4: the logged-in branch matches route 1, while anonymous users get the Retrofit
     * request on the query URL with no cookie.
     */
    fun applyServer4(
        urlwithoutlettersqp: String,
        urlwithoutlettersqp_noa: String,
        diag: Dialog
    ) {
        diag.dismiss()

        if (!myselectedActivity!!.isFinishing) {
            progressDralogGenaratinglink.show()
        }
        try {
            System.err.println("workkkkkkkkk 4")
            val preference =
                SharedPrefsForInstagram(myselectedActivity!!).preference
            if (preference != null && preference.preferencE_USERID != null && preference.preferencE_USERID != "oopsDintWork" && preference.preferencE_USERID != "") {
                System.err.println("workkkkkkkkk m2 5.2")
                downloadInstagramImageOrVideodata_withlogin(
                    urlwithoutlettersqp,
                    "ds_user_id=" + preference.preferencE_USERID + "; sessionid=" + preference.preferencE_SESSIONID
                )
            } else {
                System.err.println("workkkkkkkkk 4.5")

                downloadInstagramImageOrVideodata(urlwithoutlettersqp, "")
            }
        } catch (e: Exception) {
            dismissMyDialogFrag()
            System.err.println("workkkkkkkkk 5.1")
            e.printStackTrace()
            Utils.ShowToast(myselectedActivity!!, getString(R.string.error_occ))
        }
    }

    /**
     * Route 5: loads a second third-party page; the bare URL is what its WebViewClient receives.
     */
    fun applyServer5(
        urlwithoutlettersqp: String,
        urlwithoutlettersqp_noa: String,
        diag: Dialog
    ) {
        diag.dismiss()

        if (!myselectedActivity!!.isFinishing) {
            progressDralogGenaratinglink.show()
        }
        try {
            loginSnapIntaWebigram(
                urlwithoutlettersqp_noa
            )
        } catch (e: Exception) {
            e.printStackTrace()
            dismissMyDialogErrorToastFrag()
        }

    }

    /**
     * Route 6: loads a third third-party page in the same WebView, again with the bare URL.
     */
    fun applyServer6(
        urlwithoutlettersqp: String,
        urlwithoutlettersqp_noa: String,
        diag: Dialog
    ) {
        diag.dismiss()

        if (!myselectedActivity!!.isFinishing) {
            progressDralogGenaratinglink.show()
        }
        try {
            loginDownloadgram(
                urlwithoutlettersqp_noa
            )
        } catch (e: Exception) {
            e.printStackTrace()
            dismissMyDialogErrorToastFrag()
        }

    }

    /**
     * Logged-in users take the same Retrofit path as route 1; others start externalApi2Thread on
     * the bare URL.
     */
    fun applyServer7(
        urlwithoutlettersqp: String,
        urlwithoutlettersqp_noa: String,
        diag: Dialog
    ) {
        diag.dismiss()

        if (!myselectedActivity!!.isFinishing) {
            progressDralogGenaratinglink.show()
        }
        try {
            System.err.println("workkkkkkkkk 4 ")
            val preference =
                SharedPrefsForInstagram(myselectedActivity!!).preference
            if (preference != null && preference.preferencE_USERID != null && preference.preferencE_USERID != "oopsDintWork" && preference.preferencE_USERID != "") {
                System.err.println(
                    "workkkkkkkkk 476 " + urlwithoutlettersqp + "____ds_user_id=" + preference.preferencE_USERID
                )

                downloadInstagramImageOrVideodata_withlogin(
                    urlwithoutlettersqp,
                    "ds_user_id=" + preference.preferencE_USERID + "; sessionid=" + preference.preferencE_SESSIONID
                )
            } else {
                downloadInstagramImageOrVideodataExternalApi2(myselectedActivity!!, urlwithoutlettersqp_noa)

            }

        } catch (e: Exception) {
            dismissMyDialogFrag()
            System.err.println("workkkkkkkkk 5")
            e.printStackTrace()
            Utils.ShowToast(myselectedActivity!!, getString(R.string.error_occ))
        }

    }

    /**
     * This loads a third-party page in the WebView and hands the rest of the flow to
     * LoginSnapIntaWebViewClient. Handler() binds to the calling thread's Looper, so this must run
     * on the main thread, as the click and ad callbacks do.
     */
    fun loginSnapIntaWeb(urlwithoutlettersqp: String, isImage: Boolean) {
        try {
            // Clearing the cache and form data keeps a page left over from an earlier route from
            // being reused for this one.
            binding.webViewInsta.clearCache(true)
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptThirdPartyCookies(
                binding.webViewInsta,
                true
            )
            cookieManager.setAcceptCookie(true)
            cookieManager.acceptCookie()
            binding.webViewInsta.clearFormData()
            binding.webViewInsta.settings.saveFormData = true
            // The user agent is chosen from iUtils.UserAgentsListLogin at an index returned by
            // iUtils.getRandomNumber for that list's size.
            val nextInt = iUtils.getRandomNumber(iUtils.UserAgentsListLogin.size)
            binding.webViewInsta.settings.userAgentString = iUtils.UserAgentsListLogin[nextInt]
            binding.webViewInsta.settings.allowFileAccess = true
            binding.webViewInsta.settings.javaScriptEnabled = true
            binding.webViewInsta.settings.defaultTextEncodingName = "UTF-8"
            binding.webViewInsta.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            binding.webViewInsta.settings.databaseEnabled = true
            binding.webViewInsta.settings.builtInZoomControls = false
            binding.webViewInsta.settings.setSupportZoom(true)
            binding.webViewInsta.settings.useWideViewPort = true
            binding.webViewInsta.settings.domStorageEnabled = true
            binding.webViewInsta.settings.loadWithOverviewMode = true
            binding.webViewInsta.settings.loadsImagesAutomatically = true
            binding.webViewInsta.settings.blockNetworkImage = false
            binding.webViewInsta.settings.blockNetworkLoads = false
            binding.webViewInsta.settings.defaultTextEncodingName = "UTF-8"
            // downloadStarted is not shared with the client: it receives a fresh BooleanRef that
            // only copies the current false value.
            val downloadStarted = booleanArrayOf(false)
            Log.e("workkkk sel", "binding!!.loggedIn ")
            val handler = Handler()
            // Empty lists the client is given to collect the photo and video links it finds.
            val videoLinks = arrayListOf<String>()
            val photoLinks = arrayListOf<String>()
            // All WebView cookies are removed just before the page loads, so the site sees no
            // cookies from earlier visits.
            CookieManager.getInstance().removeAllCookie()
            binding.webViewInsta.webViewClient = LoginSnapIntaWebViewClient(
                urlwithoutlettersqp,
                this,
                handler,
                isImage, photoLinks, videoLinks,
                Ref.BooleanRef().apply { element = downloadStarted[0] }
            )
            CookieSyncManager.createInstance(myselectedActivity)
            binding.webViewInsta.loadUrl("https://snapinsta.app/")
        } catch (e: Exception) {
            dismissMyDialogErrorToastFrag()
            System.err.println("workkkkkkkkk 5" + e.localizedMessage)
            e.printStackTrace()
        }
    }

    /**
     * Can be called from any thread because the work is posted to the UI thread; the toast appears
     * only while the dialog is showing, so a second call after the first has dismissed it does
     * nothing.
     */
    fun dismissMyDialogErrorToastFrag() {
        try {
            myselectedActivity?.runOnUiThread {
                if (!myselectedActivity!!.isFinishing && progressDralogGenaratinglink != null && progressDralogGenaratinglink.isShowing) {
                    progressDralogGenaratinglink.dismiss()
                    Toast.makeText(myselectedActivity, myselectedActivity!!.resources.getString(R.string.somthing), Toast.LENGTH_SHORT).show()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same WebView setup as loginSnapIntaWeb except that zoom controls are enabled and the client
     * receives two flags plus both lists.
     */
    private fun loginSnapIntaWebigram(urlwithoutlettersqp: String) {
        try {
            binding.webViewInsta.clearCache(true)
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptThirdPartyCookies(
                binding.webViewInsta,
                true
            )
            cookieManager.setAcceptCookie(true)
            cookieManager.acceptCookie()
            binding.webViewInsta.clearFormData()
            binding.webViewInsta.settings.saveFormData = true
            val nextInt = iUtils.getRandomNumber(iUtils.UserAgentsList.size)
            binding.webViewInsta.settings.userAgentString = iUtils.UserAgentsListLogin[nextInt]
            binding.webViewInsta.settings.allowFileAccess = true
            binding.webViewInsta.settings.javaScriptEnabled = true
            binding.webViewInsta.settings.defaultTextEncodingName = "UTF-8"
            binding.webViewInsta.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            binding.webViewInsta.settings.saveFormData = true
            binding.webViewInsta.settings.builtInZoomControls = true
            binding.webViewInsta.settings.setSupportZoom(true)
            binding.webViewInsta.settings.useWideViewPort = true
            binding.webViewInsta.settings.domStorageEnabled = true
            binding.webViewInsta.settings.loadWithOverviewMode = true
            binding.webViewInsta.settings.loadsImagesAutomatically = true
            binding.webViewInsta.settings.blockNetworkImage = false
            binding.webViewInsta.settings.blockNetworkLoads = false
            // These arrays are passed to the client as they are, so the client and this method
            // share the same flags; the lists are wrapped in ObjectRefs that point at the same
            // list objects.
            val downloadStarted = booleanArrayOf(false)
            val downloadClicked = booleanArrayOf(false)
            Log.e("workkkk sel", "binding!!.loggedIn ")
            val handler = Handler()
            val videoLinks = arrayListOf<String>()
            val photoLinks = arrayListOf<String>()
            CookieManager.getInstance().removeAllCookie()
            binding.webViewInsta.webViewClient = LoginSnapIntaWebigramWebViewClient(
                urlwithoutlettersqp,
                downloadClicked,
                this,
                handler,
                Ref.ObjectRef<ArrayList<String>>().apply { element = photoLinks },
                Ref.ObjectRef<ArrayList<String>>().apply { element = videoLinks },
                downloadStarted
            )
            CookieSyncManager.createInstance(myselectedActivity)
            binding.webViewInsta.loadUrl("https://igram.io/")
        } catch (e: Exception) {
            dismissMyDialogErrorToastFrag()
            e.printStackTrace()
        }
    }

    /**
     * Same setup as loginSnapIntaWebigram, pointed at a different third-party page and
     * WebViewClient.
     */
    private fun loginDownloadgram(urlwithoutlettersqp: String) {
        try {
            binding.webViewInsta.clearCache(true)
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptThirdPartyCookies(
                binding.webViewInsta,
                true
            )
            cookieManager.setAcceptCookie(true)
            cookieManager.acceptCookie()
            binding.webViewInsta.clearFormData()
            binding.webViewInsta.settings.saveFormData = true
            val nextInt = iUtils.getRandomNumber(iUtils.UserAgentsList.size)
            binding.webViewInsta.settings.userAgentString = iUtils.UserAgentsListLogin[nextInt]
            binding.webViewInsta.settings.allowFileAccess = true
            binding.webViewInsta.settings.javaScriptEnabled = true
            binding.webViewInsta.settings.defaultTextEncodingName = "UTF-8"
            binding.webViewInsta.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            binding.webViewInsta.settings.builtInZoomControls = true
            binding.webViewInsta.settings.setSupportZoom(true)
            binding.webViewInsta.settings.useWideViewPort = true
            binding.webViewInsta.settings.domStorageEnabled = true
            binding.webViewInsta.settings.loadWithOverviewMode = true
            binding.webViewInsta.settings.loadsImagesAutomatically = true
            binding.webViewInsta.settings.blockNetworkImage = false
            binding.webViewInsta.settings.blockNetworkLoads = false
            val downloadStarted = booleanArrayOf(false)
            val downloadClicked = booleanArrayOf(false)
            Log.e("workkkk sel", "binding!!.loggedIn ")
            val handler = Handler()
            val videoLinks = arrayListOf<String>()
            val photoLinks = arrayListOf<String>()
            CookieManager.getInstance().removeAllCookie()
            binding.webViewInsta.webViewClient = LoginDownloadgramWebViewClient(
                urlwithoutlettersqp,
                downloadClicked,
                this,
                handler,
                Ref.ObjectRef<ArrayList<String>>().apply { element = photoLinks },
                Ref.ObjectRef<ArrayList<String>>().apply { element = videoLinks },
                downloadStarted
            )
            CookieSyncManager.createInstance(myselectedActivity)
            binding.webViewInsta.loadUrl("https://downloadgram.org/")
        } catch (e: Exception) {
            dismissMyDialogErrorToastFrag()
            e.printStackTrace()
        }
    }

    /**
     * Starts externalApi2Thread and returns at once; the thread receives this fragment so it can
     * call back into it.
     */
    fun downloadInstagramImageOrVideodataExternalApi2(
        context: Context,
        urlwithoutlettersqp: String?
    ) {
        val externalApi2Thread =
            externalApi2Thread(urlwithoutlettersqp, this, context)
        externalApi2Thread.start()
        System.err.println("workkkkkkkkk 4 $urlwithoutlettersqp")
    }

    /**
     * The user-agent index is drawn from iUtils.UserAgentsList, and a null cookie is replaced by
     * "" before the thread starts; a null URL throws here.
     */
    fun downloadInstagramImageOrVideodata_old_withlogin(
        urlwithoutlettersqp: String?,
        cookie: String?
    ) {
        val random = Random()
        val oldWithLoginThread = DownloadInstagramThread(
            urlwithoutlettersqp!!,
            cookie ?: "",
            random.nextInt(iUtils.UserAgentsList.size),
            this
        )
        oldWithLoginThread.start()
    }

    /**
     * Sends an async Retrofit request with the cookie and a random user agent, then parses the
     * reply as ModelInstaWithLogin and queues every media item it contains.
     */
    fun downloadInstagramImageOrVideodata_withlogin(
        URL: String?,
        cookie: String?
    ) {
        val random = Random()
        val num = random.nextInt(iUtils.UserAgentsList.size)
        var cook = cookie
        // TextUtils.isEmpty covers both null and "", so the request always carries a non-null
        // cookie string.
        if (TextUtils.isEmpty(cookie)) {
            cook = ""
        }
        val apiInterface: RetrofitApiInterface = RetrofitClient.getClient()
        val call: Call<JsonObject> =
            apiInterface.getInstagramData(URL, cook, iUtils.UserAgentsList[num])
        call.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(
                call: Call<JsonObject?>,
                response: Response<JsonObject?>
            ) {
                try {
                    // A null body makes Gson return null, and the cast to a non-null
                    // ModelInstaWithLogin then throws, which lands in the fallback catch below
                    // along with any missing index.
                    val instagramResponseListType: Type =
                        object : TypeToken<ModelInstaWithLogin?>() {}.type
                    val gson = Gson()
                    val modelInstagramResponse =
                        gson.fromJson<Any>(
                            response.body(),
                            instagramResponseListType
                        ) as ModelInstaWithLogin
                    println("workkkkk777 " + modelInstagramResponse.items[0].code)

                    // Media type 8 is a carousel: each child of type 2 is queued as an .mp4 from
                    // its first video version, and any other child as a .png from its first image
                    // candidate.
                    if (modelInstagramResponse.items[0].mediaType == 8) {
                        myInstaUsername =
                            modelInstagramResponse.items[0].user.username + "_"
                        //Carousel Media
                        for (everyMediaUrl in modelInstagramResponse.items[0].carouselMedia.indices) {
                            System.err.println("workkkkkkkkklogin issue " + modelInstagramResponse.items[0].carouselMedia[everyMediaUrl].mediaType)
                            if (modelInstagramResponse.items[0].carouselMedia[everyMediaUrl].mediaType == 2) {
                                System.err.println(
                                    "workkkkkkkkklogin issue vid " + modelInstagramResponse.items[0].carouselMedia[everyMediaUrl].videoVersions[0].url
                                )
                                myVideoUrlIs =
                                    modelInstagramResponse.items[0].carouselMedia[everyMediaUrl].videoVersions[0].url
                                DownloadFileMain.startDownloading(
                                    myselectedActivity!!,
                                    myVideoUrlIs,
                                    myInstaUsername + iUtils.getVideoFilenameFromURL(
                                        myVideoUrlIs
                                    ),
                                    ".mp4"
                                )
                                // The progress dialog is closed after the first child is queued;
                                // calls for later children find it already hidden and do nothing.
                                try {
                                    dismissMyDialogFrag()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                myVideoUrlIs = ""
                            } else {
                                System.err.println(
                                    "workkkkkkkkklogin issue img " + modelInstagramResponse.items[0].carouselMedia[everyMediaUrl].imageVersions2.candidates[0].url
                                )

                                myPhotoUrlIs =
                                    modelInstagramResponse.items[0].carouselMedia[everyMediaUrl].imageVersions2.candidates[0].url
                                DownloadFileMain.startDownloading(
                                    myselectedActivity!!,
                                    myPhotoUrlIs,
                                    myInstaUsername + iUtils.getVideoFilenameFromURL(
                                        myPhotoUrlIs
                                    ),
                                    ".png"
                                )
                                myPhotoUrlIs = ""
                                try {
                                    dismissMyDialogFrag()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    } else {
                        // For a single item, type 2 is queued as video and anything else as an
                        // image, with the owner's name as prefix.
                        val item =
                            modelInstagramResponse.items[0]
                        myInstaUsername =
                            modelInstagramResponse.items[0].user.username + "_"
                        if (item.mediaType == 2) {
                            myVideoUrlIs =
                                item.videoVersions[0].url
                            DownloadFileMain.startDownloading(
                                myselectedActivity!!,
                                myVideoUrlIs,
                                myInstaUsername + iUtils.getVideoFilenameFromURL(
                                    myVideoUrlIs
                                ),
                                ".mp4"
                            )
                            try {
                                dismissMyDialogFrag()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            myVideoUrlIs = ""
                        } else {
                            myPhotoUrlIs =
                                item.imageVersions2.candidates[0].url
                            DownloadFileMain.startDownloading(
                                myselectedActivity!!,
                                myPhotoUrlIs,
                                myInstaUsername + iUtils.getVideoFilenameFromURL(
                                    myPhotoUrlIs
                                ),
                                ".png"
                            )
                            try {
                                dismissMyDialogFrag()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            myPhotoUrlIs = ""
                        }
                    }


                } catch (ee: Exception) {
                    System.err.println("workkkkkkkkk 5nn errrr " + ee.message)
                    try {
                        System.err.println("workkkkkkkkk 4")
                        val preference =
                            SharedPrefsForInstagram(myselectedActivity!!).preference
                        if (preference != null && preference.preferencE_USERID != null && preference.preferencE_USERID != "oopsDintWork" && preference.preferencE_USERID != "") {
                            System.err.println("workkkkkkkkk 5.2")
                            downloadInstagramImageOrVideodata_old(
                                URL,
                                "ds_user_id=" + preference.preferencE_USERID + "; sessionid=" + preference.preferencE_SESSIONID
                            )
                        } else {
                            dismissMyDialogFrag()

                            System.err.println("workkkkkkkkk 5.1")
                            ee.printStackTrace()
                            Utils.ShowToast(
                                myselectedActivity!!,
                                getString(R.string.error_occ)
                            )
                        }

                    } catch (ex: Exception) {
                        // If the fallback throws, a toast is tried; if that also throws (getString
                        // throws IllegalStateException once the fragment is detached), the login
                        // prompt is shown on the UI thread instead.
                        try {
                            dismissMyDialogFrag()

                            System.err.println("workkkkkkkkk 5.1")
                            ex.printStackTrace()
                            Utils.ShowToast(
                                myselectedActivity!!,
                                getString(R.string.error_occ)
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            (myselectedActivity!!).runOnUiThread {
                                dismissMyDialogFrag()
                                if (!myselectedActivity!!.isFinishing) {
                                    val dialog = androidx.appcompat.app.AlertDialog.Builder(myselectedActivity!!).create()
                                    dialog.setTitle(getString(R.string.logininsta))
                                    dialog.setMessage(getString(R.string.urlisprivate))
                                    dialog.setButton(
                                        DialogInterface.BUTTON_POSITIVE,
                                        getString(R.string.logininsta)
                                    ) { di, _ ->
                                        di.dismiss()
                                        startActivityForResult(
                                            Intent(
                                                myselectedActivity!!,
                                                WebLoginActivity::class.java
                                            ), 200
                                        )
                                    }
                                    dialog.setButton(
                                        DialogInterface.BUTTON_NEGATIVE,
                                        getString(R.string.cancel)
                                    ) { di, _ ->
                                        di.dismiss()
                                    }
                                    dialog.show()
                                }
                            }
                        }
                    }

                }

            }

            override fun onFailure(
                call: Call<JsonObject?>, t: Throwable
            ) {
                // A transport failure or an unparseable response at the HTTP layer closes the
                // dialog and shows the generic error toast.
                println("response1122334455:   Failed0")
                try {
                    dismissMyDialogFrag()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                // The activity's resources, because the fragment's throw once it is detached.
                Toast.makeText(myselectedActivity!!, myselectedActivity!!.resources.getString(R.string.somthing), Toast.LENGTH_SHORT)
                    .show()

            }
        })
    }

    /**
     * Requests a native ad and renders each one delivered into adContainer, replacing whatever was
     * there.
     */
    private fun loadNativeAd() {
        Log.i("ab_do", "" + AdsManager.ADMOB_NATIVE_ID)
        val builder1: AdLoader.Builder = AdLoader.Builder(
            myselectedActivity!!,
            AdsManager.ADMOB_NATIVE_ID
        )
        // Inflation and population failures are swallowed, so a bad ad leaves the container
        // unchanged.
        val adLoader: AdLoader = builder1.forNativeAd { unifiedNativeAd ->
            if (nativeAds == null) {
                nativeAds = unifiedNativeAd
            }
            try {
                val adView = layoutInflater.inflate(R.layout.native_ad_layout, null) as NativeAdView
                populateNativeAd(unifiedNativeAd, adView)
                binding.adContainer.removeAllViews()
                binding.adContainer.addView(adView)
            } catch (ee: Exception) {
            }
        }.withAdListener(NativeAdListener()).build()

        adLoader.loadAd(AdRequest.Builder().build())

    }

    /**
     * Each asset view is registered on the NativeAdView before setNativeAd; optional assets that
     * are null are hidden with INVISIBLE, so the layout keeps its space.
     */
    private fun populateNativeAd(nativeAd: NativeAd, adView: NativeAdView) {
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)
        adView.bodyView = adView.findViewById(R.id.ad_body_text)
        adView.starRatingView = adView.findViewById(R.id.star_rating)
        adView.mediaView = adView.findViewById<View>(R.id.media_view) as MediaView
        adView.iconView = adView.findViewById(R.id.adv_icon)

        // Visuals
        adView.mediaView!!.setMediaContent(nativeAd.mediaContent!!)
        (adView.headlineView as TextView).text = nativeAd.headline
        if (nativeAd.body == null) {
            adView.bodyView!!.visibility = View.INVISIBLE
        } else {
            (adView.bodyView as TextView).text = nativeAd.body
            adView.bodyView!!.visibility = View.VISIBLE
        }
        if (nativeAd.advertiser == null) {
            adView.advertiserView!!.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView!!.visibility = View.VISIBLE
        }
        if (nativeAd.starRating == null) {
            adView.starRatingView!!.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
            adView.starRatingView!!.visibility = View.VISIBLE
        }
        if (nativeAd.icon == null) {
            adView.iconView!!.visibility = View.INVISIBLE
        } else {
            (adView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
            adView.iconView!!.visibility = View.VISIBLE
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd)
    }

    /**
     * Posts to the UI thread so workers can call it; it only dismisses when the dialog is showing
     * and the activity is not finishing, so repeated calls close it once.
     */
    fun dismissMyDialogFrag() {
        myselectedActivity?.runOnUiThread {
            if (progressDralogGenaratinglink != null && progressDralogGenaratinglink.isShowing) {
                if (!myselectedActivity!!.isFinishing) {
                    progressDralogGenaratinglink.dismiss()
                }
            }
        }
    }

    /**
     * Same as dismissMyDialogErrorToastFrag but without the surrounding try; the toast shows only
     * if the dialog was still showing.
     */
    fun dismissMyDialogErrortoastFrag() {
        myselectedActivity?.runOnUiThread {
            if (progressDralogGenaratinglink != null && progressDralogGenaratinglink.isShowing) {
                if (!myselectedActivity!!.isFinishing) {
                    progressDralogGenaratinglink.dismiss()

                    Toast.makeText(
                        myselectedActivity,
                        myselectedActivity!!.resources.getString(R.string.somthing),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Entry point for a link supplied from outside the paste field: invalid links toast, links
     * containing "instagram.com" show progress and go to the picker, and other valid links do
     * nothing.
     */
    fun DownloadVideo(url: String) {
        Log.e("myhdasbdhf urlis frag  ", url)
        if (url == "" || !Utils.checkURL(url)) {
            Utils.ShowToast(
                myselectedActivity,
                myselectedActivity!!.resources?.getString(R.string.enter_valid_url)
            )
        } else {
            Log.d("mylogissssss", "The interstitial wasn't loaded yet.")
            if (url.contains("instagram.com")) {
                if (!myselectedActivity!!.isFinishing) {
                    progressDralogGenaratinglink.show()
                }
                startInstaDownloadMethod(url)
            }
        }
    }

    /**
     * Request code 200 is the login screen opened from the private-link prompt; the result is only
     * logged, and no download resumes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        println("proddddd11111222 $resultCode __$data")
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                println("proddddd11111200 $resultCode __$data")

            }
        }

        Log.e("Result Called", "111111111")
        Log.e("Request code", requestCode.toString())
        Log.e("result code", resultCode.toString())

        data?.data
    }

    /**
     * Leaves myselectedActivity null when the fragment has no activity; the catch falls back to
     * requireActivity.
     */
    private fun setActivityAfterAttached() {
        try {
            if (activity != null && isAdded) {
                myselectedActivity = activity
            }
        } catch (e: java.lang.Exception) {
            myselectedActivity = requireActivity()
            e.printStackTrace()
        }

    }

    // Request a review
    private fun inAppReview() {
        // The counter is bumped while it is at most 3; for example from 0, four calls raise it to
        // 4 and the fifth requests the review flow, and since the counter no longer changes, later
        // calls request it again.
        if (sharedPref!!.inAppReviewToken <= 3) {
            sharedPref!!.updateInAppReviewToken(sharedPref!!.inAppReviewToken + 1)
        } else {
            val manager = ReviewManagerFactory.create(myselectedActivity!!)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { task: Task<ReviewInfo?> ->
                if (task.isSuccessful) {
                    // We can get the ReviewInfo object
                    val reviewInfo = task.result
                    // launchReviewFlow needs the ReviewInfo from a successful request; a failed
                    // request is only logged.
                    val flow = manager.launchReviewFlow(myselectedActivity!!, reviewInfo!!)
                    flow.addOnFailureListener {
                    }.addOnCompleteListener {
                        Log.d("ContentValues", "In-App Review Success")
                    }.addOnFailureListener {
                        Log.d("ContentValues", "In-App Review Rating Failed")
                    }
                }
            }.addOnFailureListener { e: java.lang.Exception ->
                Log.d("In-App Review", "In-App Request Failed $e")
            }
        }
        Log.d("ContentValues", "in app review token : " + sharedPref!!.inAppReviewToken)
    }

    /**
     * Third fallback: GETs Config.EXTERNAL_API_URL with the post link as the url query parameter
     * and parses the reply with the logged-in model.
     */
    private fun downloadInstagramImageOrVideo_tikinfApi(url: String) {
        AndroidNetworking.get(Config.EXTERNAL_API_URL)
            .addQueryParameter("url", url)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsJSONObject(object : JSONObjectRequestListener {
                override fun onResponse(response: JSONObject) {
                    val json = response.toString()
                    println("myresponseis111 eeee $json")
                    try {
                        val instagramResponseListType: Type =
                            object : TypeToken<ModelInstaWithLogin?>() {}.type
                        val gson = Gson()
                        val modelInstagramResponse =
                            gson.fromJson<Any>(
                                json,
                                instagramResponseListType
                            ) as ModelInstaWithLogin
                        // Here the username is prepended with no "_", so owner "abc" gives "abc"
                        // followed by the name from the URL.
                        val UserNameIs = modelInstagramResponse.items[0].user.username
                        //for Image and Video
                        if (modelInstagramResponse.items[0].mediaType == 8) {

                            //Carousel Media
                            for (everyMediaUrl in modelInstagramResponse.items[0].carouselMedia.indices) {
                                // Same media-type rules as the logged-in path: 8 is a carousel,
                                // and 2 is video in both the carousel and the single item.
                                if (modelInstagramResponse.items[0].carouselMedia[everyMediaUrl].mediaType == 2
                                ) {
                                    myVideoUrlIs =
                                        modelInstagramResponse.items[0].carouselMedia[everyMediaUrl].videoVersions[0].url
                                    DownloadFileMain.startDownloading(
                                        myselectedActivity,
                                        myVideoUrlIs,
                                        UserNameIs + Utils.getVideoFilenameFromURL(
                                            myVideoUrlIs
                                        ),
                                        ".mp4"
                                    )
                                    myVideoUrlIs = ""
                                } else {
                                    myPhotoUrlIs =
                                        modelInstagramResponse.items[0].carouselMedia[everyMediaUrl].imageVersions2.candidates[0].url
                                    DownloadFileMain.startDownloading(
                                        myselectedActivity,
                                        myPhotoUrlIs,
                                        UserNameIs + Utils.getVideoFilenameFromURL(
                                            myPhotoUrlIs
                                        ),
                                        ".png"
                                    )
                                    myPhotoUrlIs = ""
                                    dismissMyDialogFrag()
                                }
                            }
                        } else {
                            val videoItem =
                                modelInstagramResponse.items[0]
                            if (videoItem.mediaType == 2) {
                                myVideoUrlIs =
                                    videoItem.videoVersions[0].url
                                DownloadFileMain.startDownloading(
                                    myselectedActivity,
                                    myVideoUrlIs,
                                    UserNameIs + Utils.getVideoFilenameFromURL(
                                        myVideoUrlIs
                                    ),
                                    ".mp4"
                                )
                                myVideoUrlIs = ""

                            } else {
                                myPhotoUrlIs =
                                    videoItem.imageVersions2.candidates[0].url
                                DownloadFileMain.startDownloading(
                                    myselectedActivity,
                                    myPhotoUrlIs,
                                    UserNameIs + Utils.getVideoFilenameFromURL(
                                        myPhotoUrlIs
                                    ),
                                    ".png"
                                )
                                dismissMyDialogFrag()
                                myPhotoUrlIs = ""
                            }
                        }
                        // This final dismiss covers the video branches, which do not close the
                        // dialog themselves.
                        dismissMyDialogFrag()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        println("myresponseis111 try exp " + e.message)
                        dismissMyDialogFrag()
                        Utils.ShowToast(
                            myselectedActivity,
                            resources.getString(R.string.somthing)
                        )
                    }
                }

                // A network or HTTP error from AndroidNetworking closes the dialog and shows the
                // generic error toast.
                override fun onError(error: ANError) {
                    println("myresponseis111 exp " + error.message)
                    dismissMyDialogFrag()
                    Utils.ShowToast(
                        myselectedActivity,
                        resources.getString(R.string.somthing)
                    )
                }
            })
    }

    /**
     * Route 4's anonymous request and its retry: a Retrofit call whose body text is parsed into
     * the shortcode_media model.
     */
    fun downloadInstagramImageOrVideodata(URL: String?, cookie: String?) {
        val random = Random()
        val num = random.nextInt(Utils.UserAgentsList.size)
        var cook = cookie
        if (TextUtils.isEmpty(cook)) {
            cook = ""
        }
        val apiInterface: RetrofitApiInterface = RetrofitClient.getClient()
        val call: Call<JsonObject> =
            apiInterface.getInstagramData(URL, cook, Utils.UserAgentsList[num])
        call.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(
                call: Call<JsonObject?>,
                response: Response<JsonObject?>
            ) {

                println("response1122334455 ress :   " + response.body().toString())

                try {
                    val instagramResponseListType: Type =
                        object : TypeToken<ModelInstagramResponse?>() {}.type
                    // A null body turns into the text "null", which Gson parses to null, so that
                    // case reaches the toast in the else branch rather than the catch.
                    val instagramResponse = GsonBuilder().create().fromJson<Any>(
                        response.body().toString(),
                        instagramResponseListType
                    ) as ModelInstagramResponse?
                    if (instagramResponse != null) {
                        //for Image and Video
                        //condition for Carousel Media
                        if (instagramResponse.getModelGraphshortcode()
                                .shortcode_media.edge_sidecar_to_children != null
                        ) {
                            val modelGetEdgetoNode =
                                instagramResponse.getModelGraphshortcode().shortcode_media.edge_sidecar_to_children
                            myInstaUsername =
                                (instagramResponse.getModelGraphshortcode().shortcode_media.owner.username
                                        + "_")
                            //Carousel Media
                            for (everyMediaUrl in modelGetEdgetoNode.modelEdNodes.indices) {
                                if (modelGetEdgetoNode.modelEdNodes[everyMediaUrl]
                                        .modelNode.isIs_video
                                ) {
                                    myVideoUrlIs =
                                        modelGetEdgetoNode.modelEdNodes[everyMediaUrl].modelNode.video_url
                                    DownloadFileMain.startDownloading(
                                        myselectedActivity!!,
                                        myVideoUrlIs,
                                        myInstaUsername + Utils.getVideoFilenameFromURL(
                                            myVideoUrlIs
                                        ),
                                        ".mp4"
                                    )
                                    try {
                                        dismissMyDialogFrag()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    myVideoUrlIs = ""
                                } else {
                                    val modelDispRes =
                                        modelGetEdgetoNode.modelEdNodes[everyMediaUrl].modelNode.display_resources
                                    myPhotoUrlIs =
                                        modelDispRes[modelDispRes.size - 1].src
                                    DownloadFileMain.startDownloading(
                                        myselectedActivity!!,
                                        myPhotoUrlIs,
                                        myInstaUsername + Utils.getImageFilenameFromURL(
                                            myPhotoUrlIs
                                        ),
                                        ".png"
                                    )
                                    myPhotoUrlIs = ""
                                    try {
                                        dismissMyDialogFrag()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        } else {
                            // For a single post, is_video chooses between video_url as .mp4 and
                            // the last display resource as .png.
                            val b_video =
                                instagramResponse.getModelGraphshortcode().shortcode_media.isIs_video
                            myInstaUsername =
                                (instagramResponse.getModelGraphshortcode().shortcode_media.owner.username
                                        + "_")
                            if (b_video) {
                                myVideoUrlIs =
                                    instagramResponse.getModelGraphshortcode().shortcode_media.video_url
                                DownloadFileMain.startDownloading(
                                    myselectedActivity!!,
                                    myVideoUrlIs,
                                    myInstaUsername + Utils.getVideoFilenameFromURL(
                                        myVideoUrlIs
                                    ),
                                    ".mp4"
                                )
                                try {
                                    dismissMyDialogFrag()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                myVideoUrlIs = ""
                            } else {
                                val modelDispRes =
                                    instagramResponse.getModelGraphshortcode().shortcode_media.display_resources
                                myPhotoUrlIs = modelDispRes[modelDispRes.size - 1].src
                                DownloadFileMain.startDownloading(
                                    myselectedActivity!!,
                                    myPhotoUrlIs,
                                    myInstaUsername + Utils.getImageFilenameFromURL(
                                        myPhotoUrlIs
                                    ),
                                    ".png"
                                )
                                try {
                                    dismissMyDialogFrag()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                myPhotoUrlIs = ""
                            }
                        }
                    } else {
                        // Reached only when the body parsed to null.
                        Toast.makeText(
                            myselectedActivity!!,
                            resources.getString(R.string.somthing),
                            Toast.LENGTH_SHORT
                        ).show()
                        try {
                            dismissMyDialogFrag()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                } catch (ee: Exception) {
                    try {
                        System.err.println("workkkkkkkkk 4")
                        // Only a request with a cookie is tried again, without it; a cookieless
                        // one that fails to parse goes to the error toast below.
                        if (cook == "") throw ee
                        // The retry reuses this method with an empty cookie; if that retry also
                        // fails to parse, cook is "" and the rethrow sends it to the error toast.
                        downloadInstagramImageOrVideodata(URL, "")

                    } catch (e: Exception) {

                        try {
                            e.printStackTrace()
                            println("response1122334455 exe 1:   " + e.localizedMessage)
                            try {
                                dismissMyDialogFrag()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            System.err.println("workkkkkkkkk 5.1")
                            e.printStackTrace()
                            Utils.ShowToast(
                                myselectedActivity!!,
                                getString(R.string.error_occ)
                            )
                        } catch (ex: Exception) {
                            // If showing the error fails, another toast is tried on the UI thread
                            // with the enter_valid_url text.
                            ex.printStackTrace()

                            (myselectedActivity!!).runOnUiThread {
                                dismissMyDialogFrag()
                                Utils.ShowToast(
                                    myselectedActivity!!,
                                    getString(R.string.enter_valid_url)
                                )

                            }
                        }
                    }
                }


            }

            // Every step runs inside the try, so an error raised while reporting the failure is
            // only printed.
            override fun onFailure(
                call: Call<JsonObject?>, t: Throwable
            ) {

                try {

                    println("response1122334455:   Failed0" + t.message)
                    dismissMyDialogFrag()
                    Toast.makeText(myselectedActivity!!, resources.getString(R.string.somthing), Toast.LENGTH_SHORT)
                        .show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Runs on a new thread because execute() blocks, and blocking network calls on the main thread
     * throw NetworkOnMainThreadException; the later fallbacks also start on this thread.
     */
    fun downloadInstagramImageOrVideoResponseOkhttp(URL: String?) {
        object : Thread() {
            override fun run() {
                try {
                    val okHttpClient: OkHttpClient

                    // Cookies are kept in a jar persisted through SharedPrefsCookiePersistor, so
                    // cookies set by earlier responses are sent on later requests from either
                    // OkHttp step.
                    val jar = PersistentCookieJar(
                        SetCookieCache(),
                        SharedPrefsCookiePersistor(
                            myselectedActivity
                        )
                    ) as ClearableCookieJar?;

                    // BODY level logs full request and response bodies through the logging
                    // interceptor.
                    val httpLoggingInterceptor = HttpLoggingInterceptor()
                    httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)


                    okHttpClient = OkHttpClient.Builder()
                        .cookieJar(jar!!)
                        .addInterceptor(httpLoggingInterceptor).build()

                    val request: Request = Request.Builder()
                        .url("$URL?__a=1&__d=dis")
                        .method("GET", null)
                        .build()
                    val response = okHttpClient.newCall(request).execute()
                    val result = response.body!!.string()
                    // Treat a body without media data as a failed response
                    var responce = response.code
                    if (!result.contains("shortcode_media")) {
                        responce = 400;
                    }
                    // A 200 that contains shortcode_media is parsed; any other code, a parse error
                    // or a thrown transport error all fall through to the embed-page step, with
                    // the progress text updated first.
                    if (responce == 200) {
                        try {

                            val instagramResponseListType: Type =
                                object : TypeToken<ModelInstagramResponse?>() {}.type
                            var response = GsonBuilder().create()
                                .fromJson<Any>(result, instagramResponseListType) as ModelInstagramResponse?
                            if (response != null) {
                                // The username is set before the carousel check, so every branch
                                // below uses it as the file prefix.
                                myInstaUsername = response.modelGraphshortcode.shortcode_media.owner.username + "_"
                                //condition for Carousel Media
                                if (response.modelGraphshortcode
                                        .shortcode_media.edge_sidecar_to_children != null
                                ) {
                                    val modelGetEdgetoNode =
                                        response.modelGraphshortcode.shortcode_media.edge_sidecar_to_children
                                    //Carousel Media
                                    for (everyMediaUrl in modelGetEdgetoNode.modelEdNodes.indices) {
                                        if (modelGetEdgetoNode.modelEdNodes[everyMediaUrl].modelNode.isIs_video) {
                                            myVideoUrlIs =
                                                modelGetEdgetoNode.modelEdNodes[everyMediaUrl].modelNode.video_url
                                            DownloadFileMain.startDownloading(
                                                myselectedActivity!!,
                                                myVideoUrlIs,
                                                myInstaUsername + Utils.getVideoFilenameFromURL(
                                                    myVideoUrlIs
                                                ),
                                                ".mp4"
                                            )
                                            dismissMyDialogFrag()
                                            myVideoUrlIs = ""
                                        } else {
                                            val modelDispRes =
                                                modelGetEdgetoNode.modelEdNodes[everyMediaUrl].modelNode.display_resources
                                            myPhotoUrlIs = modelDispRes[modelDispRes.size - 1].src
                                            DownloadFileMain.startDownloading(
                                                myselectedActivity!!,
                                                myPhotoUrlIs,
                                                myInstaUsername + Utils.getImageFilenameFromURL(
                                                    myPhotoUrlIs
                                                ),
                                                ".png"
                                            )
                                            myPhotoUrlIs = ""
                                            dismissMyDialogFrag()
                                        }
                                    }
                                } else if (response.modelGraphshortcode
                                        .shortcode_media.isIs_video
                                ) {
                                    myVideoUrlIs =
                                        response.modelGraphshortcode.shortcode_media.video_url
                                    DownloadFileMain.startDownloading(
                                        myselectedActivity!!,
                                        myVideoUrlIs,
                                        myInstaUsername + Utils.getVideoFilenameFromURL(
                                            myVideoUrlIs
                                        ),
                                        ".mp4"
                                    )
                                    dismissMyDialogFrag()
                                    myVideoUrlIs = ""
                                } else {
                                    val modelDispRes =
                                        response.modelGraphshortcode.shortcode_media.display_resources
                                    myPhotoUrlIs = modelDispRes[modelDispRes.size - 1].src
                                    DownloadFileMain.startDownloading(
                                        myselectedActivity!!,
                                        myPhotoUrlIs,
                                        myInstaUsername + Utils.getImageFilenameFromURL(
                                            myPhotoUrlIs
                                        ),
                                        ".png"
                                    )
                                    dismissMyDialogFrag()
                                    myPhotoUrlIs = ""
                                }
                            } else {
                                // A Toast needs a Looper; this is the worker thread, so ShowToast shows it on the main one.
                                Utils.ShowToast(
                                    myselectedActivity!!,
                                    resources.getString(R.string.somthing)
                                )
                                dismissMyDialogFrag()
                            }
                        } catch (e: java.lang.Exception) {
                            // setMessage touches a view, so it is posted to the UI thread; the
                            // next step then runs here on the worker thread.
                            myselectedActivity!!.runOnUiThread {
                                progressDralogGenaratinglink.setMessage("Server 1 failed trying Server 2")
                            }
                            downloadInstagramImageOrVideoResOkhttpM2(URL!!)
                        }
                    } else {
                        myselectedActivity!!.runOnUiThread {
                            progressDralogGenaratinglink.setMessage("Server 1 failed trying Server 2")
                        }
                        downloadInstagramImageOrVideoResOkhttpM2(URL!!)
                    }
                } catch (ee: Throwable) {
                    ee.printStackTrace()
                    println("The request has failed " + ee.message)
                    myselectedActivity!!.runOnUiThread {
                        progressDralogGenaratinglink.setMessage("Server 1 failed trying Server 2")
                    }
                    downloadInstagramImageOrVideoResOkhttpM2(URL!!)
                }
            }
        }.start()
    }

    /**
     * Second fallback, run on the caller's thread: fetches the post's embed page and cuts the
     * media JSON out of its script.
     */
    fun downloadInstagramImageOrVideoResOkhttpM2(myurl: String) {
        try {
            val okHttpClient: OkHttpClient

            val jar = PersistentCookieJar(
                SetCookieCache(),
                SharedPrefsCookiePersistor(
                    myselectedActivity
                )
            ) as ClearableCookieJar?;

            val httpLoggingInterceptor = HttpLoggingInterceptor()
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)


            okHttpClient = OkHttpClient.Builder()
                .cookieJar(jar!!)
                .addInterceptor(httpLoggingInterceptor).build()

            val request: Request = Request.Builder()
                .url("${myurl}embed/captioned/")
                .method("GET", null)
                .build()
            val response = okHttpClient.newCall(request).execute()
            val result = response.body!!.string()
            // Treat a body without media data as a failed response
            var responce = response.code
            if (!result.contains("shortcode_media")) {
                responce = 400;
            }
            if (responce == 200) {
                try {
                    // The slice starts 38 characters after the index of
                    // "window.__additionalDataLoaded(" and ends 3 past the index of "}}});", so
                    // the closing "}}}" is kept; if the first marker is missing, indexOf gives -1
                    // and the start becomes 37, and a bad range throws into the catch.
                    var realjsondata =  result.substring(result.indexOf("window.__additionalDataLoaded(", 0) + 38,
                            result.indexOf("}}});", 0) + 3)
                    // The slice is wrapped in an object under a "graphql" key so the same
                    // ModelInstagramResponse model as the first step can parse it.
                    realjsondata = "{\"graphql\":" + realjsondata.trim()
                        .toString() + ",\"showQRModal\":false\"}"
                    println("HttpResponse ddffd23 "+realjsondata.substring(realjsondata.length-30))

                    val instagramResponseListType: Type =
                        object : TypeToken<ModelInstagramResponse?>() {}.type
                    var response = GsonBuilder().create()
                        .fromJson<Any>(realjsondata, instagramResponseListType) as ModelInstagramResponse?
                    if (response != null) {
                        // From here on the carousel, single-video and single-image handling
                        // matches the first OkHttp step.
                        myInstaUsername = response.modelGraphshortcode.shortcode_media.owner.username + "_"
                        //condition for Carousel Media
                        if (response.modelGraphshortcode
                                .shortcode_media.edge_sidecar_to_children != null
                        ) {
                            val modelGetEdgetoNode =
                                response.modelGraphshortcode.shortcode_media.edge_sidecar_to_children
                            //Carousel Media
                            for (everyMediaUrl in modelGetEdgetoNode.modelEdNodes.indices) {
                                if (modelGetEdgetoNode.modelEdNodes[everyMediaUrl].modelNode.isIs_video) {
                                    myVideoUrlIs =
                                        modelGetEdgetoNode.modelEdNodes[everyMediaUrl].modelNode.video_url
                                    DownloadFileMain.startDownloading(
                                        myselectedActivity!!,
                                        myVideoUrlIs,
                                        myInstaUsername + Utils.getVideoFilenameFromURL(
                                            myVideoUrlIs
                                        ),
                                        ".mp4"
                                    )
                                    dismissMyDialogFrag()
                                    myVideoUrlIs = ""
                                } else {
                                    val modelDispRes =
                                        modelGetEdgetoNode.modelEdNodes[everyMediaUrl].modelNode.display_resources
                                    myPhotoUrlIs = modelDispRes[modelDispRes.size - 1].src
                                    DownloadFileMain.startDownloading(
                                        myselectedActivity!!,
                                        myPhotoUrlIs,
                                        myInstaUsername + Utils.getImageFilenameFromURL(
                                            myPhotoUrlIs
                                        ),
                                        ".png"
                                    )
                                    myPhotoUrlIs = ""
                                    dismissMyDialogFrag()
                                }
                            }
                        } else if (response.modelGraphshortcode
                                .shortcode_media.isIs_video
                        ) {
                            myVideoUrlIs =
                                response.modelGraphshortcode.shortcode_media.video_url
                            DownloadFileMain.startDownloading(
                                myselectedActivity!!,
                                myVideoUrlIs,
                                myInstaUsername + Utils.getVideoFilenameFromURL(
                                    myVideoUrlIs
                                ),
                                ".mp4"
                            )
                            dismissMyDialogFrag()
                            myVideoUrlIs = ""
                        } else {
                            val modelDispRes =
                                response.modelGraphshortcode.shortcode_media.display_resources
                            myPhotoUrlIs = modelDispRes[modelDispRes.size - 1].src
                            DownloadFileMain.startDownloading(
                                myselectedActivity!!,
                                myPhotoUrlIs,
                                myInstaUsername + Utils.getImageFilenameFromURL(
                                    myPhotoUrlIs
                                ),
                                ".png"
                            )
                            dismissMyDialogFrag()
                            myPhotoUrlIs = ""
                        }
                    } else {
                        // A Toast needs a Looper; this is the worker thread, so ShowToast shows it on the main one.
                        Utils.ShowToast(
                            myselectedActivity!!,
                            resources.getString(R.string.somthing)
                        )
                        dismissMyDialogFrag()
                    }
                } catch (e: java.lang.Exception) {
                    // A failure here moves to the external API step, which sends its request
                    // asynchronously through AndroidNetworking.
                    myselectedActivity!!.runOnUiThread {
                        progressDralogGenaratinglink.setMessage("Server 2 failed trying Server 3")
                    }
                    downloadInstagramImageOrVideo_tikinfApi(myurl)
                }
            } else {
                myselectedActivity!!.runOnUiThread {
                    progressDralogGenaratinglink.setMessage("Server 2 failed trying Server 3")
                }
                downloadInstagramImageOrVideo_tikinfApi(myurl)
            }
        } catch (ee: Throwable) {
            ee.printStackTrace()
            println("The request has failed " + ee.message)
            myselectedActivity!!.runOnUiThread {
                progressDralogGenaratinglink.setMessage("Server 2 failed trying Server 3")
            }
            downloadInstagramImageOrVideo_tikinfApi(myurl)
        }
    }

    /**
     * Starts the old-data thread with a random index into Utils.UserAgentsList and a null token
     * replaced by ""; a null URL throws before the thread starts.
     */
    fun downloadInstagramImageOrVideodata_old(url: String?, csrftoken: String?) {
        val random = Random()
        val num = random.nextInt(Utils.UserAgentsList.size)
        val oldThread = DownloadInstagramImageOrVideodataOldThread(url!!, csrftoken ?: "", num, this)
        oldThread.start()
    }
}
