package com.gg.uma.feature.cartv2.ui

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2
import com.gg.uma.feature.subscriptionsall.model.Frequency
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.google.android.material.snackbar.Snackbar

/**
 * The cart with marketplace (third-party seller) items beside the store's own. Cart changes made
 * elsewhere (remove, move to list, subscribe) are pushed into it by the host activity.
 */
class CartMarketPlaceFragment : CartFragmentV2() {

    companion object {
        const val CART_IDENTITY = "CART_IDENTITY"
        const val IS_FROM_SELLER_LANDING = "IS_FROM_SELLER_LANDING"

        @JvmStatic
        fun newInstance(): CartMarketPlaceFragment = newInstance(null, null, null)

        /** [flow] tells which screen opened the cart; only the NAV_DATA of [analyticsNavData] is kept. */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            flow: String?,
            cartIdentity: String? = null,
            analyticsNavData: Bundle? = null
        ): CartMarketPlaceFragment = CartMarketPlaceFragment().apply {
            arguments = Bundle().apply {
                flow?.let { putString(FLOW_ARG, it) }
                cartIdentity?.let { putString(CART_IDENTITY, it) }
                analyticsNavData?.getString("NAV_DATA")?.let { putString("NAV_DATA", it) }
                if (analyticsNavData?.getBoolean(IS_FROM_SELLER_LANDING) == true) {
                    putBoolean(IS_FROM_SELLER_LANDING, true)
                }
            }
        }
    }

    /** Set when the user came back to the cart from a search started in it. */
    var isBackNavFromSearch: Boolean = false
        private set

    fun isFromSellerLanding(): Boolean = arguments?.getBoolean(IS_FROM_SELLER_LANDING) ?: false

    fun setIsBackNavFromSearch() {
        isBackNavFromSearch = true
    }

    /**
     * A row's schedule-and-save control opens the frequency sheet of its item; the choice made there
     * (subscribe at a frequency, or remove the subscription) goes to the host's cart update.
     */
    override fun navigate(screenNavigation: ScreenNavigation) {
        if (screenNavigation.screenNavigationAction != CartViewModelV2.NAVIGATE_TO_SNS_FREQUENCY_SELECTION_V3) {
            super.navigate(screenNavigation)
            return
        }
        val product = screenNavigation.extraData?.getParcelable<ProductModel>(CartViewModelV2.ARG_DATA_MODEL) ?: return
        val isSnsNewUser = UserPreferences(requireContext()).snSAllSubscriptionList?.isNewSnSUser == true
        val sheet = SnsFrequencySelectionBottomSheetV3.getInstance(object : SnsFrequencySelectionBottomSheetV3.SNSDropDownCallBack {
            override fun onSubscribe(product: ProductModel, frequency: Frequency) {
                (activity as? MainActivity)?.productListener?.onScheduleAndSaveStatusUpdate(
                    product.id ?: "", isSnsNewUser, true, frequency.unit ?: "WEEK", frequency.count, product.qty
                )
            }

            override fun onUnSubscribe(product: ProductModel) {
                (activity as? MainActivity)?.productListener?.onScheduleAndSaveStatusUpdate(
                    product.id ?: "", null, false, null, null, product.qty
                )
            }
        })
        sheet.arguments = bundleOf(
            SnsFrequencySelectionBottomSheetV3.PRODUCT to product,
            SnsFrequencySelectionBottomSheetV3.SNS_NEW_USER to isSnsNewUser
        )
        sheet.show(childFragmentManager, SnsFrequencySelectionBottomSheetV3.TAG)
    }

    /** Reloads the cart from the server. */
    fun refreshCartItemList() {
        fetchCartData()
    }

    /** A marketplace item was removed or its quantity changed: the list shows the new cart, read again. */
    fun onMarketPlaceItemRemoveOrUpdate(data: Any?, productModel: ProductModel?) {
        refreshCartItemList()
    }

    /** A marketplace item was moved to the shopping list, so it left the cart. */
    fun onMarketPlaceItemMoveToListUpdate(data: Any?, productModel: ProductModel?) {
        refreshProductList(data)
    }

    /** An item's subscribe-and-save state changed. */
    fun onMarketPlaceItemSNSStatusUpdate(data: Any?) {
        refreshProductList(data)
    }

    /** Tells the user the item is no longer subscribed. */
    fun createUnsubscribeSnackbar() {
        val root = view ?: return
        Snackbar.make(root, getString(R.string.unsubscribe_text), Snackbar.LENGTH_LONG).show()
    }

    /** Tells the user the (un)subscribe request failed; the cart was reloaded meanwhile. */
    fun launchSNSErrorAlert(isSnsSub: Boolean) {
        val context = context ?: return
        AlertDialog.Builder(context)
            .setTitle(R.string.service_problem_title)
            .setMessage(R.string.service_problem_text)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
