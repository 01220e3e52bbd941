package com.dornerel.mcommerce.android.ui

import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.constants.Constants
import com.gg.uma.feature.subscriptionsall.model.SnsFrequency
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.CustomSnackBarBuildList
import com.gg.uma.util.PartnerWebviewHelper
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.dornerel.coreui.customviews.snackbar.CustomSnackbarV2
import com.dornerel.coreui.customviews.walledgarden.ui.OnBottomSheetClickListener
import com.dornerel.coreui.pantry.components.checkbox.PDSCheckbox
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentProductDetailsLayoutBinding
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SnsUtils
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.analytics.SnsAdobeAnalytics
import com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel

class ProductDetailsFragment : BaseFragment(), OnBottomSheetClickListener,
    DeeplinkProtocol,ProductListResultsListener {


    private var binding: FragmentProductDetailsLayoutBinding? = null
    lateinit var viewModel: ProductDetailsViewModel
    var isChecked = false
    private var frequency : String? = null
     private var ssCustomerStatus : String? = null
    private var selectedUndoFrequency: SnsFrequency? = null
    private var showSnsToastMessage = false
    private var snsUnsubscribeSnackbar: CustomSnackbarV2? = null
    private fun setPDSCheckBox(){
        binding?.scheduleAndSaveCtsView?.pdsCbSns?.apply {
            setContent {
                // Until the LiveData holds a value, the state is null and no checkbox is drawn.
                val checkboxState = viewModel.isPDSSnsChecked.observeAsState().value

                checkboxState?.let {
                    PDSCheckbox(
                        checked = it,
                        modifier = Modifier,
                        visible = true,
                        enabled = false,
                        text = viewModel.saveAndSchedulePDPInfoTitle,
                        onCheckedChange = {
                            isChecked = !it
                            handleSetFrequencyLayout()
                        }
                    )
                }
            }
        }

    }




    private fun setSaveAndScheduleSubscriptionView(binding: FragmentProductDetailsLayoutBinding?) {
        if (mainActivityViewModel.isSnsPDSIntegrationEnabled()) {
            setPDSLinkManageSns()
        } else if (binding != null) {
            binding.scheduleAndSaveCtsView.tvScheduled.paintFlags =
                binding.scheduleAndSaveCtsView.tvScheduled.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        var delivery = false
        var pickup = false
        var subscriptionItem = true
        val snsAllSubscriptionList = userPreferences.snSAllSubscriptionList
        val fulfillmentType = snsAllSubscriptionList?.fulfillment?.fulfillmentType
         // The comparison ignores case. A null fulfillmentType matches neither type, so both flags
         // stay false.
         if (fulfillmentType.equals(Settings.GetSingltone().getAppContext().resources.getString(R.string.fulfillment_type_dug),true)) {
            pickup = true
        }
         if (fulfillmentType.equals(Settings.GetSingltone().getAppContext().resources.getString(R.string.service_type_delivery),true)) {
             delivery = true
        }
        val subscriptionsSubscribe = snsAllSubscriptionList?.itemsSubscribed
        // A null subscription list, a product missing from it, and an inactive subscription all
        // end the same way: the subscribed view is hidden, and new SnS users get the integrated
        // layout.
        if (subscriptionsSubscribe != null) {
            val subscriptionItemList =
                subscriptionsSubscribe.firstOrNull() {productModelFromObject.id == it.productBpn}

            subscriptionItem = subscriptionItemList != null
            if (subscriptionItem) {
                // Turns a "yyyy-MM-dd" string into a short "MMM. d" label. It is null when the
                // item has no next fulfillment date.
                val nextFulfillmentDate = subscriptionItemList?.nextFulfillmentDate?.let {
                    TimeUtil.getFormattedDate(
                        it,
                        "yyyy-MM-dd",
                        "MMM. d"
                    )
                }
                val nextFulfillmentDate2 = subscriptionItemList?.nextFulfillmentDate?.let {
                    TimeUtil.getFormattedDate(
                        it,
                        "yyyy-MM-dd",
                        "MMM. d"
                    )
                }
                // Pickup is tested first, so it wins if both flags were set. A subscription that
                // is not active falls through to the else branch.
                if(subscriptionItemList?.isActiveSubscription == true && pickup) {
                    viewModel.pickUpAndDeliveryText = Settings.GetSingltone().getAppContext().resources.getString(
                        R.string.product_scheduled_for_pickup_cnc,
                        nextFulfillmentDate
                    )
                    viewModel.nextPickUpAndDelivery = Settings.GetSingltone().getAppContext().resources.getString(
                        R.string.product_scheduled_for_pickup_cnc,
                        nextFulfillmentDate2
                    )
                    viewModel.subscribedViewVisibility.value = true
                }else if(subscriptionItemList?.isActiveSubscription == true && delivery) {
                    viewModel.pickUpAndDeliveryText = Settings.GetSingltone().getAppContext().resources.getString(
                        R.string.product_scheduled_for_delivery_cnc,
                        nextFulfillmentDate
                    )
                    viewModel.nextPickUpAndDelivery = Settings.GetSingltone().getAppContext().resources.getString(
                        R.string.product_scheduled_for_delivery_cnc,
                        nextFulfillmentDate2
                    )
                    viewModel.subscribedViewVisibility.value = true
                }else{
                    viewModel.subscribedViewVisibility.value = false
                    if (mainActivityViewModel.isNewSnSUser) {
                        setLayoutForSnsIntegratedCnC(binding)
                    }
                }
            } else {
                // Product is not among the subscribed items
                viewModel.subscribedViewVisibility.value = false
                if (mainActivityViewModel.isNewSnSUser) {
                    setLayoutForSnsIntegratedCnC(binding)
                }
            }
        }else {
            viewModel.subscribedViewVisibility.value = false
            if (mainActivityViewModel.isNewSnSUser) {
                setLayoutForSnsIntegratedCnC(binding)
            }
        }

        binding?.scheduleAndSaveCtsView?.tvScheduled?.setOnClickListener {
            PartnerWebviewHelper.createPartnerWebview(Constants.Partner.SCHEDULE_SAVE, showClose = true)
            trackPDPManage("pdp|ar-manage")
        }

        // This runs on every path. When the product is not subscribed, pickUpAndDeliveryText and
        // nextPickUpAndDelivery keep whatever the view model already held.
        SnsUtils.setPdsText(
            binding?.scheduleAndSaveCtsView?.tvScheduleLabelPds,
            viewModel.pickUpAndDeliveryText,
            TextToken.Size.Medium,
            TextToken.Weight.Regular,
            R.integer.lines_count_1,
            TextAlign.Start,
            viewModel.nextPickUpAndDelivery,
            TextToken.Color.NeutralHigh
        )
        // The out-of-stock message is rendered only under PDS integration, matching the link set
        // up at the top of this method.
        if (mainActivityViewModel.isSnsPDSIntegrationEnabled()) {
            SnsUtils.setPdsText(
                binding?.scheduleAndSaveCtsView?.outOfStockPdsText,
                mainActivityViewModel.snsOutOfStockMessageForSubscribedProduct,
                TextToken.Size.Small,
                TextToken.Weight.Regular,
                R.integer.lines_count_2,
                TextAlign.Start,
                mainActivityViewModel.snsOutOfStockMessageForSubscribedProduct,
                TextToken.Color.NeutralHigh
            )
        }

    }

    private fun trackActionScheduleAndSave(isChecked: Boolean): Unit {
        if (isChecked) {
            val actionType = resources.getString(R.string.subscribe_text)
            viewModel.productTrackAction(
                actionType,
                "ar:subscribe-schedule-and-save",
                frequency,
                viewModel.product.isProductTrackingDisabled
            )
        } else {
            val actionType = resources.getString(R.string.unsubscribe_text)
            viewModel.productTrackAction(
                actionType, "ar:unsubscribe-schedule-and-save", frequency,
                viewModel.product.isProductTrackingDisabled
            )
        }

    }

    private fun checkForSaveAndScheduledProduct(isChecked: Boolean) {
        setFrequencyLayoutVisibility(isChecked)
        viewModel.isScheduleAndSaveChecked.value = isChecked
        // The toast appears only on unsubscribe, and only when some quantity of the product is
        // held (quantity above 0).
        if (showSnsToastMessage && viewModel.product.quantity > 0f) {
            showSnsUnsubscribeToast()
        }
    }

    private fun showSnsUnsubscribeToast() {
        // The callback and dismiss listener are intentionally empty. Only Undo does any work.
        val callback = object : BaseTransientBottomBar.BaseCallback<Snackbar>() {}
        val dismissListener = View.OnClickListener { }
        // Undo restores the subscription and re-adds the item to the cart
        val undoListener = View.OnClickListener {
            // Undo reverses the toggle, restores the frequency saved in handleSetFrequencyLayout,
            // then pushes the change to the cart.
            updateSnsCheckBoxStatus()
            undoSelectedFrequency()
            // The add-to-cart timer is started only when the product ends up subscribed.
            if (viewModel.isSnsSub.value == true) {
                startTimer("SnS add to cart view Metric", TimerType.APPDYNAMICS_NAME_ONLY)
            }
            viewModel.marketplaceAddToCart(null)
            snsUnsubscribeSnackbar?.dismiss()
        }
        val message = SpannableString(getString(R.string.sns_toast_msg))
        val undoText = SpannableString(getString(R.string.undo_msg))
        // The underline spans the whole undo label, from index 0 to its length.
        undoText.setSpan(UnderlineSpan(), 0, undoText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        snsUnsubscribeSnackbar = CustomSnackBarBuildList.createSnackBarSns(
            activity,
            message,
            undoText,
            8000,
            dismissListener,
            undoListener,
            callback
        )
    }

    private fun setFrequencyLayoutVisibility(isChecked: Boolean) {
        viewModel.isSnsSub.value = isChecked
        if (isChecked) {
            frequencyCadenceTextShow()
        } else {
            frequencyCadenceTextHide()
        }
    }

    private fun frequencyCadenceTextHide() {
        binding?.scheduleAndSaveCtsView?.apply {
            // Under PDS integration only the Compose repeat-delivery text is hidden, and the
            // classic text view is left alone (and the reverse when integration is off).
            view?.visibility = View.GONE
            imageRepeat?.visibility = View.GONE
            if (mainActivityViewModel.isSnsPDSIntegrationEnabled()) {
                tvCheckboxRepeatDeliveryCompose?.visibility = View.GONE
            } else {
                tvCheckboxRepeatDelivery?.visibility = View.GONE
            }
        }
    }


    internal fun handleSetFrequencyLayout() {
        // Must be set before checkForSaveAndScheduledProduct runs, which reads it. It is true only
        // when unsubscribing, so the undo snackbar is offered only on uncheck.
        showSnsToastMessage = !isChecked
        trackActionScheduleAndSave(isChecked)
        checkForSaveAndScheduledProduct(isChecked)
        // The current frequency is captured before resetSelectedFrequency clears it, so that Undo
        // can restore it.
        selectedUndoFrequency = mainActivityViewModel.saveScheduleSelectedFrequencyValue.value
        resetSelectedFrequency()
        if(isChecked) {
            // Re-subscribing makes a pending undo snackbar pointless, so it is closed.
            snsUnsubscribeSnackbar?.dismiss()
            viewModel.snsFrequencyDefaultVal.value= mainActivityViewModel.defaultFrequencyDataList
            if (mainActivityViewModel.isSnsPDSIntegrationEnabled()){
                setPDSLinkSnsRepeatDelivery( mainActivityViewModel.getSelectedFrequencyValueText(mainActivityViewModel.defaultFrequencyDataList))
            }else{
                binding?.scheduleAndSaveCtsView?.tvCheckboxRepeatDelivery?.text =  mainActivityViewModel.getSelectedFrequencyValueText(mainActivityViewModel.defaultFrequencyDataList)
            }
            // The tooltip is posted to the main looper 100 ms later rather than shown inside this
            // call.
            Handler(Looper.getMainLooper()).postDelayed({
                showSNSFrequnecyToolTip(R.string.tooltip_sns_frequency_message)
            }, 100L)
        }
        // The cart is updated only when the item is already in it. Otherwise toggling only changes
        // the subscription state shown here.
        if(viewModel.checkItemisAlreadyInCart()){
            isSNSCBClicked=true
            if(viewModel.isSnsSub.value == true) {
                startTimer("SnS add to cart view Metric", TimerType.APPDYNAMICS_NAME_ONLY)
            }
            viewModel.marketplaceAddToCart(null)
        }
    }
   fun trackPDPManage(modelaction:String){
        // New SnS users are reported as "first", everyone else as "returning".
        ssCustomerStatus = if(mainActivityViewModel.isNewSnSUser) "first" else "returning"
        SnsAdobeAnalytics.trackAction(modelaction, HashMap<DataKeys, Any?>().apply { put(DataKeys.SSCUSTOMER_STATUS, ssCustomerStatus) })
    }

    private var isSNSCBClicked = false


}
