package com.dornerel.pharmacy.ui

import android.os.Bundle
import androidx.annotation.StringRes

/**
 * A page of the unified vaccine flow (date of birth and zip code first) opened inside the app,
 * under the title given. Back goes through the flow's pages; the activity closes the screen only
 * on its first page or once the appointment is confirmed.
 */
class UnifiedDobZipWebViewFragment : PharmacyWebFragment() {

    private var vaccineConfirmed = false

    override fun startUrl(): String? = arguments?.getString(ARG_URL)?.let { onBaseUrl(it) }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getInt(ARG_TITLE, 0)?.takeIf { it != 0 }?.let { activityViewModel.setToolbarTitle(it) }
    }

    override fun onPageStarted(url: String) {
        if (url.contains(CONFIRMATION, ignoreCase = true)) vaccineConfirmed = true
    }

    /** True once the flow reached its confirmation page. */
    fun isVaccineConfirmed(): Boolean = vaccineConfirmed

    /** True while the web view has no earlier page to go back to. */
    fun isFirstPage(): Boolean = webView?.canGoBack() != true

    override fun onBackPressed(): Boolean = !vaccineConfirmed && super.onBackPressed()

    companion object {
        private const val ARG_URL = "url"
        private const val ARG_TITLE = "title"
        private const val CONFIRMATION = "confirmation"

        @JvmStatic
        fun newInstance(url: String, @StringRes title: Int): UnifiedDobZipWebViewFragment =
            UnifiedDobZipWebViewFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_URL, url)
                    putInt(ARG_TITLE, title)
                }
            }
    }
}
