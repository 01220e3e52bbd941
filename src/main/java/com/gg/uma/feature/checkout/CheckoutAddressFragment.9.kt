package com.gg.uma.feature.checkout

import android.os.Handler
import androidx.core.content.ContextCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.lifecycle.lifecycleScope
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel
import com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.CheckoutAddressFragmentBinding
import com.dornerel.mcommerce.android.interfaces.MyAccountBase
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.contextWithNullCheck
import com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CheckoutAddressFragment : BaseFragment(), MyAccountBase,
    CrossBannerHandler, CheckoutAnalytics {

    private lateinit var binding: CheckoutAddressFragmentBinding
    private var isMarketplace: Boolean = false
    private var isWineCart: Boolean = false
    private lateinit var progressiveFlowViewModel: ProgressiveFlowViewModel
    private lateinit var viewModel: AddDeliveryAddressViewModel
    private var mode: SlotSelectorViewModel.ShoppingMode = SlotSelectorViewModel.ShoppingMode.CHECKOUT
    private var priorStoreId = ""
    private var orderType: Int? = null
    private var isFromPuntingMessage = false


    companion object {
        class AddressProgressiveData(
            val orderType: Int? = null,
            val isSlotReserved: Boolean? = null
        )
    }

    private fun shouldRedirectToCart(): Boolean {
        // A wine cart whose address has no store id never redirects to the cart.
        if (viewModel.isWineCart && viewModel.address?.get()?.storeId == null) return false
        if (viewModel.storeId.isNullOrEmpty()) return false
        // An empty priorStoreId means none was recorded, so the check falls back to comparing zip
        // codes. Otherwise only a change of store id counts.
        val zipChanged = if (priorStoreId.isNotEmpty()) {
            viewModel.storeId != priorStoreId
        } else {
            progressiveFlowViewModel.zipCode.value != viewModel.zipCode
        }
        // A changed location redirects only in checkout mode and not when arriving from the
        // punting message. Even then, the progressive flow must also report checkout mode.
        if(zipChanged && mode == SlotSelectorViewModel.ShoppingMode.CHECKOUT && !isFromPuntingMessage){
            return progressiveFlowViewModel.isCheckoutMode()
        }
        return false
    }

    private fun shouldRedirectToCDP(): Boolean {
        return progressiveFlowViewModel.isCdpSectionEnabled && progressiveFlowViewModel.isProgressiveFlow.not()
    }

    override fun shouldShowBottomNavigation(): Boolean {
        return false
    }

    /**
     * Marketplace is checked first, so it wins over a wine cart. Only marketplace takes its id
     * from the view model; the other two ids are fixed.
     */
    override fun getSellerId() = when {
        isMarketplace -> {
            viewModel.sellerId
        }

        isWineCart -> "22222222"
        else -> {
            "11111111"
        }
    }

    private fun displayDeliveryStoresErrorText() {
        val text = binding.deliveryStoresErrorLayout.deliveryStoresErrorText
        text.text = viewModel.displayDeliveryStoresError()
    }

    private fun setDataForDeliveryStoresErrorView() {
        // Saving is blocked and the button text greyed before the error section is shown.
        disableSaveButton()
        contextWithNullCheck(this) { ctx ->
            binding.addressBtn.setTextColor(ContextCompat.getColor(ctx, com.dornerel.andztp.R.color.uma_neutral_2))
        }
        viewModel.setShowDeliverStoresErrorSection(true)
        if (com.gg.uma.api.util.Utils.isAdaEnabled()) {
            val deliveryStoresErrorLayout = binding.deliveryStoresErrorLayout
            // The 100 ms delay moves accessibility focus to the error text after the error section
            // has been set to show, not in the same pass.
            Handler().postDelayed({
                deliveryStoresErrorLayout.deliveryStoresErrorText.apply {
                    requestFocus()
                    performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null)
                }
            }, 100)
        }
    }

    override fun getModalClickAction(): String {
        return "modalClick"
    }

    override fun getModalOpenValue(): String {
        return "delivery-cross-banner-app|open"
    }

    override fun getModalViewValue(): String {
        return "delivery-cross-banner-app|view"
    }

    override fun getModalViewAction(): String {
        return "modalView"
    }

    override fun getModalCancelValue(): String {
        return "delivery-cross-banner-app|cancel"
    }

    override fun getModalDownloadValue(): String {
        return "delivery-cross-banner-app|download"
    }

    private fun initiateProfileCompletionFlow() {
        if(progressiveFlowViewModel.isFromProfileCompletionBar) {
            binding.edtNewAddress1.setEditTextHint(getString(R.string.profile_completion_address))
            // A missing argument is treated as false.
            getUserProfileCompleteViewModel().setElevatedUserMboxValue(arguments?.getBoolean("ARG_ELEVATED_MBOX_VALUE")?:false)
            viewModel.setElevatedUserMboxValue(getUserProfileCompleteViewModel().isElevatedUserMboxValue)
            getUserProfileCompleteViewModel().profileCompletionPercentage.observe(viewLifecycleOwner) { percentage ->
                binding.userProfileCompleteHeader.profileCompletionIndicatorComposeView.setContent {
                    profileCompletionContent(percentage)
                }
                // This runs on every percentage emission, so focus is requested again each time
                // the header redraws.
                focusCloseButton()
            }
            binding.userProfileCompleteHeader.btnBottomSheetHeaderClose.setOnClickListener {
                // Closing passes false and skipping passes true; both then go back.
                progressiveFlowViewModel.skipStepFromProfileCompletion(false)
                progressiveFlowViewModel.onBackPressed()
            }
            binding.profileCompletionFooterSkipStep.setOnClickListener {
                onSkipButtonClicked()
            }
            getUserProfileCompleteViewModel().setNavValue(arguments?.getString("NAV_VALUE_FOR_PROFILE_COMPLETION_SCREENS"))
            getUserProfileCompleteViewModel().initViewData(
                navValue = "NAVIGATE_TO_ADD_ADDRESS"
            )
        }
    }

    private fun onSkipButtonClicked() {
        progressiveFlowViewModel.skipStepFromProfileCompletion(true)
        progressiveFlowViewModel.onBackPressed()
    }

    private fun focusCloseButton() {
        activity?.let { ctx ->
            if (Utils.isAccessibilityEnabled(ctx).not()) return
            // The coroutine is tied to the fragment's lifecycle, so the delayed focus is dropped
            // if the fragment is destroyed first.
            lifecycleScope.launch {
                delay(100)
                binding.userProfileCompleteHeader.btnBottomSheetHeaderClose.apply {
                    requestFocus()
                    performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS,null)
                }
            }
        }
    }
}
