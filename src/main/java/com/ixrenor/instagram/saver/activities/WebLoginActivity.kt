/*
 * Runs an in-app web login and keeps the resulting session. onCreate loads Config.LOGIN_URL in a
 * WebView with a randomly picked user agent and an extra header, then starts a once-a-second poll
 * that logs document.cookie to the page console. Two paths watch for login. onConsoleMessage marks
 * the user logged in and restarts the app once a logged cookie string holds ds_user_id.
 * MyBrowser.onPageFinished reads sessionid, csrftoken and ds_user_id from CookieManager, saves
 * them, stops the poll and requests the profile, and storyObserver then stores the account in the
 * saved multi-user list and opens MainActivity.
 */
package com.ixrenor.instagram.saver.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.AssetManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixrenor.instagram.saver.R
import com.ixrenor.instagram.saver.api.CommonAPI
import com.ixrenor.instagram.saver.api.Config
import com.ixrenor.instagram.saver.dp.Functions
import com.ixrenor.instagram.saver.dp.UserDetails
import com.ixrenor.instagram.saver.ktn.SharedPrefsForInstagram
import com.ixrenor.instagram.saver.ktn.instawithlogin.ModelInstagramPref
import com.ixrenor.instagram.saver.model.MultiUserModel
import com.ixrenor.instagram.saver.model.detail.FullDetailModel
import com.ixrenor.instagram.saver.preferences.SharePrefs
import com.ixrenor.instagram.saver.utils.DialogUtils
import com.ixrenor.instagram.saver.utils.Utils

import io.reactivex.observers.DisposableObserver

@SuppressLint("SetJavaScriptEnabled")
class WebLoginActivity : AppCompatActivity() {
    /**
     * Holds this activity so the web clients and the observer can pass it as a Context.
     */
    lateinit var webLoginActivity: WebLoginActivity
    lateinit var webView: WebView
    /**
     * Full cookie header for the last page that finished loading with all three login cookies; it
     * is saved as is and copied into the account model.
     */
    private var cookies: String? = null
    lateinit var functions: Functions
    lateinit var userDetails: UserDetails
    lateinit var multiUserModel: MultiUserModel
    lateinit var multiUserModels: ArrayList<MultiUserModel>
    var commonClassForAPI: CommonAPI? = null
    /**
     * Stays 0 until the console path handles a login, then 1; only the UI thread reads or writes
     * it.
     */
    var loginHandled = 0
    /**
     * Written on the UI thread and read by the polling thread, so the loop sees the stop flag
     * without extra locking.
     */
    @Volatile
    var isOn = true
    /**
     * Sent with every loadUrl in this activity, both the first load and each navigation taken over
     * by MyBrowser.
     */
    var extraHeaders: MutableMap<String, String> = HashMap()


    /**
     * Every second this logs document.cookie to the page console. onConsoleMessage reads it there,
     * which is how login is detected. The loop keeps running while isOn is true; it is cleared
     * when the web view is destroyed after login or when the screen is destroyed.
     */
    fun runOnThread() {
        Thread {
            // isOn is checked only before each pass, so after it is cleared the loop can still
            // post one more script run before it exits.
            while (isOn) {
                runOnUiThread {
                    //I need to do this here because it won't work if you try to do it from outside a UIThread context.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        webView.evaluateJavascript("console.log(document.cookie)", null)
                    } else {
                        webView.loadUrl("javascript:console.log(document.cookie)")
                    }
                }
                try {
                    Thread.sleep(1000)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        webLoginActivity = this
        commonClassForAPI = CommonAPI.getInstance(this)

        webView = findViewById<WebView>(R.id.webView)
        val settings = webView.settings
        settings.domStorageEnabled = true
        // The WebView is told not to keep the typed password or form data.
        settings.savePassword = false
        settings.saveFormData = false
        extraHeaders["x-requested-with"] = "XMLHttpRequest"
        userDetails = UserDetails(this)

        var configuration = Configuration()
        var basecontext = createConfigurationContext(configuration)
        webView = WebView(basecontext)
        webView = findViewById<WebView>(R.id.webView)

        functions = Functions(this@WebLoginActivity)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = MyBrowser()

        webView.loadUrl(Config.LOGIN_URL, extraHeaders)
        runOnThread()
        multiUserModels = ArrayList()
        // A missing or empty stored list leaves multiUserModels empty; otherwise the saved JSON
        // array is parsed so a new login can be merged into it.
        if (SharePrefs.getInstance(webLoginActivity).getString(SharePrefs.MULTIUSERLIST) == null || SharePrefs.getInstance(
                webLoginActivity
            ).getString(SharePrefs.MULTIUSERLIST).equals("")
        ) {
        } else {
            multiUserModels = Gson().fromJson<ArrayList<MultiUserModel>>(
                SharePrefs.getInstance(
                    webLoginActivity
                ).getString(SharePrefs.MULTIUSERLIST), object : TypeToken<ArrayList<MultiUserModel>>() {
                }.type
            )
        }
        try {
            // The index comes from Utils.getRandomNumber with the list size; any exception, such
            // as an empty list, falls back to the fixed agent string below.
            val randomData = Utils.getRandomNumber(Utils.UserAgentsListLogin.size)
            webView.settings.userAgentString = "" + Utils.UserAgentsListLogin.get(randomData)
        } catch (e: Exception) {
            println("dsakdjasdjasd " + e.message)
            webView.settings.userAgentString =
                "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/104.0.0.0 Safari/537.36"
        }
        // Receives the lines printed by the cookie poll, so each message is the page's current
        // document.cookie.
        webView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                // loginHandled works as a one-shot guard. The cookie poll logs every second, so
                // without it login, the toast and the restart would repeat on every later message.
                if (loginHandled == 0) {
                    // A message must name one of these three cookies and also ds_user_id, and
                    // functions.userId must not be the text "null", before the login is taken as
                    // done.
                    if (consoleMessage.message().contains("csrftoken") || consoleMessage.message().contains("ig_nrcb") || consoleMessage.message().contains(
                            "mid"
                        )
                    ) {
                        if (consoleMessage.message().contains("ds_user_id") && !functions.userId.equals("null")) {
                            loginHandled = 1
                            // The order matters: login state is set before the app restarts, and
                            // finish then closes this screen.
                            userDetails.login()
                            Toast.makeText(webLoginActivity, "you are logged in", Toast.LENGTH_LONG).show()
                            restartApp()
                            finish()
                        }
                    }
                }
                return super.onConsoleMessage(consoleMessage)
            }
        }
    }

    /**
     * Relaunches this app's own launcher activity on top of a cleared stack. If the package has no
     * launch intent, the !! throws and the catch only logs it.
     */
    private fun restartApp() {
        try {
            val packageManager = packageManager
            val intent = baseContext.packageName.let { packageManager.getLaunchIntentForPackage(it) }
            intent!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private inner class MyBrowser : WebViewClient() {
        /**
         * Each navigation gets a fresh random user agent and is loaded again with extraHeaders;
         * returning true stops the WebView from also loading the URL itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

            try {
                val randomData = Utils.getRandomNumber(Utils.UserAgentsListLogin.size)
                view.settings.userAgentString = "" + Utils.UserAgentsListLogin.get(randomData)
            } catch (e: Exception) {
                println("dsakdjasdjasd " + e.message)
                view.settings.userAgentString =
                    "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/104.0.0.0 Safari/537.36"
            }
            view.loadUrl(url, extraHeaders)
            return true
        }

        override fun onLoadResource(view: WebView, url: String) {
            super.onLoadResource(view, url)
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)

            // CookieManager returns every cookie for the URL as one "name=value; name=value"
            // string, which is kept whole for storage.
            cookies = CookieManager.getInstance().getCookie(url)
            try {

                val sessionId = getCookie(url, "sessionid")
                val csrfToken = getCookie(url, "csrftoken")
                val userId = getCookie(url, "ds_user_id")

                // All three cookies must be present. A page that finishes before login yields a
                // null and skips saving, so this check runs again on the next page.
                if (sessionId != null && csrfToken != null && userId != null) {
                    val modelInstagramPref =
                        ModelInstagramPref(sessionId, userId, cookies, csrfToken, "true")
                    SharedPrefsForInstagram(webLoginActivity).preference = modelInstagramPref
                    val intent = Intent()
                    intent.putExtra("result", "result")
                    // The result is set now, so whichever path finishes the screen later still
                    // returns RESULT_OK with the "result" extra.
                    setResult(RESULT_OK, intent)

                    SharePrefs.getInstance(webLoginActivity).putString(SharePrefs.COOKIES, cookies)
                    SharePrefs.getInstance(webLoginActivity).putString(SharePrefs.CSRF, csrfToken)
                    SharePrefs.getInstance(webLoginActivity).putString(SharePrefs.SESSIONID, sessionId)
                    SharePrefs.getInstance(webLoginActivity).putString(SharePrefs.USERID, userId)
                    SharePrefs.getInstance(webLoginActivity).putBoolean(SharePrefs.ISINSTALOGIN, true)
                    Log.e("SessionIdLogin: ", userId);
                    // The poll is stopped before the view is destroyed, so no further script runs
                    // are posted to this WebView.
                    isOn = false
                    view.destroy()

                    // The account model gets its session fields here, and storyObserver adds the
                    // profile fields after the request succeeds.
                    multiUserModel = MultiUserModel()
                    multiUserModel.setCookies(cookies)
                    multiUserModel.setCsrf(csrfToken)
                    multiUserModel.setSession_id(sessionId)
                    multiUserModel.setUser_id(userId)
                    callStoriesDetailApi()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            super.onReceivedError(view, errorCode, description, failingUrl)
        }

        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
            return super.shouldInterceptRequest(view, request)
        }

        /**
         * The default implementation of this overload passes the URL string to the overload above,
         * so newer API levels also rotate the agent and add the headers.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    /**
     * Splits the cookie string on ";" and returns the text after the first "=" of the first entry
     * containing key. For "mid=1; csrftoken=ab" and key "csrftoken", the entry " csrftoken=ab"
     * gives "ab". Matching is by substring, so an earlier entry whose name contains key is
     * returned instead.
     */
    fun getCookie(url: String, key: String): String? {
        val cookies = CookieManager.getInstance().getCookie(url)
        if (cookies != null && !cookies.isEmpty()) {
            for (cookie: String in cookies.split(";".toRegex()).toTypedArray()) {
                if (cookie.contains(key)) {
                    return cookie.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
                }
            }
        }
        return null
    }

    private fun callStoriesDetailApi() {
        try {
            // With no network, only a toast is shown and the progress dialog is never opened, so
            // nothing is left waiting.
            if (Utils(webLoginActivity).isNetworkAvailable) {
                if (commonClassForAPI != null) {
                    DialogUtils.showProgress(webLoginActivity)
                    // The user id was just saved in onPageFinished, so the request is for the
                    // account that logged in.
                    commonClassForAPI!!.getFullDetailFeed(
                        storyObserver,
                        SharePrefs.getInstance(webLoginActivity)
                            .getString(SharePrefs.USERID), ""
                    )
                }
            } else {
                DialogUtils.toastIconInfo(webLoginActivity, webLoginActivity.resources.getString(R.string.no_internet_connection))
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Created with the activity, before onCreate, so it exists when callStoriesDetailApi
     * subscribes it.
     */
    private val storyObserver: DisposableObserver<FullDetailModel> = object : DisposableObserver<FullDetailModel>() {
        override fun onNext(userModel: FullDetailModel) {
            try {
                // Any null in user_detail or user throws inside the try, so the profile and the
                // account list are then left unchanged.
                SharePrefs.getInstance(webLoginActivity).putString(
                    SharePrefs.FULLNAME, userModel.user_detail!!.user!!
                        .full_name
                )
                SharePrefs.getInstance(webLoginActivity).putString(
                    SharePrefs.USERNAME, userModel.user_detail!!.user!!
                        .username
                )
                SharePrefs.getInstance(webLoginActivity).putString(
                    SharePrefs.PROFILEIMAGEURL, userModel.user_detail!!.user!!
                        .hdProfileModel.url
                )

                multiUserModel.setFullname(userModel.user_detail!!.user!!.full_name)
                multiUserModel.setUsername(userModel.user_detail!!.user!!.username)
                multiUserModel.setProfileImageUrl(userModel.user_detail!!.user!!.hdProfileModel.url)
                // The size is read again on every pass, as entries may be removed
                var a = 0
                while (a < multiUserModels.size) {
                    // Every entry with the same user id is removed before the new one is added.
                    // For [A, B, A] and a new A, index 0 goes, B is kept at index 0, the later A
                    // goes, and adding gives [B, A].
                    if (multiUserModel.getUser_id().equals(multiUserModels[a].getUser_id())
                    ) {
                        multiUserModels.removeAt(a)
                    } else {
                        a++
                    }
                }
                multiUserModels.add(multiUserModel)
                val element = Gson().toJsonTree(
                    multiUserModels,
                    object : TypeToken<ArrayList<MultiUserModel>>() {}.type
                )
                // The whole list is written back as a JSON array, replacing the stored value read
                // in onCreate.
                val jsonArray = element.asJsonArray
                SharePrefs.getInstance(webLoginActivity).putString(SharePrefs.MULTIUSERLIST, jsonArray.toString())
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        // The login itself is stored, so a failed profile request hides the progress dialog and
        // returns to the caller with the result set in onPageFinished.
        override fun onError(e: Throwable) {
            e.printStackTrace()
            DialogUtils.hideProgress()
            finish()
        }

        // In RxJava, onComplete does not follow onError, so MainActivity opens only when the
        // request succeeds.
        override fun onComplete() {
            DialogUtils.hideProgress()
            val intent = Intent(webLoginActivity, MainActivity::class.java)
            // CLEAR_TOP with NEW_TASK brings MainActivity to the top of the task and clears any
            // activities above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            webView.destroy()
            startActivity(intent)
        }
    }

    override fun onBackPressed() {
        // Back first steps through the WebView's page history and leaves the screen only when
        // there is none.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
            finish()
        }
    }

    override fun onDestroy() {
        // Clearing the flag here ends the polling thread when the screen is destroyed before any
        // login is found.
        isOn = false
        super.onDestroy()
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        // On API levels 21 to 24 the night-mode bits are masked out of uiMode, so the
        // configuration passed on never carries a night flag on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            overrideConfiguration.uiMode = overrideConfiguration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun getAssets(): AssetManager {
        // Assets are always taken from the current Resources rather than from the base context.
        return resources.assets
    }
}
