/*
 * Shows a bottom sheet that lists products from a WineBottomSheetUiModel passed in the fragment
 * arguments. Data binding receives that model along with the host MainActivity's view model and
 * product listener. onCreate sets the global Constants.IS_FROM_WINE_SCREEN flag, and onDestroy
 * clears it together with isCalledFromMTOSeeAllBottomSheet. The sheet opens fully expanded, cannot
 * be dragged, and closes from its close button or from a tap outside.
 */
package com.gg.uma.feature.wineshop.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.gg.uma.feature.wineshop.uimodel.WineBottomSheetUiModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.adapters.ProductListener
import com.dornerel.mcommerce.android.databinding.FragmentDialogWineShopSeeAllBinding
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * [WineShopSeeAllDialogFragment] provides dialog for aem active zone details.
 */
class WineShopSeeAllDialogFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentDialogWineShopSeeAllBinding
    /**
     * Stays null when the arguments lack the model, and the binding then receives null.
     */
    private var wineBottomSheetUiModel: WineBottomSheetUiModel? = null

    /**
     * The cast requires the host context to be MainActivity. Any other host throws
     * ClassCastException on first access in onViewCreated.
     */
    private val mainActivityViewModel: MainActivityViewModel by lazy {
        (context as MainActivity).viewModel
    }

    private val productLister : ProductListener by lazy {
        (context as MainActivity).productListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // The flag stays true for the fragment's whole lifetime, until onDestroy resets it.
        Constants.IS_FROM_WINE_SCREEN = true
        // The key must match the one the caller used, and unparcelling runs through
        // WineBottomSheetUiModel.CREATOR.
        wineBottomSheetUiModel = arguments?.getParcelable("WS_SEE_ALL_BOTTOM_UI_MODEL")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentDialogWineShopSeeAllBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding's LiveData observations then follow the view lifecycle, not the fragment
        // lifecycle.
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.mainViewModel = mainActivityViewModel
        mBinding.listener = productLister
        mBinding.viewModel = wineBottomSheetUiModel
        // The close button clears the flag before dismissing, and onDestroy clears it again for
        // every other way the sheet can close.
        InstrumentationCallbacks.setOnClickListenerCalled(mBinding.bottomSheetClose) {
            mainActivityViewModel.isCalledFromMTOSeeAllBottomSheet = false
            dismiss()
        }
        // Removing the animator makes list item changes redraw in place without change animations.
        mBinding.aemList.itemAnimator = null
        // Applies all binding variables now instead of on the next frame, so the sheet shows its
        // content at once.
        mBinding.executePendingBindings()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            // Open fully expanded and keep the sheet from being dragged
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            dialog.behavior.isDraggable = false
        }
        // A tap outside the sheet cancels the dialog, which leads to onDestroy and its flag reset.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        Constants.IS_FROM_WINE_SCREEN = false
        mainActivityViewModel.isCalledFromMTOSeeAllBottomSheet = false
    }
    companion object {
        val TAG: String = "WineShopSeeAllDialogFragment"
    }
}
