package com.dornerel.pharmacy.ui

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dornerel.pharmacy.util.Constants
import com.dornerel.pharmacy.viewmodel.PharmacyActivityViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Base of the pharmacy screens that show a page of the health web app in a web view. It keeps the
 * address of the last page started, goes back within the web view's history on the back key, and
 * hands the messages the activity posts for the page (postMessageToFEListener) to the page.
 */
abstract class PharmacyWebFragment : PharmacyBaseFragment() {

    /** The pharmacy activity's view model, shared by its screens. */
    protected val activityViewModel: PharmacyActivityViewModel by sharedViewModel()

    protected var webView: WebView? = null

    /** Address of the last page the web view started to load ("" before the first). */
    @get:JvmName("lastLoadedUrl")
    protected var lastNavigationUrl: String = ""

    /** The address this screen opens, or null to open nothing. */
    protected abstract fun startUrl(): String?

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = WebView(requireContext())
        view.settings.javaScriptEnabled = true
        view.settings.domStorageEnabled = true
        view.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                lastNavigationUrl = url
                onPageStarted(url)
            }
        }
        webView = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activityViewModel.postMessageToFEListener.observe(viewLifecycleOwner) { message ->
            webView?.evaluateJavascript("window.postMessage($message, '*');", null)
        }
        val restored = savedInstanceState?.let { webView?.restoreState(it) }
        if (restored == null) startUrl()?.let { webView?.loadUrl(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webView?.saveState(outState)
    }

    /** Called for each page the web view starts; subclasses may follow the navigation. */
    protected open fun onPageStarted(url: String) {}

    /** Back goes to the previous page of the web view while it has one. */
    override fun onBackPressed(): Boolean {
        val view = webView ?: return false
        if (view.canGoBack()) {
            view.goBack()
            return true
        }
        return false
    }

    override fun onDestroyView() {
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    /** [path] on the health web app's origin; a full address is kept as it is. */
    protected fun onBaseUrl(path: String): String =
        if (path.startsWith("http")) path else Constants.baseUrl + path.removePrefix("/")
}
