package com.gg.uma.feature.checkout

import com.gg.uma.base.ui.BaseFragment

/**
 * The address-book step of the progressive (checkout) flow (destination
 * R.id.addressBookRedesignFragment, titled address_book_title): the saved delivery addresses to
 * choose from. The flow's container tells an address step on its back stack by the destination's
 * label, which is [getTAG] for this screen and "CheckoutAddressFragment" for the single-address one.
 */
class AddressBookRedesignFragment : BaseFragment(0) {

    companion object {
        private const val TAG = "AddressBookRedesignFragment"

        /** The destination label of this step. */
        fun getTAG(): String = TAG
    }
}
