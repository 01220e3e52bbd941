package com.dornerel.mcommerce.android.ui

/**
 * The contact-us screen (opened from the navigation drawer; MainActivity reopens the drawer on
 * back). Back leaves it for the screen below.
 */
class ContactUsFragment : BaseFragment() {

    override fun onBackPressed() {
        parentFragmentManager.popBackStack()
    }
}
