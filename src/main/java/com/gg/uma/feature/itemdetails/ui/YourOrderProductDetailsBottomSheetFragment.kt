package com.gg.uma.feature.itemdetails.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.ProductDetailsFragment

/**
 * The product details of an item of the live order, shown in a sheet over the order: the product
 * details screen of the product [ARG_PRODUCT_ID], hosted as this sheet's child.
 */
class YourOrderProductDetailsBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            id = R.id.fragment_container
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On re-creation the child is restored by the fragment manager.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, ProductDetailsFragment.newInstance(id = arguments?.getString(ARG_PRODUCT_ID), isFromOrderItemDetail = true))
                .commit()
        }
    }

    companion object {
        private const val ARG_PRODUCT_ID = "ARG_PRODUCT_ID"

        fun newInstance(productId: String?): YourOrderProductDetailsBottomSheetFragment =
            YourOrderProductDetailsBottomSheetFragment().apply {
                arguments = Bundle().apply { putString(ARG_PRODUCT_ID, productId) }
            }
    }
}
