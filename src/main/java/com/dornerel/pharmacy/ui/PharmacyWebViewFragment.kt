package com.dornerel.pharmacy.ui

/**
 * The pharmacy part of the health web app. It opens the address the activity's view model works
 * out (setRedirectPath: a vaccine-scheduler return, a divested-store page, a deep link, the page
 * left for sign-up, or the sign-in of the health or pharmacy dashboard). The argument
 * "Need_Navigation" (true after a sign-in) makes it skip the deep link's page. Back leaves a
 * sign-in or deep-link page for the fallback page.
 */
class PharmacyWebViewFragment : PharmacyWebFragment() {

    override fun startUrl(): String? {
        activityViewModel.ifNavigationRequired = arguments?.getBoolean(NEED_NAVIGATION, false) ?: false
        activityViewModel.setRedirectPath()
        return activityViewModel.redirectPath?.takeIf { it.isNotEmpty() }
    }

    /** The address of the last page opened, kept by the activity before a sign-up. */
    fun getLastNavigationUrl(): String = lastNavigationUrl

    override fun onBackPressed(): Boolean {
        if (super.onBackPressed()) return true
        val fallback = activityViewModel.fallbackPath
        if (activityViewModel.canGoBackFromCurrentUrl(lastNavigationUrl) && !fallback.isNullOrEmpty()) {
            webView?.loadUrl(fallback)
            return true
        }
        return false
    }

    companion object {
        private const val NEED_NAVIGATION = "Need_Navigation"

        @JvmStatic
        fun newInstance(): PharmacyWebViewFragment = PharmacyWebViewFragment()
    }
}
