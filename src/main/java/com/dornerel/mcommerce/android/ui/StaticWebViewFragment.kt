package com.dornerel.mcommerce.android.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Shows a web page inside the app: the arguments carry the page ("URL"), the action bar title
 * ("TITLE"), and whether the activity's menu is hidden while it shows ("HIDE_MENU"); "is_mkp_faq"
 * marks a marketplace help page. Subclasses (the chat) add their script interfaces in
 * [setUpUserAuthEnvironment], which runs before the page loads.
 */
open class StaticWebViewFragment : BaseFragment() {

    /** The page's web view (created with the screen's view). */
    lateinit var webViewSignUp: WebView

    protected val url: String? get() = arguments?.getString(ARG_URL)
    protected val title: String? get() = arguments?.getString(ARG_TITLE)
    private val isHideMenu: Boolean get() = arguments?.getBoolean(ARG_HIDE_MENU) ?: false

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        webViewSignUp = WebView(inflater.context)
        webViewSignUp.settings.javaScriptEnabled = true
        webViewSignUp.settings.domStorageEnabled = true
        webViewSignUp.webViewClient = WebViewClient()
        return webViewSignUp
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showCustomActionBar(true, this, null, ActionBarProperties(imageTitle = title))
        if (isHideMenu) getActivity()?.invalidateOptionsMenu()
        setUpUserAuthEnvironment()
        url?.takeIf { it.isNotBlank() }?.let { webViewSignUp.loadUrl(it) }
    }

    /** Prepares the web view before the page loads (script interfaces); nothing by default. */
    open fun setUpUserAuthEnvironment() {}

    companion object {
        const val ARG_URL = "URL"
        const val ARG_TITLE = "TITLE"
        const val ARG_HIDE_MENU = "HIDE_MENU"
        const val ARG_IS_MKP_FAQ = "is_mkp_faq"
    }
}
