package com.dornerel.coreui.customviews.walledgarden.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.coreui.customviews.walledgarden.model.WalledGardenAddToCartBottomSheetModel
import com.dornerel.coreui.databinding.DialogAddToCartBinding

/**
 * The sheet shown after the first item of a walled-garden shop (e.g. wine) is added to the cart:
 * what was added and two buttons, continue shopping and go on (e.g. to the cart), reported to the
 * click listener.
 */
class WalledGardenAddToCartBottomSheet : BottomSheetDialogFragment() {

    private var model: WalledGardenAddToCartBottomSheetModel? = null
    private var clickListener: OnBottomSheetClickListener? = null
    private var binding: DialogAddToCartBinding? = null

    fun setOnClickListener(listener: OnBottomSheetClickListener?) {
        clickListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = DialogAddToCartBinding.inflate(inflater, container, false)
        binding = viewBinding
        viewBinding.setDataModel(model)
        viewBinding.btnContinue.setOnClickListener { clickListener?.continueBtnClick() ?: dismiss() }
        viewBinding.btnNextScreen.setOnClickListener { clickListener?.navigateToNextScreen() }
        return viewBinding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        /** A sheet showing model. */
        @JvmStatic
        fun create(model: WalledGardenAddToCartBottomSheetModel): WalledGardenAddToCartBottomSheet =
            WalledGardenAddToCartBottomSheet().also { it.model = model }
    }
}
