package com.gg.uma.feature.cartv2.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentCartSubstitutionV2Binding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.Constants

/**
 * The substitution choice of one cart item (the item comes as [CartViewModelV2.ARG_DATA_MODEL]):
 * same brand, same size or no substitution. Saving sends the choice through the cart's view model,
 * which reads the cart again.
 */
class CartSubstitutionFragmentV2 : BottomSheetDialogFragment() {

    private var cartViewModelV2: CartViewModelV2? = null
    private var binding: FragmentCartSubstitutionV2Binding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        FragmentCartSubstitutionV2Binding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("DEPRECATION")
        val product = arguments?.getParcelable<ProductModel>(CartViewModelV2.ARG_DATA_MODEL)
        if (product == null || cartViewModelV2 == null) {
            // Without the item, or recreated by the system without getInstance's view model: close it.
            dismiss()
            return
        }
        binding?.apply {
            lifecycleOwner = viewLifecycleOwner
            this.product = product
            ctaClose.setOnClickListener { dismiss() }
            ctaSaveSubstitutions.setOnClickListener {
                cartViewModelV2?.updateSubstitutionForItem(substitutionValueOf(rgSubstitutionOptions.checkedRadioButtonId), product, null)
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        /** The substitution value the cart service knows for the chosen radio button (empty: none). */
        private fun substitutionValueOf(checkedId: Int): String = when (checkedId) {
            R.id.rb_same_brand -> Constants.SAME_BRAND
            R.id.rb_same_size -> Constants.SAME_SIZE
            else -> ""
        }

        /**
         * The sheet for the item the screen passes as arguments; the choice goes to [cartViewModelV2].
         * A sheet the system recreates with the no-arg constructor has no view model and closes itself.
         */
        fun getInstance(cartViewModelV2: CartViewModelV2): CartSubstitutionFragmentV2 =
            CartSubstitutionFragmentV2().apply { this.cartViewModelV2 = cartViewModelV2 }
    }
}
