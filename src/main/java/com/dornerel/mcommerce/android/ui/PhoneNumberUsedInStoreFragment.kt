package com.dornerel.mcommerce.android.ui

/**
 * The screen that edits the phone number used in store (or, opened with IS_EMAIL_FLOW, the e-mail
 * address) and its verification. Back leaves it for the screen below.
 */
class PhoneNumberUsedInStoreFragment : BaseFragment() {

    override fun onBackPressed() {
        parentFragmentManager.popBackStack()
    }

    companion object {
        const val TAG = "PhoneNumberUsedInStoreFragment"
    }
}
