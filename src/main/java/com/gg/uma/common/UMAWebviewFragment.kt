package com.gg.uma.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.model.WebviewData
import com.dornerel.mcommerce.android.R

/**
 * A web page inside the dashboard's screens: the [WebviewData] under "url" in the arguments gives
 * the title shown above a web view that loads its url, or its ready data when no url is given.
 * "CHANGES_FOR_MKP_RELATED_PAGE_FLAG" in the arguments marks a marketplace page, whose back returns one step in the graph.
 */
class UMAWebviewFragment : BaseFragment(0) {

    fun isForMkp(): Boolean = arguments?.getBoolean(ARG_IS_FOR_MKP) ?: false

    fun handleBackPressForMKP() {
        if (!findNavController().popBackStack()) activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val data = arguments?.getParcelable<WebviewData>(ARG_DATA)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            (data?.title ?: data?.screenTitle)?.let { title ->
                addView(TextView(context).apply {
                    text = title
                    (data?.backgroundColor ?: 0).takeIf { it != 0 }?.let { setBackgroundResource(it) }
                })
            }
            addView(WebView(context).apply {
                id = R.id.umaWebview
                webViewClient = WebViewClient()
                settings.javaScriptEnabled = true
                when {
                    !data?.url.isNullOrBlank() -> loadUrl(data?.url.orEmpty())
                    !data?.data.isNullOrBlank() -> loadDataWithBaseURL(null, data?.data.orEmpty(), "text/html", "UTF-8", null)
                }
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    companion object {
        const val ARG_IS_FOR_MKP = "CHANGES_FOR_MKP_RELATED_PAGE_FLAG"
        private const val ARG_DATA = "url"
    }
}
