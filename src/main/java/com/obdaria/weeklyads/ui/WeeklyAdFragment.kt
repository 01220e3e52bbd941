/*
 * Shows a weekly-ad web page in a WebView and passes its events to the host through a
 * WeeklyAdListener. onCreate reads the parcelable ModuleConfig and the banner id. onCreateView
 * sets up the WebView and shows a progress dialog. It then either sets cookies and loads the page,
 * or, for a logged-in user whose JWT is expired or unreadable, asks the listener for a token
 * refresh; the host then calls setCookiesAfterTokenRefresh to finish. Cookies carry URL-encoded
 * JSON for user, store and token data, and page events come back through the WebViewClient as
 * listener calls.
 */
package com.obdaria.weeklyads.ui

import android.app.ProgressDialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.obdaria.weeklyads.R
import com.obdaria.weeklyads.listener.WeeklyAdListener
import com.obdaria.weeklyads.model.WeeklyAdUserData
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.auth0.android.jwt.DecodeException
import com.auth0.android.jwt.JWT
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.coreui.util.Banners
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Locale
import org.json.JSONObject

open class WeeklyAdFragment : Fragment() {

    private var webView: WebView? = null
    private var weeklyAdConfig: ModuleConfig<*, *, *>? = null
    private var weeklyAdListener: WeeklyAdListener? = null
    private var dialog: ProgressDialog? = null
    /**
     * Stays false until populateCookies copies ModuleConfig.logging into it, so the URL log in
     * loadUrl appears only after cookies have been populated.
     */
    private var isLogging: Boolean = false
    /**
     * Read from the module data in onCreate and read again in populateCookies; onCreateView uses
     * it to choose between loading the page and asking for a token refresh.
     */
    private var isLoggedIn: Boolean = false
    /**
     * Assigned in onCreate. loadUrl and populateCookies both read it, so neither may run before
     * onCreate.
     */
    private lateinit var bannerName: String

    companion object {
        const val ARG_CONFIG_DATA = "config_data"
        /**
         * Passed as timerStop each time a page finishes loading.
         */
        const val TIMER_NAME = "LoadingTimeWeeklyAd"

        /**
         * This function will create the instance of fragment and pass the data.
         * @param configData Config data from the client, passed to the fragment as an argument.
         * @param callback Listener for callbacks from the weekly ad page.
         *
         * @return The fragment that will be added in the layout.
         */
        @JvmStatic
        fun newInstance(configData: ModuleConfig<*, *, *>? = null, callback: WeeklyAdListener?): WeeklyAdFragment {
            // The callback is put straight into the field, not into the Bundle. In onCreate a
            // non-null callbackListener from the config takes precedence over it.
            val fragment = WeeklyAdFragment()
            callback?.let {
                fragment.weeklyAdListener = it
            }

            val args = Bundle().apply {
                // configData may be null. onCreate then leaves weeklyAdConfig null, and loadUrl
                // and populateCookies do nothing.
                putParcelable(ARG_CONFIG_DATA, configData)
            }
            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            weeklyAdConfig = it.getParcelable(ARG_CONFIG_DATA)
            weeklyAdConfig?.let { config ->
                weeklyAdListener = config.callbackListener as WeeklyAdListener? ?: weeklyAdListener
                val data = config.moduleData as WeeklyAdUserData?
                isLoggedIn = data?.isLoggedIn ?: false
            }
        }
        // Banners.currentBanner.bannerName is a string resource id, resolved here to the banner
        // text.
        var bannerId: String? = getString(Banners.currentBanner.bannerName)
        // The ignore-case match picks out one short banner id. It is replaced with its longer
        // form, so the cookie domain and base URL use that form; every other id passes through
        // unchanged.
        if (bannerId.equals("acme", true)) {
            bannerId = bannerId?.replace("acme", "acmemarkets")
        }
        // getString does not return null, so the elvis only satisfies the nullable type.
        bannerName = bannerId ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        setHasOptionsMenu(true)

        // Resizes the window for the soft keyboard while this page is shown; onDestroyView
        // switches back to pan mode.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        val weeklyAdView = inflater.inflate(R.layout.fragment_weekly_ad, container, false)
        webView = weeklyAdView.findViewById(R.id.webView)

        //Set up the webview settings before any interaction with content.
        setupWebView()

        //Starting progress dialog.
        startProgressDialog("Loading", context)
        // Example: a guest loads at once; a logged-in user with a valid token also loads at once;
        // a logged-in user with a missing, unreadable or expired token gets onRefreshToken, and
        // nothing loads until setCookiesAfterTokenRefresh is called.
        if (!isLoggedIn || !checkTokenExpiry((weeklyAdConfig?.moduleData as WeeklyAdUserData?)?.accessToken)) {
            populateCookies()
            //Load the weekly ad page.
            loadUrl()
        } else
            weeklyAdListener?.onRefreshToken()
        return weeklyAdView
    }

    /**
     * Returns true when the token counts as expired. A null token or a DecodeException also gives
     * true, so a logged-in user with no usable token always goes through the refresh path.
     */
    private fun checkTokenExpiry(accessToken: String?): Boolean {
        try {
            val jwt = accessToken?.let { JWT(it) }
            // The 10 is the leeway in seconds given to the JWT library's expiry check.
            return jwt?.isExpired(10) ?: true
        } catch (e: DecodeException) {
            e.printStackTrace()
        }
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Removes every item, including those added by the activity, so no options menu appears
        // while this fragment is shown.
        menu.clear()
    }

    /**
     * This function will set cookies after received updated token
     */
    fun setCookiesAfterTokenRefresh() {
        // Cookies must be set before loadUrl so that the first request of the page carries them.
        populateCookies()
        //Load the weekly ad page.
        loadUrl()
    }

    /**
     * This function will load web view with weekly ad url
     */
    private fun loadUrl() {
        weeklyAdConfig?.let {
            val data = it.moduleData as WeeklyAdUserData?
            val storeId = data?.storeId ?: ""
            // Example: storeId "1234" gives "/weeklyad/?store=1234&headerless=true&s=". A missing
            // storeId leaves "store=" empty.
            val path = "/weeklyad/?store=%@&headerless=true&s=".replaceFirst("%@", storeId, true)
            // first() throws NoSuchElementException if networkConfigs is an empty list. The base
            // URL comes from the second element of its first pair.
            val baseUrl = it.networkConfigs?.first()?.second?.baseUrl
            // Puts bannerName in place of the first %@ in the base URL; the path is then added
            // straight after it.
            val formattedUrl = baseUrl?.replaceFirst("%@", bannerName)
            val url = "$formattedUrl$path"
            if (isLogging) Log.v("WeeklyAdFragment", "weekly ad url : $url")
            webView?.let { webview ->
                InstrumentationCallbacks.loadUrlCalled(webview)
                webview.loadUrl(url)
            }
        }
    }

    /**
     * This function will set the configuration for web view.
     */
    private fun setupWebView() {
        // Cache, history and WebView databases are wiped each time the view is created, so every
        // visit starts from the network. Cookies are not touched here.
        webView?.clearCache(true)
        webView?.clearHistory()
        activity?.applicationContext?.let {
            it.deleteDatabase("webview.db")
            it.deleteDatabase("webviewCache.db")
        }
        webView?.apply {
            clearSslPreferences()
            // A scale of 0 leaves the zoom to the WebView, which together with overview mode and
            // the wide viewport fits the page to the screen width.
            setInitialScale(0)
            scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            settings?.apply {

                javaScriptEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
                // WebSettings has no such member, so inside this apply block the call resolves to
                // the enclosing WebView. The same holds for the focus calls below.
                setHorizontalScrollBarEnabled(false)
                domStorageEnabled = true
                loadsImagesAutomatically = true
                // Lets a secure page load some insecure subresources in the WebView's
                // compatibility mode.
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

                // The call is static and covers every WebView in the process. It is enabled only
                // when the app is built debuggable.
                WebView.setWebContentsDebuggingEnabled(
                    (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                )

                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus(View.FOCUS_DOWN)
                requestFocus(View.FOCUS_DOWN)

                //For zoom in/out in website
                builtInZoomControls = true
            }

            /*
             * This is for knowing when the website is loaded.
             * Callbacks from the website to the app (e.g. sign in) arrive as
             * custom-scheme URLs and are handled in shouldOverrideUrlLoading.
             */
            webViewClient = object : WebViewClient() {
                // Runs for every page that finishes, including in-page navigations, so the timer
                // stop can be reported more than once.
                override fun onPageFinished(view: WebView, url: String) {
                    InstrumentationCallbacks.onPageFinishedCalled(this, view, url)
                    weeklyAdListener?.onAnalyticsCall(timerStop = TIMER_NAME)
                }

                // Always returns true, so the WebView never follows a link by itself. Only https
                // URLs are loaded again explicitly; any other scheme is consumed after the command
                // check.
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String
                ): Boolean {
                    Log.d("WeeklyAdFragment", "URI Override: $url")
                    if (url.isNotEmpty()) {
                        try {
                            val urlStartIndex = url.indexOf("://")
                            val filePath = url.substring(urlStartIndex + 3)
                            when (filePath.lowercase(Locale.getDefault())) {
                                "signin" -> weeklyAdListener?.onSignIn()
                                "itemadded" -> weeklyAdListener?.onItemAdded()
                                "itemremoved" -> weeklyAdListener?.onItemRemoved()
                            }

                            if (url.lowercase(Locale.ROOT).startsWith("https://")) {
                                InstrumentationCallbacks.loadUrlCalled(view)
                                view.loadUrl(url)
                            }
                        } catch (e: Exception) {
                            if (isLogging) Log.e(
                                "WeeklyAdFragment",
                                "shouldOverrideUrlLoading failure :${e.message}"
                            )
                        }
                    }
                    return true
                }

                // Android calls this off the main thread, so the analytics listener calls made
                // here run on a background thread.
                override fun shouldInterceptRequest(
                    view: WebView,
                    request: WebResourceRequest
                ): WebResourceResponse? {
                    try {
                        val urll = URLDecoder.decode(request.url.toString(), "UTF-8")
                        // Only requests for the headerless weekly-ad page are counted. "product"
                        // is checked first, so a URL containing both "product" and "catalog"
                        // reports tag 3 only.
                        if (urll.contains("headerless=true&s=")) {
                            if (urll.contains("product")) {
                                weeklyAdListener?.onAnalyticsCall(
                                    tag = 3
                                )
                            } else {
                                if (urll.contains("catalog") || urll.contains("recommended")) {
                                    weeklyAdListener?.onAnalyticsCall(
                                        tag = 2
                                    )
                                }
                            }
                        }
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                    }
                    // Returning the default response lets the WebView fetch the resource normally;
                    // the request is only observed.
                    return super.shouldInterceptRequest(view, request)
                }

                /*
                 * Shows the error description if loading the web page fails.
                 */
                override fun onReceivedError(
                    view: WebView,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                    // Shows the error description as a short toast and does not change the page.
                    Toast.makeText(activity, description, Toast.LENGTH_SHORT).show()

                }

                override fun onReceivedHttpAuthRequest(
                    view: WebView, handler: HttpAuthHandler, host: String, realm: String
                ) {
                    handler.proceed("YOUR_HTTP_AUTH_USER", "YOUR_HTTP_AUTH_PASSWORD")
                }
            }


            //Chrome Client used by web view. It is used for handling dialogs, favicons, titles etc.
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    // Each progress update goes through dismissProgressDialog, which closes the
                    // dialog once loading reaches 100.
                    dismissProgressDialog(view, newProgress)
                }

            }

            //Listen to the touch event on Web View
            setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    try {
                        // A non-WebView view makes the cast throw; the catch then falls through to
                        // return false.
                        val view = v as WebView
                        view.hitTestResult

                        // if a hardware keyboard is attached and visible, let the sensor pick the orientation
                        val conf = v.getContext().getResources().getConfiguration()
                        // The orientation is handed to the sensor only when a QWERTY hardware
                        // keyboard is attached and not hidden. Nothing here sets it back.
                        if (conf.keyboard == Configuration.KEYBOARD_QWERTY) {
                            if (conf.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO) {
                                activity?.requestedOrientation =
                                    ActivityInfo.SCREEN_ORIENTATION_SENSOR
                            }
                        }
                        // returning false, so webview can handle the event
                        return false
                    } catch (e: Exception) {
                    }
                    return false
                }
            })
        }

    }

    /**
     * This function will populate the required cookies to web view
     */
    private fun populateCookies() {
        //Cookie Manager: used to manage the cookies
        val cookieManager = CookieManager.getInstance()

        // Copies the logging flag and login state from the config again, so both calls that use
        // these values read current data.
        weeklyAdConfig?.let {
            isLogging = it.logging
            val data = it.moduleData as WeeklyAdUserData?
            isLoggedIn = data?.isLoggedIn ?: false
        }
        weeklyAdConfig?.let {
            // Example: bannerName "shop" gives ".shop.com". The leading dot makes the cookie apply
            // to all subdomains.
            val bannerNameFormev = ".%@.com".replaceFirst("%@", bannerName)
            if (isLoggedIn) {
                //For logged-in user
                var userInfo: JSONObject? = null
                var tokenInfo: JSONObject? = null

                (it.moduleData as WeeklyAdUserData?)?.let { userData ->
                    val accessToken = userData.accessToken ?: ""
                    val refreshToken = userData.refreshToken ?: ""
                    val issueTime = userData.issuerTime
                    val expireTime = userData.expirationTime

                    userInfo = JSONObject()
                    // With org.json, putting a null value removes the key, so missing user fields
                    // are left out of the JSON and not written as null.
                    userInfo?.put("firstName", userData.firstName)
                    userInfo?.put("hhid", userData.hhid)
                    userInfo?.put("storeId", userData.storeId)
                    userInfo?.put("storeZip", userData.storeZipKey)
                    userInfo?.put("storeAddress", userData.storeAddressKey)

                    tokenInfo = JSONObject()
                    tokenInfo?.put("accessToken", accessToken)
                    tokenInfo?.put("refreshToken", refreshToken)
                    tokenInfo?.put("issueTime", issueTime)
                    tokenInfo?.put("expireTime", expireTime)
                }

                var syndCust: String? = null
                var topsCust: String? = null
                try {
                    // URLEncoder also escapes the JSON quotes and braces; for example
                    // {"storeId":"12"} becomes %7B%22storeId%22%3A%2212%22%7D, which keeps the
                    // value valid inside a cookie.
                    syndCust = URLEncoder.encode(userInfo.toString(), "UTF-8")
                    topsCust = URLEncoder.encode(tokenInfo.toString(), "UTF-8")
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }

                //Setting cookie with the user info.
                cookieManager.setCookie(bannerNameFormev, "SWY_SYND_USER_INFO=$syndCust")
                //Setting cookie with the session tokens.
                cookieManager.setCookie(bannerNameFormev, "SWY_SHARED_SESSION=$topsCust")
            } else {
                // Only store info for non-logged in user

                var storeCust: String? = null
                // The catch covers JSONException from put as well as encoding failures.
                try {
                    (it.moduleData as WeeklyAdUserData?)?.let { userData ->
                        val storeInfo = JSONObject()
                        storeInfo.put("storeId", userData.storeId)
                        storeInfo.put("storeZip", userData.storeZipKey)
                        storeInfo.put("storeAddress", userData.storeAddressKey)
                        storeCust = URLEncoder.encode(storeInfo.toString(), "UTF-8")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Uses the same cookie name as the logged-in user-info cookie, so on this domain
                // it replaces that value with store-only data.
                cookieManager.setCookie(bannerNameFormev, "SWY_SYND_USER_INFO=$storeCust")
            }
        }
    }

    /**
     * This function will show the progress dialog with passed text.
     * @param text The text which shoud display in progress dialog.
     * @param context Context to be needed for showing progress dialog.
     */
    fun startProgressDialog(text: String, context: Context?) {
        // An existing dialog that is showing just gets the new message. An existing dialog that is
        // not showing is left as it is. A new one is created only when the field is null.
        try {
            if (dialog != null) {
                if (dialog?.isShowing == true) {
                    dialog?.setMessage(text)
                }
            } else {
                //Display an indeterminate progress dialog with no title
                dialog = ProgressDialog.show(context, "", text, true)
                dialog?.let{
                    // Back can cancel it but a touch outside cannot. Cancelling does not clear the
                    // field; endProgressDialog does that.
                    it.setCancelable(true)
                    it.setCanceledOnTouchOutside(false)
                    it.setOnDismissListener {
                        Log.v("WeeklyAdFragment", "Progress dialog dismissed.")
                    }
                }


            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * This function will dismiss the progress dialog.
     */
    fun endProgressDialog() {
        // Clears the field even when the dialog was already hidden, so the next
        // startProgressDialog creates a new one.
        if (dialog != null){
            if (dialog!!.isShowing) {
                try {
                    dialog!!.dismiss()
                } catch (e: Exception) {
                    // Dismiss

                }

            }
            dialog = null
        }

    }

    /**
     * This function will dismiss the progress dialog if loading web URL is complete(100%).
     */
    private fun dismissProgressDialog(view: WebView, newProgress: Int) {
        // Updates that arrive before any URL is committed are ignored. Later 100% updates do
        // nothing once the dialog field is null.
        if (view.originalUrl != null) {
            if ((dialog != null) && newProgress == 100) {
                try {
                    endProgressDialog()
                } catch (e: Exception) {
                    // Dismiss
                }

            }
        }
    }

    /**
     * This function will give backward navigation in web view.
     */
    fun onBackPressed(): Boolean {
        // The host must call this from its own back handling; true means the WebView went back a
        // page and the event was consumed.
        webView?.run {
            if (canGoBack()) {
                goBack()
                return true
            }
        }
        return false
    }

    /**
     * Closes any progress dialog that is still open before the view goes away, then sets the
     * window back to pan mode.
     */
    override fun onDestroyView() {
        endProgressDialog()
        super.onDestroyView()

        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }
}

private const val TAG = "WeeklyAdFragment"
/**
 * %@ is not a java.util.Formatter conversion, so String.format on this text would throw; the
 * marker has to be replaced as plain text, matching STR_PERCENT_AT.
 */
private const val WEEKLY_AD_ENDPOINT = "/weeklyad/?store=%@&headerless=true&s="
/**
 * Same %@ marker, so the cookie domain takes a leading dot.
 */
private const val WEEKLY_AD_COOKIE_DOMAIN = ".%@.com"
/**
 * Same values as the tag numbers passed to onAnalyticsCall in shouldInterceptRequest: 2 for
 * catalog or recommended requests, 3 for product requests.
 */
private const val WEEKLY_AD_OPEN_TRACKING = 2
private const val WEEKLY_AD_PRODUCT_TRACKING = 3
private const val WEEKLY_AD_RESPONSIVE_PASSWORD = "YOUR_PASSWORD"
private const val WEEKLY_AD_RESPONSIVE_USERID = "YOUR_USER_ID"
private const val PROTOCOL_HTTP = "http"
/**
 * Lowercase, like the scheme-stripped text compared in shouldOverrideUrlLoading, so these match
 * its when branches.
 */
private const val SIGN_IN_COMMAND = "signin"
private const val SHOPPING_LIST_ADD_COMMAND = "itemadded"
private const val SHOPPING_LIST_REMOVE_COMMAND = "itemremoved"
/**
 * The trailing '=' lets a value be appended straight on to form a name=value cookie pair.
 */
private const val swySharedSession = "SWY_SHARED_SESSION="
/**
 * Same name=value form as swySharedSession; both login states write their user or store info under
 * this name.
 */
private const val swyUserInfoKey = "SWY_SYND_USER_INFO="
private const val STORE_ADDRESS = "storeAddress"
private const val STORE_ZIP = "storeZip"
private const val STORE_ID = "storeId"
private const val ACME = "acme"
private const val ACMEMARKETS = "acmemarkets"
private const val STR_HHID = "hhid"
private const val STR_FIRSTNAME = "firstName"
private const val STR_PERCENT_AT = "%@"
private const val STR_UTF_8_CAP = "UTF-8"
