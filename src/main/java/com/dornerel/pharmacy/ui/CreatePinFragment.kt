package com.dornerel.pharmacy.ui

/**
 * The health web app's sign-in (PIN) page for an existing user: opens the path given as the
 * argument "PAGE_URL" on the health web app's origin.
 */
class CreatePinFragment : PharmacyWebFragment() {

    override fun startUrl(): String? = arguments?.getString(PAGE_URL)?.let { onBaseUrl(it) }

    companion object {
        private const val PAGE_URL = "PAGE_URL"

        @JvmStatic
        fun newInstance(): CreatePinFragment = CreatePinFragment()
    }
}
