/*
 * Fills the sheet's binding from the added quantity when the view is made, wires its button once
 * the view exists, and on every dismissal, by button or otherwise, calls back into MainActivity;
 * the binding lives only between onCreateView and onDestroyView.
 */
package com.gg.uma.feature.productdetail.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dornerel.coreui.databinding.MtoStickyAddCtaLayoutBinding
import com.dornerel.mcommerce.android.ui.MainActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Sheet shown after a made-to-order item was added to the cart, with the quantity that was added
 * (argument [MTO_QUANTITY]); its button opens the cart.
 */
class MTOAddCTABottomSheetFragment : BottomSheetDialogFragment() {

    companion object {
        const val MTO_QUANTITY = "MTO_QUANTITY"
    }

    private var binding: MtoStickyAddCtaLayoutBinding? = null

    /**
     * Bundle.getInt gives 0 when the key is missing, and a missing argument bundle also yields 0.
     */
    val addedQuantity: Int
        get() = arguments?.getInt(MTO_QUANTITY) ?: 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val sheetBinding = MtoStickyAddCtaLayoutBinding.inflate(inflater, container, false)
        sheetBinding.setMadeToOrderProduct(true)
        sheetBinding.setIsFromCartPage(false)
        // With quantity 0 both the add flag and the button are off; any positive count, e.g. 2,
        // turns both on.
        sheetBinding.setCanAddItemToMtoCart(addedQuantity > 0)
        sheetBinding.setEnableAddUpdateCTA(addedQuantity > 0)
        sheetBinding.setAddUpdateBtnLabel(
            getString(
                com.dornerel.coreui.R.string.coreui_stepper_view_quantity_in_cart,
                addedQuantity.toString(),
                addedQuantity.toString()
            )
        )
        binding = sheetBinding
        return sheetBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView stored the binding; it shows the cart only when hosted by
        // MainActivity, then closes the sheet either way.
        binding?.addToCartBtn?.setOnClickListener {
            (activity as? MainActivity)?.showCartDialog(null)
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? MainActivity)?.removeMtoAddCTABottomSheetFragment()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
