package com.gg.uma.feature.checkout

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.extension.TwoButtonAlertData
import com.gg.uma.extension.showTwoButtonAlertDialog
import com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel
import com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel
import com.gg.uma.feature.progressiveflow.ProgressiveFlowSteps
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel
import com.gg.uma.feature.scheduleorder.model.SNSOrderPreference
import com.gg.uma.feature.scheduleorder.model.SnsAddressValidationResponse
import com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel
import com.gg.uma.util.Util
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.interfaces.MyAccountBase
import com.dornerel.mcommerce.android.model.StoreRedirectFilterObject
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel
import java.util.Locale

class CheckoutAddressFragment : BaseFragment(R.layout.checkout_address_fragment), MyAccountBase, CrossBannerHandler,
    CheckoutAnalytics {

    private lateinit var viewModel: AddDeliveryAddressViewModel
    private lateinit var progressiveFlowViewModel: ProgressiveFlowViewModel
    private var mode: SlotSelectorViewModel.ShoppingMode = SlotSelectorViewModel.ShoppingMode.CHECKOUT
    private var isMarketplace = false
    private var fulfillmentContainerViewModel: FulfillmentContainerViewModel? = null


    private var isFromPuntingMessage = false
    private var isDivestedStore = false
    
    companion object {
        class AddressProgressiveData(
            val orderType: Int? = null, val isSlotReserved: Boolean? = null
        )
    }


    private val userProfileCompleteViewModel: UserProfileCompleteViewModel by viewModels { userProfileCompleteViewModelFactory }

    /**
     * Progress is hidden for every emission. Only SUCCESS advances the flow; any other status, or
     * a null wrapper, goes to the failure handler.
     */
    private val updateSnsAddressObserver: Observer<DataWrapper<SnsAddressValidationResponse>> = Observer {
        hideProgress()
        if (it?.status == DataWrapper.STATUS.SUCCESS) {
            progressiveFlowViewModel.onSavePressed()
        } else {
            handleAddressResponseFail()
        }
    }

    /**
     * The store-redirect dialog is shown only for a FAILED response that has the redirect error
     * code and carries a StoreRedirectFilterObject. Every other response, including other
     * failures, falls through to validation.
     */
    private val updateZipCodeStatusObserver: Observer<DataWrapper<Address>> = Observer {
        if (it.status == DataWrapper.STATUS.FAILED && it.errorCode != null && it?.errorCode.equals(
                StoreRedirectFilterObject.ERROR_CODE
            ) && it?.customErrorObject != null && it?.customErrorObject is StoreRedirectFilterObject
        ) {
            // Loading is cleared here because this branch ends the request with the redirect
            // dialog.
            viewModel.loading = false
            val dialogPositiveButton = DialogButton(text = Settings.GetSingltone().getAppContext()?.getString(
                R.string.store_redirect_cancel
            ), action = { dialog, _ ->
                dialog.dismiss()
            })
            // This button dismisses the dialog and opens the response's redirect link with an
            // ACTION_VIEW intent.
            val dialogNegativeButton = DialogButton(text = Settings.GetSingltone().getAppContext()?.getString(
                R.string.store_redirect_shop_now
            ), action = { dialog, _ ->
                dialog.dismiss()
                startActivity(Intent(Intent.ACTION_VIEW).apply {
                    // The `is` check in the condition above guarantees this cast succeeds.
                    data = Uri.parse(((it?.customErrorObject) as StoreRedirectFilterObject).redirectLink)
                })
            })
            (activity as? MainActivity)?.let { activity ->
                StoreRedirectFilterObject.redirectUser(
                    activity, it?.customErrorObject as StoreRedirectFilterObject, dialogPositiveButton, dialogNegativeButton
                )
            }
        } else {
            // This is recomputed on every non-redirect response. It is false unless the flag is on
            // and the data marks a divestiture store, so null data gives false.
            isDivestedStore = isCnsDivest3PExpEnabled() && it?.data?.isDivestitureStore == true
            // The store-by-address handling needs both the phase-2 flag and a response marked as
            // coming from that API.
            if (viewModel.isDeliveryGeoCoordinatesPhase2Enabled && it.data?.isStoreByAddressApiResponse == true) {
                handleStoreByAddressApiResponse(it)
            } else {
                showPopUpValidation(it)
            }
        }
    }

    private val addUpdateAddressObserver: Observer<DataWrapper<ProfileResponse>> = Observer {
        if (it?.status == DataWrapper.STATUS.SUCCESS) {
            // Points status is recorded only for profile-completion or elevated users. The status
            // is lowercased before the lookup.
            if (progressiveFlowViewModel.isFromProfileCompletionBar || viewModel.isElevatedUserMboxValue) {
                it?.data?.let { data ->
                    data.pointsAllocationStatus?.let { status ->
                        val response = userProfileCompleteViewModel.getPointsAllocationStatusSuccess(status.lowercase())
                        progressiveFlowViewModel.setPointsAllocationStatusSuccess(response)
                    }
                }
            }
            // Marketplace mode 1 completes the address step and modes 4 and 5 go back. Any other
            // mode triggers no navigation here.
            if (isMarketplace) {
                when (viewModel.mode) {
                    1 -> {
                        progressiveFlowViewModel.onStepCompleted(ProgressiveFlowSteps.ADDRESS)
                    }

                    5 -> {
                        progressiveFlowViewModel.onBackPressed()
                    }

                    4 -> {
                        progressiveFlowViewModel.onBackPressed()
                    }
                }
            } else {
                //find the selected address and update ucacPreference
                val userBanner = viewModel.storeBanner
                    ?: getString(Banners.currentBanner.alternativeBannerName)

                // The no-argument preference update runs whenever a lookup in this chain yields
                // null: no selected address, no address id, or no matching address.
                it.data.getSelectedAddress(userBanner)?.let { selectedAddressObj ->
                    selectedAddressObj.addressId?.let { addressId ->
                        it.data.getAddressById(addressId)?.let { address ->
                            viewModel.updateUcaAddressPref(address)
                        }
                    }
                } ?: viewModel.updateUcaAddressPref()
            }
        } else {
            hideProgress()
            // Error analytics are suppressed while an SNS flow is in progress.
            if (!SNSOrderPreference.snsIsInProgress) {
                val payload = AnalyticsReporter.mapWith(DataKeys.ACTION, AnalyticsAction.ADD_ADDRESS_ERROR)
                payload.put(DataKeys.ERROR_ID, it?.errorCode)
                payload.put(DataKeys.ERROR_MESSAGE, it?.message)
                payload.put(DataKeys.ERROR_FEATURE, "checkout:add-address")
                payload.put(DataKeys.CUSTOMER_STATUS, "")
                reportAction(AnalyticsAction.ADD_ADDRESS_ERROR, payload)
            }
            // The maximum-address popup needs an attached context. The failure handler below runs
            // either way.
            if (it.errorCode == "IAUC0090" && context != null) {
                showMaximumAddressPopup()
            }
            handleAddressResponseFail()
        }
    }

    /**
     * On success the snackbar needs a view, analytics are skipped during SNS, and the flow always
     * goes back. On failure the save button is re-enabled and the dialog's retry repeats the
     * delete.
     */
    private val deleteAddressObserver: Observer<DataWrapper<Any>> = Observer {
        if (it?.status == DataWrapper.STATUS.SUCCESS) {
            hideProgress()
            view?.let { view1 ->
                val message = SpannableStringBuilder().append(getString(R.string.new_checkout_remove_address_success))
                CustomSnackbar.make(view1, message, CustomSnackbar.Type.CHECK)?.show()
            }
            if (!SNSOrderPreference.snsIsInProgress) {
                reportAction(
                    AnalyticsAction.TOAST_MESSAGE, AnalyticsReporter.mapWith(
                        DataKeys.USER_MESSAGES,
                        getString(R.string.new_checkout_remove_address_success).lowercase(Locale.ROOT)
                    )
                )
                reportAction(AnalyticsAction.DELETE_SAVED_ADDRESS_SUCCESSFUL)

            }
            progressiveFlowViewModel.onBackPressed()
        } else {
            hideProgress()
            enableSaveButton()
            displayError(
                it?.errorCode,
                it?.message,
                { _, _ -> viewModel.deleteDeliveryAddress() },
                { dialog, _ -> dialog.dismiss() },
                17
            )
        }
    }

    /**
     * The delete starts only after confirmation. Progress stays shown and save stays disabled
     * until deleteAddressObserver receives the result.
     */
    private val deleteAddressClickObserver: Observer<Any> = Observer {
        showTwoButtonAlertDialog(
            TwoButtonAlertData(
                title = getString(R.string.new_checkout_confirm_delete_address_title),
                message = getString(R.string.new_checkout_confirm_delete_address_body),
                positiveButtonText = getString(R.string.new_checkout_remove),
                onPositiveButtonClick = {
                    showProgress()
                    disableSaveButton()
                    viewModel.deleteDeliveryAddress()
                },
                negativeButtonText = getString(android.R.string.cancel)
            )
        )
    }

    /**
     * This observer hides progress for every emission. Fulfillment mode then passes false to
     * disableBottomSheetDrag before success or failure is handled.
     */
    private val updateUcaDeliveryPrefObserver: Observer<DataWrapper<ProfileResponse>> = Observer { updatedAddressResponse ->
        hideProgress()
        if (isFulfillmentMode()) {
            progressiveFlowViewModel.disableBottomSheetDrag(false)
        }
        if (updatedAddressResponse?.status == DataWrapper.STATUS.SUCCESS) {
            if (progressiveFlowViewModel.isFromProfileCompletionBar || viewModel.isElevatedUserMboxValue) {
                updatedAddressResponse?.data?.let { data ->
                    data.pointsAllocationStatus?.let { status ->
                        val response = userProfileCompleteViewModel.getPointsAllocationStatusSuccess(status.lowercase())
                        progressiveFlowViewModel.setPointsAllocationStatusSuccess(response)
                    }
                }
            }
            // requireActivity and the MainActivity casts throw if the fragment is detached or
            // hosted by another activity.
            viewModel.fetchCart()
            (requireActivity() as MainActivity).fetchJ4UOffers()
            (requireActivity() as MainActivity).fetchFeatureFlags()
            viewModel.trackSuccessfulAddressUpdate()
            // In mode 1, redirecting to the cart takes priority over redirecting to CDP.
            if (viewModel.mode == 1) {
                when {
                    shouldRedirectToCart() -> {
                        progressiveFlowViewModel.launchCart()
                    }

                    shouldRedirectToCDP() -> {
                        if (isFromPuntingMessage && viewModel.isDeliveryGeoCoordinatesPhase2Enabled) {
                            progressiveFlowViewModel.onStepCompleted(ProgressiveFlowSteps.CDP)
                        } else {
                            // ARG_ADDRESS is added only when an address is held; otherwise CDP is
                            // launched with an empty bundle.
                            val bundle = Bundle().apply {
                                val savedAddress = viewModel.address?.get()
                                if (savedAddress != null) {
                                    putSerializable("ARG_ADDRESS", savedAddress)
                                }
                            }
                            progressiveFlowViewModel.launchCDP(bundle)
                        }
                    }

                    else -> {
                        // Set fragment result so the cart refreshes
                        (activity as? MainActivity)?.fm?.setFragmentResult(
                            "FLAG_SHOULD_REFRESH_CART", bundleOf("shouldRefreshCart" to true)
                        )
                        // For a punting message with phase 2 enabled, the CDP step is completed
                        // right after the address step.
                        progressiveFlowViewModel.onStepCompleted(ProgressiveFlowSteps.ADDRESS)
                        if (isFromPuntingMessage && viewModel.isDeliveryGeoCoordinatesPhase2Enabled) {
                            progressiveFlowViewModel.onStepCompleted(ProgressiveFlowSteps.CDP)
                        }
                    }
                }
            } else if (viewModel.mode == 5 || viewModel.mode == 4
                || mode == SlotSelectorViewModel.ShoppingMode.FULFILLMENT
            ) {
                when {
                    shouldRedirectToCart() -> {
                        progressiveFlowViewModel.launchCart()
                    }

                    shouldRedirectToCDP() -> {
                        if (isFromPuntingMessage && viewModel.isDeliveryGeoCoordinatesPhase2Enabled) {
                            progressiveFlowViewModel.onStepCompleted(ProgressiveFlowSteps.CDP)
                        } else {
                            val bundle = Bundle().apply {
                                val savedAddress = viewModel.address?.get()
                                if (savedAddress != null) {
                                    putSerializable("ARG_ADDRESS", savedAddress)
                                }
                            }
                            progressiveFlowViewModel.launchCDP(bundle)
                        }
                    }

                    else -> {
                        // The member-tab path takes precedence over pushing the address to the
                        // fulfillment container.
                        if (Util.isFromMemberTabV2()) {
                            progressiveFlowViewModel.onAddressesAdded(true)
                        } else if (viewModel.isDeliveryGeoCoordinatesPhase2Enabled && mode == SlotSelectorViewModel.ShoppingMode.FULFILLMENT && !isFromPuntingMessage) {
                            viewModel.address?.get()?.let {
                                fulfillmentContainerViewModel?.selectedAddress = it
                            }
                        }
                        progressiveFlowViewModel.onBackPressed()
                    }
                }
            }
            // After every success the store id, store banner and punting flag are cleared. A later
            // save then falls back to the current banner's alternative name when finding the
            // selected address.
            viewModel.storeId = null
            viewModel.storeBanner = null
            isFromPuntingMessage = false
        } else {
            hideProgress()
            enableSaveButton()
            updatedAddressResponse?.run {
                val errorCode = updatedAddressResponse.errorCode
                // This error shows a single-button dialog whose button dismisses it and pops the
                // activity back stack.
                if (errorCode == "OSMS-CHECKOUT-0040") {
                    displayError(
                        getString(R.string.refresh_cart),
                        getString(R.string.order_place_please_refresh_the_cart_to_continue),
                        { dialog, _ ->
                            dialog.dismiss()
                            (activity as? MainActivity)?.supportFragmentManager?.popBackStack()
                        },
                        null,
                        17,
                        getString(R.string.new_checkout_okay)
                    )
                } else {
                    // With phase 2 enabled, failures go to the store-by-address handler after the
                    // optional maximum-address popup. Otherwise the retry button repeats the
                    // no-argument preference update.
                    if (viewModel.isDeliveryGeoCoordinatesPhase2Enabled) {
                        if (errorCode == "IAUC0090" && context != null) {
                            showMaximumAddressPopup()
                        }
                        handleStoreByAddressAddressResponseFail()

                    } else {
                        displayError(updatedAddressResponse.errorCode,
                            updatedAddressResponse.message,
                            { _, _ -> viewModel.updateUcaAddressPref() },
                            { dialog, _ -> dialog.dismiss() },
                            17)
                    }
                }
            }
        }
    }

}
