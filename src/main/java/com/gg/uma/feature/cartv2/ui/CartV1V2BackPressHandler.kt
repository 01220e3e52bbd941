package com.gg.uma.feature.cartv2.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.gg.uma.common.container.CheckoutContainerFragment
import com.dornerel.mcommerce.android.ui.BaseFragment
import com.dornerel.mcommerce.android.ui.MainActivity

/**
 * Back press of the cart screens (both cart versions) in the flows that opened the cart from
 * elsewhere than the cart icon.
 */
object CartV1V2BackPressHandler {

    /** The back stack entry (and tag) of a cart opened from the checkout or an edit-order link. */
    private const val CHECKOUT_SHOPPING_CART = "checkoutshoppingcart"

    /** Argument of the checkout: how many substitutable items the cart holds (no Rx, no alcohol). */
    const val ARG_SUBS_WITHOUT_RX_AND_ALCOHOL = "subsWithoutRxAndAlcohol"

    /** Argument of the checkout: whether "no substitution" was chosen for the whole cart. */
    const val ARG_GLOBAL_NO_SUBSTITUTION_CHECKED = "globalNoSubstitutionChecked"

    /**
     * An "editordercart" link put the cart of the order being edited over the home screen: back
     * takes the cart (and what was opened from it) off, and the toolbar shows the modify-order
     * bar as the order mode now says.
     */
    fun handleBackPressForEditOrderDeeplinkFlow(fragment: BaseFragment) {
        val activity = fragment.requireActivity() as? MainActivity ?: return
        activity.showModiyOrderView(MainActivity.isInModifyOrderMode())
        activity.supportFragmentManager.popBackStack(CHECKOUT_SHOPPING_CART, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * The checkout opened the cart to change the store or the address: back goes on to the
     * checkout again (in place of the cart), with the cart's substitution state as arguments.
     */
    fun handleBackPressForIsFromStoreSelector(
        fragment: BaseFragment,
        subsWithoutRxAndAlcohol: String,
        isGlobalNoSubstitutionChecked: Boolean
    ) {
        val checkout = CheckoutContainerFragment.newInstance().apply {
            arguments = bundleOf(
                ARG_SUBS_WITHOUT_RX_AND_ALCOHOL to subsWithoutRxAndAlcohol,
                ARG_GLOBAL_NO_SUBSTITUTION_CHECKED to isGlobalNoSubstitutionChecked
            )
        }
        fragment.replaceFragment(checkout, "checkout", null)
    }
}
