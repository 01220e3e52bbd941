package com.dornerel.mcommerce.android.ui

/** The screen that edits the phone number the store calls. Back leaves it for the screen below. */
class EditStorePhoneNumberFragment : BaseFragment() {

    override fun onBackPressed() {
        parentFragmentManager.popBackStack()
    }
}
