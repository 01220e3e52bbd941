package com.gg.uma.feature.checkout

import androidx.lifecycle.lifecycleScope
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel
import com.gg.uma.feature.scheduleorder.model.SNSOrderPreference
import com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.CheckoutAddressFragmentBinding
import com.dornerel.mcommerce.android.interfaces.MyAccountBase
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CheckoutAddressFragment :
    BaseFragment(),
    MyAccountBase,
    CrossBannerHandler,
    CheckoutAnalytics {
    lateinit var  binding: CheckoutAddressFragmentBinding
    private lateinit var viewModel: AddDeliveryAddressViewModel
    private lateinit var progressiveFlowViewModel: ProgressiveFlowViewModel
    private var mode = SlotSelectorViewModel.ShoppingMode.CHECKOUT

    private fun handleAddressResponseFail() {
        enableSaveButton()
        val message = getString(R.string.address_line_one_error)
        viewModel.address1ErrorMessage = message
        viewModel.address1Error = true
        viewModel.notifyVariables()
    }

    /**
     * Same field error as handleAddressResponseFail, but the save button is disabled rather than
     * enabled.
     */
    private fun handleStoreByAddressAddressResponseFail() {
        disableSaveButton()
        val message = getString(R.string.address_line_one_error)
        viewModel.address1ErrorMessage = message
        viewModel.address1Error = true
        viewModel.notifyVariables()
    }

    private fun handleStoreByAddressApiResponse(response: DataWrapper<Address?>) {
        if (response.status === DataWrapper.STATUS.SUCCESS) {
            viewModel.notifyVariables()
            viewModel.onZipCodeSuccessResponse(response)
            viewModel.handleStoreByAddressApiResponse(response)
        } else {
            // A failed lookup unlocks the bottom sheet drag here, and the retry action locks it
            // again before revalidating, so the two calls must stay paired.
            if (viewModel.isFromFulfilment) {
                progressiveFlowViewModel.disableBottomSheetDrag(false)
            }
            viewModel.notifyVariables()
            hideProgress()
            // With no address data in a failed response, only the progress indicator is hidden and
            // no error is shown.
            response.data?.let { address ->
                if (address.isIncompleteAddress) {
                    setDataForDeliveryStoresErrorView()
                    displayDeliveryStoresErrorText()
                } else if (address.isInValidAddress) {
                    handleStoreByAddressAddressResponseFail()
                } else if (address.isValidAddressWithNoStore) {
                    setDataForDeliveryStoresErrorView()
                } else {
                    run {
                        displayError(
                            getString(R.string.service_problem_title),
                            getString(R.string.delivery_info_session_timeout),
                            { _, _ ->
                                showProgress()
                                if (viewModel.isFromFulfilment) {
                                    progressiveFlowViewModel.disableBottomSheetDrag()
                                }
                                viewModel.validatePartialCoveredZipCodeAddress()
                            },
                            { dialog, _ ->
                                dialog.dismiss()
                            },
                            17,
                        )
                    }
                }
            }
        }
    }

    private fun showPopUpValidation(addressData: DataWrapper<Address?>) {
        if (addressData.status === DataWrapper.STATUS.SUCCESS) {
            viewModel.notifyVariables()
            viewModel.onZipCodeSuccessResponse(addressData, AddDeliveryAddressViewModel.FragmentType.NEW_CHECKOUT_ADDRESS)
            // Tied to the fragment lifecycle, so the pending announcement is cancelled if the
            // lifecycle ends during the delay.
            val scope = lifecycleScope
            // Announce the filled-in city and state after a short delay so the fields have updated
            scope.launch {
                delay(1000)
                // Blank or null values are skipped so nothing empty is announced.
                viewModel.city?.takeIf { it.isNotBlank() }?.let { city ->
                    binding.edtNewCity.announceForAccessibility(
                        getString(R.string.address_city_updated_cd, city),
                    )
                }
                viewModel.state?.takeIf { it.isNotBlank() }?.let { state ->
                    binding.edtNewState.announceForAccessibility(
                        getString(R.string.address_state_updated_cd, state),
                    )
                }
            }
        } else {
            viewModel.notifyVariables()
            val errorMsg: String? =
                if (!isMarketplace) {
                    if (viewModel.isWineCart) {
                        addressData.message

                    } else {
                        // For a regular, non-wine cart the server message is shown only while the
                        // postal field is empty; otherwise null is passed to the error handler.
                        if (binding.edtNewPostal.editTextView.text.isEmpty()) {
                            addressData.message
                        } else {
                            null
                        }
                    }

                } else {
                    addressData.message
                }
            viewModel.onZipCodeErrorResponse(errorMsg)
        }
    }

    private var isFromPuntingMessage = false
    private var isMarketplace: Boolean = false
    private var isWineCart: Boolean = false
    private var isDivestedStore: Boolean = false

    fun addUpdateDeliveryAddress() {
        // A divested store stops the flow here, and isFromPuntingMessage keeps its previous value.
        if (isCnsDivest3PExpEnabled() && isDivestedStore) {
            showDialogForDivestureStore()
        } else {
            isFromPuntingMessage = false
            if (SNSOrderPreference.snsIsInProgress) {
                trackAnalytics("ar:add-address|save")
            }

            if (viewModel.currentStoreId != null) {
                if (!viewModel.isSameStoreId) {
                    // The wine check runs before the banner check, so a wine cart moving to a
                    // banner without wine always gets the punting message.
                    if (isWineCart && viewModel.doesZipHaveWine() && !viewModel.doesBannerHaveWine()) {
                        showPuntingMessage()
                    } else {
                        if (viewModel.isSameBanner) {
                            // Fulfillment mode submits directly; checkout asks the user to confirm
                            // the zip change first.
                            if (mode == SlotSelectorViewModel.ShoppingMode.FULFILLMENT) {
                                callApi()
                            } else {
                                showZipCodeChangeDialog()
                            }
                        } else {
                            // During a scheduled order, a banner change is reported as an address
                            // error rather than a punting message.
                            if (SNSOrderPreference.snsIsInProgress) {
                                handleAddressResponseFail()
                            } else {
                                showPuntingMessage()
                            }
                        }
                    }
                } else {
                    callApi()
                }
            } else {
                // Without a current store, a partially covered zip skips the zip check when phase
                // 2 is enabled.
                if (viewModel.isDeliveryGeoCoordinatesPhase2Enabled &&
                    viewModel.isPartialCoveredZipcode
                ) {
                    callApi()
                } else {
                    viewModel.checkZipCode()
                }
            }
        }
    }

}
