package com.dornerel.pharmacy.ui

import androidx.core.os.bundleOf

/**
 * Key string "param1", private to this file.
 */
private const val ARG_PARAM1 = "param1"

/**
 * The sign-up page of the health web app in a web view: the path given as param1, or without one
 * the pharmacy's register page (as PharmacyActivityViewModel.checkSignInOrSignUpFlow names it).
 */
class SignUpWebViewFragment : PharmacyWebFragment() {

    override fun startUrl(): String = onBaseUrl(arguments?.getString(ARG_PARAM1).orEmpty().ifEmpty {
        activityViewModel.checkSignInOrSignUpFlow(PHARMACY_DASHBOARD, false)
    })

    companion object {
        private const val PHARMACY_DASHBOARD = "health/pharmacy/dashboard"

        @JvmStatic
        fun newInstance(param1: String): SignUpWebViewFragment =
            SignUpWebViewFragment().apply { arguments = bundleOf(ARG_PARAM1 to param1) }
    }
}
