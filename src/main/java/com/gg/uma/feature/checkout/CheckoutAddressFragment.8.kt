package com.gg.uma.feature.checkout

import android.content.DialogInterface
import android.view.Gravity
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.extension.TwoButtonAlertData
import com.gg.uma.extension.isAppInstalled
import com.gg.uma.extension.launchApp
import com.gg.uma.extension.showMultiButtonAlertDialog
import com.gg.uma.extension.showTwoButtonAlertDialog
import com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel
import com.gg.uma.feature.scheduleorder.model.SNSOrderPreference
import com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.CheckoutAddressFragmentBinding
import com.dornerel.mcommerce.android.interfaces.MyAccountBase
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel

// Address step of checkout: submits the delivery address and handles the
// cross-banner, zip code and maximum address prompts.
class CheckoutAddressFragment(): BaseFragment(), MyAccountBase, CrossBannerHandler, CheckoutAnalytics {
    private var orderType: Int? = null
    private lateinit var viewModel: AddDeliveryAddressViewModel
    private lateinit var binding: CheckoutAddressFragmentBinding
    private var fulfillmentContainerViewModel: FulfillmentContainerViewModel?=null
    private lateinit var progressiveFlowViewModel : ProgressiveFlowViewModel
    private var priorStoreId: String = ""
    private var isFromPuntingMessage = false
    private var isWineCart: Boolean = false

    private fun showPuntingMessage(function: (() -> Unit)?) {
        val context = context ?: return

        // A null or zero order type is treated as delivery.
        val mOrderType = if (orderType == null || orderType == 0) {
            SlotSelectorViewModel.OrderType.DELIVERY.code
        } else {
            orderType
        }

        val alertData = getBannerMismatchAlertData(
            context = context,
            bannerName = viewModel.getCurrentBanner() ?: "",
            orderType = mOrderType,
            isFromSavedAddresses = true,
            bannerList = viewModel.getFilteredBannerList(),
            bannerMismatchFirst = {},
            bannerMismatchSecond = {},
            flowType = CrossBannerHandler.FlowType.SNS_INTEGRATED_CNC_AR_STORE_DELIVERY,
            seller = addSellerIdToDataMap(HashMap())
        )


        // The callback gets a store id and banner pair. A null pair means no banner was chosen, so
        // nothing is saved and no app is launched.
        showMultiButtonAlertDialog(context, alertData) { bannerDetail ->
            bannerDetail?.let {
                viewModel.setStoreId(it.first)
                viewModel.setStoreBanner(it.second)

                // Banner analytics are skipped while a scheduled order is in progress.
                if (!SNSOrderPreference.snsIsInProgress) {
                    callAnalyticsWithBannerDetails(it.second)
                }

                // This must be set before callApi, so a guest who already answered this prompt
                // skips the partial-zip validation branch there.
                isFromPuntingMessage = true
                // callApi runs only when no function is given. A non-null function returns Unit,
                // so the elvis fallback is never reached.
                function?.invoke() ?: callApi()
                // The chosen banner's app is launched after the save request has been started.
                context.launchApp(viewModel.getPackageName(it.second))
            }
        }

    }

    private fun disableSaveButton() {
        binding.addressBtn.isEnabled = false
    }

    private fun enableSaveButton() {
        binding.addressBtn.isEnabled = true
    }

    private fun callAnalyticsWithBannerDetails(storeBanner: String) {
        adobeTrackAction(
            "modalClick",
            if (context?.isAppInstalled(
                    viewModel.getPackageName(storeBanner)
                ) == true
            ) {
                AnalyticsReporter.mapWith(
                    DataKeys.MODAL_VIEW,
                    "cross-banner|open:" + storeBanner
                )
            } else {
                AnalyticsReporter.mapWith(
                    DataKeys.MODAL_VIEW,
                    "cross-banner|download:" + storeBanner + " "
                )
            }
        )

    }



    private fun callApi(){
        // Modes 1, 7 and 4 add an address and mode 5 updates one. Any other mode does nothing and
        // shows no progress.
        when(viewModel.mode){
            1, 7, 4 -> {
                showProgress()
                disableSaveButton()
                // A scheduled order in progress takes precedence over the geo-coordinates flag and
                // always goes through SNS validation.
                if (SNSOrderPreference.snsIsInProgress) {
                    viewModel.validateSnsAddress()
                } else {
                    if (viewModel.isDeliveryGeoCoordinatesPhase2Enabled()) {
                        // Partly covered zip codes, and guests not yet past the banner prompt, are
                        // validated before any save.
                        if (viewModel.isPartialCoveredZipcode() || (viewModel.isGuestUser() && !isFromPuntingMessage)) {
                            if (viewModel.isFromFulfilment()) {
                                progressiveFlowViewModel.disableBottomSheetDrag()
                            }
                            viewModel.validatePartialCoveredZipCodeAddress()
                        } else {
                            if (!viewModel.isGuestUser()) {
                                if (viewModel.isFromFulfilment()) {
                                    progressiveFlowViewModel.disableBottomSheetDrag()
                                }
                                viewModel.addOrUpdateDeliveryAddress()
                            } else {
                                // A guest on a fully covered zip who came from the banner prompt
                                // gets no request. Only the progress indicator is cleared.
                                hideProgress()
                            }
                        }
                    } else {
                        viewModel.addDeliveryAddress()
                    }
                }
            }
            5 ->
            {
                showProgress()
                disableSaveButton()
                if (SNSOrderPreference.snsIsInProgress) {
                    viewModel.validateSnsAddress()
                } else {
                    if (viewModel.isDeliveryGeoCoordinatesPhase2Enabled()) {
                        // Unlike the add modes, drag is disabled here whichever request follows.
                        if (viewModel.isFromFulfilment()) {
                            progressiveFlowViewModel.disableBottomSheetDrag()
                        }
                        if (viewModel.isPartialCoveredZipcode()) {
                            viewModel.validatePartialCoveredZipCodeAddress()
                        } else {
                            viewModel.addOrUpdateDeliveryAddress()
                        }
                    } else {
                        viewModel.updateDeliveryAddress()
                    }
                }
            }
            else -> {}
        }
    }

    private fun showZipCodeChangeDialog() {
        val onPositiveClick: DialogInterface.OnClickListener? = DialogInterface.OnClickListener { dialogInterface, _ ->
            dialogInterface.dismiss()
            // The store in use is recorded before the save. A wine cart reads the delivery store
            // id instead of the general store id.
            priorStoreId = if (isWineCart){
                UserPreferences(
                    Settings.GetSingltone().appContext
                ).deliveryStoreId
            }
            else{
                UserPreferences(
                    Settings.GetSingltone().appContext
                ).storeId
            }
            // The store id comes from the address being saved, replacing any store set earlier.
            viewModel.setStoreId(viewModel.getAddress()?.get()?.storeId)
            callApi()
        }

        val highlightedAction = DialogButton(
            getString(R.string.action_bar_continue),
            onPositiveClick
        )

        val zipcodeMismatchAlertTitle: String? = mainActivity?.getString(R.string.zip_code_dialog_title)
        val zipcodeMismatchAlertBody: String? = mainActivity?.getString(R.string.zip_code_alert_message)

        Utils.showMessageDialog(
            zipcodeMismatchAlertTitle,
            zipcodeMismatchAlertBody,
            highlightedAction,
            null,
            null,
            Gravity.START
        )

        // The modal view is reported only outside a scheduled order.
        if (!SNSOrderPreference.snsIsInProgress) {
            reportAction(
                AnalyticsAction.ADDRESS_BOOK_MODAL_ACTION,
                AnalyticsReporter.mapWith(
                    DataKeys.MODAL_VIEW,
                    "checkout-address-store|view"
                )
            )
        }
    }

    private fun showMaximumAddressPopup() {
        showTwoButtonAlertDialog(
            TwoButtonAlertData(
                positiveButtonTitle = getString(R.string.address_max_pop_up_title),
                positiveButtonMessage = getString(R.string.address_max_pop_up_message),
                positiveButtonText = getString(R.string.address_max_pop_up_btn_label),
                positiveButtonClick = {
                    if (isFulfillmentMode()) {
                        fulfillmentContainerViewModel?.redirectToSelectAddress()
                    } else {
                        progressiveFlowViewModel.changeAddress(orderType)
                    }
                },
                negativeButtonText = getString(R.string.dismiss_placeholder)
            )
        )
    }
}
