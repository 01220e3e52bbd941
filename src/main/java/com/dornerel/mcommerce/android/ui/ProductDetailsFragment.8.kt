package com.dornerel.mcommerce.android.ui

import android.os.Handler
import android.view.Gravity
import android.view.View
import androidx.compose.ui.text.style.TextAlign
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.feature.marketplace.analytics.MarketplaceAnalyticsHelper
import com.gg.uma.feature.productdetail.adapter.PDPIngredientsDetailListAdapter
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.Util
import com.gg.uma.util.ViewVisibilityChecker
import com.gg.uma.widget.UmaAlertBottomSheet
import com.gg.uma.widget.UmaAlertBottomSheetData
import com.dornerel.coreui.customviews.SelectWeightStepperView
import com.dornerel.coreui.customviews.walledgarden.ui.OnBottomSheetClickListener
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentProductDetailsLayoutBinding
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.SnsUtils
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.analytics.pdp.PDPAdobeAnalytics
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class ProductDetailsFragment : BaseFragment(), OnBottomSheetClickListener, DeeplinkProtocol, ProductListResultsListener {


    private var binding: FragmentProductDetailsLayoutBinding? = null

    private var rvSponsoredProducts: RecyclerView? = null

    private var showSnsToastMessage = false
    private var isSNSCBClicked = false
    private var pdpIngredientsTrackAction = false
    private var pdpDetailsTrackAction = false

    private fun setNextOrderScheduledDate() {
        // Converts the yyyy-MM-dd fulfillment date to the short "MMM. d" form. The result is null
        // when there is no subscription list, no fulfillment or no date.
        val formattedDate = userPreferences.snSAllSubscriptionList?.let { subscriptionList ->
            subscriptionList.fulfillment?.nextOrderFulfillmentDate?.let { fulfillmentDate ->
                TimeUtil.getFormattedDate(
                    fulfillmentDate,
                    "yyyy-MM-dd",
                    "MMM. d"
                )
            }
        }
        binding?.run {
            // Null or empty hides both the plain and the PDS label. Otherwise both get the same
            // prefix-plus-date text.
            if (formattedDate.isNotNullOrEmpty()) {
                textNextScheduledOrderDate.text = viewModel.nextSnSRecurringOrderDateText + formattedDate
                SnsUtils.setPdsText(self = textNextScheduledOrderDatePds,
                    text = viewModel.nextSnSRecurringOrderDateText + formattedDate,
                    TextToken.Size.Medium, TextToken.Weight.SemiBold,
                    R.integer.lines_count_1,
                    TextAlign.Center,
                    bindTokenizedDescription = viewModel.nextSnSRecurringOrderDateText + formattedDate,
                    TextToken.Color.NeutralHigh
                )
            } else {
                textNextScheduledOrderDate.visibility = View.GONE
                textNextScheduledOrderDatePds.visibility = View.GONE
            }
        }
    }

    private fun openProductWeight(selectWeightStepper: SelectWeightStepperView) {
        // The selected model is stored before the weight flow opens. productModelFromObject must
        // be non-null here, or the !! throws.
        mainActivityViewModel.selectedProductModel = productModelFromObject
        // This global tag attributes the next cart-update error to this page.
        Constants.ERROR_TRACKING_UPDATE_CART = "product-details"
        selectWeightStepper.let {
            mainActivityViewModel.openProductWeight(
                mainActivityViewModel.selectedProductModel!!, it
            )
        }
    }

    private fun setOnScrollChangeListener() {
        binding?.apply {
            rootScrollLayout?.setOnScrollChangeListener { _, _, _, _, _ ->
                Handler().postDelayed({
                    this@ProductDetailsFragment.trackPDPScrollActions()
                    this@ProductDetailsFragment.showOrhidebottomStickyAddCTAView()
                },1)
                // The sponsored impression check runs right away, and only while the carousel is
                // on screen.
                if (ViewVisibilityChecker.isVisible(rvSponsoredProducts)) {
                    this@ProductDetailsFragment.checkSponsoredAdViewImpression()
                }
            }
        }
    }

    // Sends a one-time scroll event when the ingredients or product details section becomes visible
    private fun trackPDPScrollActions() {
        // Stays -1 when there is no adapter, when the adapter is another type, or when no row has
        // this exact title.
        val indexOfIngredients = binding?.productDetailsIngredientList?.adapter?.let { adapter ->
            if (adapter is PDPIngredientsDetailListAdapter) {
                adapter.itemList.indexOfFirst { pdp ->
                    pdp.title == "Ingredients"
                }
            } else -1
        } ?: -1
        val indexOfProductDetails = binding?.productDetailsIngredientList?.adapter?.let { adapter ->
            if (adapter is PDPIngredientsDetailListAdapter) {
                adapter.itemList.indexOfFirst { pdp ->
                    pdp.title == "Product Details"
                }
            } else -1
        } ?: -1
        // The flag limits this event to one per fragment instance.
        if (indexOfIngredients != -1 && !pdpIngredientsTrackAction) {
            val ingredientsView =
                binding?.productDetailsIngredientList?.layoutManager?.findViewByPosition(
                    indexOfIngredients
                )
            if (Util.isVisible(ingredientsView)) {
                val map = HashMap<String, String>()
                map[DataKeys.PRODUCT_DETAILS_PAGE_NAME] = "shop:product-details"
                // The flag is set only once the row is actually visible. While the row is not laid
                // out or not visible, each later scroll tries again.
                pdpIngredientsTrackAction = true
                PDPAdobeAnalytics.pdpTrackAction("scroll:pdp|ingredients", map)
            }
        }
        if (indexOfProductDetails != -1 && !pdpDetailsTrackAction) {
            val productDetailView =
                binding?.productDetailsIngredientList?.layoutManager?.findViewByPosition(
                    indexOfProductDetails
                )
            if (Util.isVisible(productDetailView)) {
                pdpDetailsTrackAction = true
                PDPAdobeAnalytics.pdpTrackAction("scroll:pdp|product-details", HashMap())
            }
        }
    }

    private fun showOrhidebottomStickyAddCTAView() {
        binding?.run {
            // Only applies when the store flag is on. While the in-page store button is scrolled
            // out of view, the bottom bar replaces the sticky CTA. Once the button is back in
            // view, the bar is hidden again.
            if (Util.isDiverstureStoreEnabled() && Util.isVisible(shopOnCsStoreBtn).not()) {
                bottomShopOnCsStoreConstraintLayout.visibility = View.VISIBLE
                stickyCTA.visibility = View.GONE
            }  else if (Util.isDiverstureStoreEnabled()) {
                shopOnCsStoreBtn.visibility = View.VISIBLE
                bottomShopOnCsStoreConstraintLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Non-marketplace pages send no error event.
     */
    private fun trackMkpErrorAnalytics(code: String?, errorMsg: String?) {
        if (viewModel.isFromMarketplace()) {
            MarketplaceAnalyticsHelper().marketPlaceTrackAction(
                "ACTION_SELLER_PDP_ERROR", code, errorMsg
            )
        }
    }

    /**
     * subscribed picks the subscribe or unsubscribe texts. The margins are pixel values from
     * getDimensionPixelOffset.
     */
    fun launchSNSErrorAlert(subscribed: Boolean) {
        val topMarginDp = resources.getDimensionPixelOffset(R.dimen.margin_28)
        val bottomMarginDp = resources.getDimensionPixelOffset(R.dimen.margin_16)
        var snsCartSubscribeErrorMessage: String?
        var  snsCartSubscribeErrorAction:String?
        val  snsCartSubscribeErrorTitle  = if (subscribed) {
            snsCartSubscribeErrorMessage = aemWebAppMessagesPreference.getSnsCartSubscribeErrorMessage()
            snsCartSubscribeErrorAction = aemWebAppMessagesPreference.getSnsCartSubscribeErrorAction()
            aemWebAppMessagesPreference.getSnsCartSubscribeErrorTitle()
        } else {
            snsCartSubscribeErrorMessage = aemWebAppMessagesPreference.getSnsCartUnSubscribeErrorMessage()
            snsCartSubscribeErrorAction = aemWebAppMessagesPreference.getSnsCartUnSubscribeErrorAction()
            aemWebAppMessagesPreference.getSnsCartUnSubscribeErrorTitle()
        }
        // The sheet is not cancelable, has no close icon and has no secondary button. The primary
        // action is the only way to dismiss it.
        val instance = UmaAlertBottomSheet.Companion.getInstance()
        val args = bundleOf(
            "UMA_ALERT_BOTTOM_SHEET" to UmaAlertBottomSheetData(
                message = snsCartSubscribeErrorMessage,
                headerIconResId = R.drawable.ic_sns_alert,
                actionButtonTitle = snsCartSubscribeErrorAction,
                title = snsCartSubscribeErrorTitle,
                bottomMargin = bottomMarginDp,
                contentTopMargin = topMarginDp,
                secondaryActionButtonTitle = null,
                isCancelable = false,
                titleGravity = Gravity.CENTER,
                showCloseIcon = false,
            )
        )
        instance.arguments = args
        instance.show(childFragmentManager, "UmaAlertBottomSheet")
    }

    /**
     * Does nothing unless the user toggled the subscription checkbox. The checked state flips
     * back: a checked box is cleared and the toast is turned off, and an unchecked box is checked
     * again.
     */
    fun resetSNSData() {
        if (isSNSCBClicked) {
            if (checkedStateAsPerPDSFlag) {
                showSnsToastMessage = false
                viewModel.isSnsSub().value = false
                checkedStateAsPerPDSFlag = false
                checkForSaveAndScheduledProduct(checkedStateAsPerPDSFlag)
            } else {
                viewModel.isSnsSub().value = true
                checkedStateAsPerPDSFlag =true
                checkForSaveAndScheduledProduct(checkedStateAsPerPDSFlag)
            }
        }
    }

    private fun handleApiError(response: DataWrapper<*>) {
        // The subscription alert is shown only for a new subscription user whose item is already
        // in the cart and who clicked the checkbox. Any other failure gets the generic dialog.
        if (mainActivityViewModel.isNewSnSUser() && (viewModel.checkItemisAlreadyInCart())
            && isSNSCBClicked) {
            // If the subscription value is null, no alert, analytics or reset happens.
            viewModel.isSnsSub().value?.let { subscribed ->
                trackMkpErrorAnalytics(
                    response.errorCode, aemWebAppMessagesPreference.getSnsCartSubscribeErrorMessage()
                )
                launchSNSErrorAlert(subscribed)
                resetSNSData()
            }
        } else {
            val errorMessage =
                if ((response.message == getString(R.string.service_problem_text))) getString(R.string.service_problem_text)  else  response.message
            trackMkpErrorAnalytics(response.errorCode, errorMessage)
            // The generic error dialog is centered, and its button only dismisses it.
            displayError(
                getString(R.string.service_problem_title),
                errorMessage,
                { dialog, which -> dialog.dismiss() },
                null,
                Gravity.CENTER)
        }
    }
}
