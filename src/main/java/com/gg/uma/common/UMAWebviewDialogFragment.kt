/*
 * Builds a screen for a WebviewData passed in its arguments: newInstance packs the data and the
 * C&S flag into a bundle, the getters read them back on each access, and onCreateView builds the
 * title bar and web view in code, with no layout file, stacking them vertically.
 */
package com.gg.uma.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.gg.uma.common.model.WebviewData

/**
 * Shows a web page (a legal disclaimer, terms) over the current screen: a title bar with a close
 * button above a web view that loads [WebviewData.url], or [WebviewData.data] when the caller gave
 * ready content instead of a page.
 */
class UMAWebviewDialogFragment : DialogFragment() {

    /**
     * Read from the arguments on each access, so it still holds after the fragment is recreated;
     * it is null when the fragment was not made through newInstance.
     */
    private val webviewData: WebviewData?
        get() = arguments?.getParcelable(ARG_DATA)

    /** True when the page was opened from the C&S (divestiture partner) flow. */
    private val isFromCNS: Boolean
        get() = arguments?.getBoolean(ARG_IS_FROM_CNS) == true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog gets no system title, so the bar built in onCreateView is the only title
        // shown.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_NoActionBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val data = webviewData
        val titleBar = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            // A colour of 0 means the default, so only a non-zero resource id is applied.
            data?.backgroundColor?.takeIf { it != 0 }?.let { setBackgroundResource(it) }
            addView(ImageButton(context).apply {
                setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
                contentDescription = context.getString(android.R.string.cancel)
                // dismissAllowingStateLoss still closes after the host's state is saved, where
                // dismiss would throw.
                setOnClickListener { dismissAllowingStateLoss() }
            })
            addView(TextView(context).apply {
                // title wins over screenTitle; with neither, the text stays empty.
                text = data?.title ?: data?.screenTitle
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        val webView = WebView(context).apply {
            webViewClient = WebViewClient()
            settings.javaScriptEnabled = true
            // A non-blank url is loaded and data ignored; with url "" and data "<p>Terms</p>" the
            // HTML is shown; with both blank the page stays empty.
            when {
                !data?.url.isNullOrBlank() -> loadUrl(data?.url.orEmpty())
                !data?.data.isNullOrBlank() -> loadDataWithBaseURL(null, data?.data.orEmpty(), "text/html", "UTF-8", null)
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleBar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // Height 0 with weight 1 gives the web view all the height the title bar leaves.
            addView(webView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    companion object {
        const val TAG = "UMAWebviewDialogFragment"
        /**
         * The same "url" key that UMAWebviewFragment reads, so one WebviewData serves both
         * screens.
         */
        private const val ARG_DATA = "url"
        private const val ARG_IS_FROM_CNS = "isFromCNS"

        @JvmStatic
        fun newInstance(data: WebviewData, isFromCNS: Boolean = false) = UMAWebviewDialogFragment().apply {
            arguments = bundleOf(ARG_DATA to data, ARG_IS_FROM_CNS to isFromCNS)
        }
    }
}
