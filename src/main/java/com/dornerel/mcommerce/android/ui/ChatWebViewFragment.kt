/*
 * Hosts a chat page in a web view and feeds it the user's auth details on request. newInstance
 * builds the page URL from stored preferences and feature flags, and onCreate creates the view
 * model that supplies tokens and builds script calls. setUpUserAuthEnvironment exposes a
 * JavaScript interface, and when the page calls it, a script carrying auth details is loaded back
 * into the web view. Logged-in users go through a token refresh whose LiveData result reaches
 * tokenObserver; logged-out users get a script built at once with no token. In both paths
 * isChatV2Enabled picks the newer chat call or the older custom-event call.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.appendParametersFromUrl
import com.dornerel.mcommerce.android.viewmodel.ChatWebViewViewModel

class ChatWebViewFragment : StaticWebViewFragment() {

    /**
     * Set in onCreate and read later by the JavaScript interface, so the interface must not be
     * used before onCreate has run.
     */
    private lateinit var loginPreferences: LoginPreferences
    private lateinit var viewModel: ChatWebViewViewModel

    companion object {
        private const val ANDROID_CCAI_JS_INJECT_METHOD = "initiateChat"
        private const val CCAI_CHAT = "ccai_chat"
        @JvmStatic
        fun newInstance(): ChatWebViewFragment {
            val args = Bundle()
            // The URL is computed once at creation, so preference changes made later do not affect
            // an existing instance.
            args.putString("URL", getChatUrl())
            args.putString("TITLE", BannerUtils.getString(R.string.chat))
            val fragment = ChatWebViewFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * The URL starts from the stored chat URL, or an empty string if none is set. For example,
         * a logged-in user with chat v2 enabled gets customerguid, appversion, uma, banner and
         * ccai_chat parameters.
         */
        private fun getChatUrl(): String {
            val preferences = AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)
            val chatUrl = preferences.chatUrl ?: ""
            val custGUID =
                UserPreferences(Settings.GetSingltone().appContext).safeCustGuID ?: ""
            val chatUrlParams = HashMap<String, String?>()

            // The customer GUID is sent only for logged-in users; a missing GUID becomes an empty
            // value.
            if (LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn) chatUrlParams["customerguid"] =
                custGUID
            // Dots are replaced with underscores, so a version such as 1.2.3 is sent as 1_2_3.
            chatUrlParams["appversion"] =
                "2024.44.0".replace(".", "_")
            chatUrlParams["uma"] = "true"
            chatUrlParams["banner"] =
                Settings.GetSingltone().appBanner.hostName

            if (UtilFeatureFlagRetriever.isChatV2Enabled()) {
                chatUrlParams[CCAI_CHAT] = "true"
            }

            return chatUrl.appendParametersFromUrl(chatUrlParams)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginPreferences = LoginPreferences(context)
        val tokenRepository = TokenRepository(requireContext())
        val userPreferences = UserPreferences(context)
        val deliveryTypePreferences = DeliveryTypePreferences(context)
        // A factory is needed because the view model takes these repositories and preferences as
        // constructor arguments.
        viewModel =
            ViewModelProvider(
                this,
                ChatWebViewViewModel.Factory(
                    tokenRepository,
                    loginPreferences,
                    userPreferences,
                    deliveryTypePreferences
                )
            )[ChatWebViewViewModel::class.java]
        // Each onCreate reports a chat-session action and records that the user has used the chat
        // bot.
        AnalyticsReporter.reportAction(AnalyticsAction.APPSFLYER_CHAT_SESSION, null, null)
        UserPreferences(context).hasUsedChatBot = true
    }

    override fun onResume() {
        super.onResume()
        activity.showModiyOrderView(false)
    }

    override fun setUpUserAuthEnvironment() {
        super.setUpUserAuthEnvironment()
        // The page reaches the interface methods below under this name.
        webViewSignUp.addJavascriptInterface(UserAuthWebAppInterface(), "ABSShopApp")
    }

    //JavaScript Interface
    inner class UserAuthWebAppInterface {

        @JavascriptInterface
        fun getActiveSessionUser() {
            injectUserAuthDetails()
        }

        @JavascriptInterface
        fun refreshToken() {
            injectUserAuthDetails()
        }

        /**
         * Both page entry points lead here, so a page asking for the user and a page asking for a
         * token refresh get the same reply.
         */
        private fun injectUserAuthDetails() {
            if (loginPreferences.isLoggedIn) {
                try {
                    // WebView calls interface methods on a background thread, so the token refresh
                    // and its observation are posted to the main thread.
                    val mHandler = Handler(Looper.getMainLooper())
                    mHandler.post {
                        // viewLifecycleOwner can only be used while the fragment has a view, so
                        // the observation is skipped once the view is gone.
                        if (view != null) {
                            viewModel.refreshAndGetNewToken()
                                .observe(viewLifecycleOwner, tokenObserver)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {

                // With no login there is nothing to refresh, so a script carrying a null token is
                // loaded immediately, and only if the view model returns one.
                if(viewModel.isChatV2Enabled()){
                    viewModel.setUpCCAIJavaScriptCall(
                        ANDROID_CCAI_JS_INJECT_METHOD,
                        viewModel.getUserAuthTokenDetailsForCCAIChat(null)
                    )?.let {
                        loadJavaScriptToWebView(it)
                    }
                } else {
                    viewModel.setUpJavaScriptCall(
                        "Inq.fireCustomEvent",
                        "getToken",
                        viewModel.getUserAuthTokenDetails(null)
                    )?.let {
                        loadJavaScriptToWebView(it)
                    }
                }

            }
        }
    }

    private fun loadJavaScriptToWebView(data: String) {
        if (webViewSignUp != null) {
            // The null check is repeated inside the posted block because the web view may have
            // been cleared before the block runs.
            Handler(Looper.getMainLooper()).post {
                if (webViewSignUp != null) {
                    InstrumentationCallbacks.loadUrlCalled(webViewSignUp)
                    webViewSignUp.loadUrl(data)
                }
            }
        }
    }


    /**
     * Because the observer is tied to viewLifecycleOwner, it stops receiving updates when the view
     * is destroyed. A failed refresh passes a null token, so the page still gets a reply.
     */
    private val tokenObserver = Observer { tokenDataWrapper: DataWrapper<OktaAccessToken> ->
        if (viewModel.isChatV2Enabled()) {
            val input = viewModel.getUserAuthTokenDetailsForCCAIChat(
                if (tokenDataWrapper.status == DataWrapper.STATUS.SUCCESS) tokenDataWrapper.data else null
            )
            // A null script from the view model is passed on as an empty string instead of being
            // skipped.
            loadJavaScriptToWebView(viewModel.setUpCCAIJavaScriptCall(
                ANDROID_CCAI_JS_INJECT_METHOD,
                input
            ) ?: "")
        } else {
            val input = viewModel.getUserAuthTokenDetails(
                if (tokenDataWrapper.status == DataWrapper.STATUS.SUCCESS) tokenDataWrapper.data else null
            )
            loadJavaScriptToWebView(viewModel.setUpJavaScriptCall(
                "Inq.fireCustomEvent",
                "getToken",
                input
            ) ?: "")
        }
    }
}
