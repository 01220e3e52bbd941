/*
 * Bottom sheet built in code from its arguments: it lists seller details and offers two buttons.
 * newInstance packs every value into the arguments bundle, and onCreateView reads them back,
 * adding one text line for each value that has content. Either button calls close, which posts a
 * fragment result holding the chosen button and the seller id, then dismisses the sheet.
 */
package com.gg.uma.feature.marketplace.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gg.uma.feature.marketplace.MarketplaceConstant

/**
 * Shown when the first item of a marketplace seller goes into the cart: the seller's name, the
 * item's price and the seller's minimum order, shipping fee and free-shipping threshold. Closing
 * it ("View cart" or "Continue shopping") posts a result under
 * [MarketplaceConstant.CART_RESULT_REQUEST_KEY]; [MarketplaceConstant.IS_GO_CART_CLICK] tells
 * which button closed it.
 */
class SellerAddToCartBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // If arguments are missing because the sheet was not built through newInstance, an empty
        // bundle is used. Every text line is then skipped and only the two buttons show.
        val args = arguments ?: Bundle()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // Skips null or blank text. Each label is added inside let, so a null argument adds no
        // line at all, but an empty string still shows its bare label, e.g. "Price: ".
        fun line(text: String?) {
            if (!text.isNullOrBlank()) root.addView(TextView(context).apply { this.text = text })
        }
        line(args.getString(ARG_SELLER_NAME))
        line(args.getString(ARG_PRICE)?.let { "Price: $it" })
        line(args.getString(ARG_MIN_ORDER_AMOUNT)?.let { "Minimum order: $it" })
        line(args.getString(ARG_SHIPPING_FEE)?.let { "Shipping fee: $it" })
        line(args.getString(ARG_FREE_SHIPPING_THRESHOLD)?.let { "Free shipping over $it" })
        root.addView(Button(context).apply {
            text = "View cart"
            setOnClickListener { close(goToCart = true) }
        })
        root.addView(Button(context).apply {
            text = "Continue shopping"
            setOnClickListener { close(goToCart = false) }
        })
        return root
    }

    private fun close(goToCart: Boolean) {
        // The fragment result is delivered to the listener registered for CART_RESULT_REQUEST_KEY
        // on the parent fragment manager. SELLER_ID is null when the sheet was created without
        // one.
        setFragmentResult(
            MarketplaceConstant.CART_RESULT_REQUEST_KEY,
            bundleOf(
                MarketplaceConstant.IS_GO_CART_CLICK to goToCart,
                MarketplaceConstant.SELLER_ID to arguments?.getString(ARG_SELLER_ID)
            )
        )
        dismiss()
    }

    companion object {
        private const val ARG_SELLER_ID = "seller_id"
        private const val ARG_SELLER_NAME = "seller_name"
        private const val ARG_PRICE = "price"
        private const val ARG_MIN_ORDER_AMOUNT = "min_order_amount"
        private const val ARG_SHIPPING_FEE = "shipping_fee"
        private const val ARG_FREE_SHIPPING_THRESHOLD = "free_shipping_threshold"
        private const val ARG_IS_FROM_SEARCH = "is_from_search"
        private const val ARG_IS_SELLER_LANDING_VISIBLE = "is_seller_landing_visible"

        @JvmStatic
        @JvmOverloads
        fun newInstance(
            sellerId: String?,
            sellerName: String?,
            price: String?,
            minOrderAmount: String?,
            shippingFee: String?,
            domesticShippingFreeThreshold: String?,
            isFromSearch: Boolean = false,
            isSellerLandingPageVisible: Boolean = false
        ): SellerAddToCartBottomSheet = SellerAddToCartBottomSheet().apply {
            arguments = bundleOf(
                ARG_SELLER_ID to sellerId,
                ARG_SELLER_NAME to sellerName,
                ARG_PRICE to price,
                ARG_MIN_ORDER_AMOUNT to minOrderAmount,
                ARG_SHIPPING_FEE to shippingFee,
                ARG_FREE_SHIPPING_THRESHOLD to domesticShippingFreeThreshold,
                ARG_IS_FROM_SEARCH to isFromSearch,
                ARG_IS_SELLER_LANDING_VISIBLE to isSellerLandingPageVisible
            )
        }
    }
}
