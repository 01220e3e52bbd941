package com.dornerel.mcommerce.android.ui

/** The screen that edits the contact phone number. Back leaves it for the screen below. */
class EditContactPhoneNumberFragment : BaseFragment() {

    override fun onBackPressed() {
        parentFragmentManager.popBackStack()
    }
}
