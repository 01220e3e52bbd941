package com.dornerel.mcommerce.android.ui

/** The screen that edits the account's e-mail address. Back leaves it for the screen below. */
class AccountEmailEditFragment : BaseFragment() {

    override fun onBackPressed() {
        parentFragmentManager.popBackStack()
    }
}
