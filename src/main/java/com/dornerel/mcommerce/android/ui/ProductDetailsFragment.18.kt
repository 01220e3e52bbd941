package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.constants.TooltipConstants
import com.gg.uma.extension.ScreenName
import com.gg.uma.extension.setStatusBarColor
import com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel
import com.gg.uma.feature.menu.ui.ProjectMenuFragment
import com.gg.uma.ui.compose.productcard.ClickType
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.UserUtils
import com.dornerel.coreui.customviews.walledgarden.ui.OnBottomSheetClickListener
import com.dornerel.coreui.pantry.components.link.LinkToken
import com.dornerel.coreui.pantry.components.link.PDSLink
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.databinding.FragmentProductDetailsLayoutBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProductDetailsFragment : BaseFragment(), OnBottomSheetClickListener, ProductListResultsListener,
    DeeplinkProtocol {

    lateinit var viewModel: ProductDetailsViewModel
    private var binding: FragmentProductDetailsLayoutBinding? = null
    private val TOOLTIP_DELAY = 2000L
    private var tooltip: TooltipPopup? = null

    private var saveAndScheduleButtonVisibility: Boolean = false
    private var scheduleAndSaveCtaConstraintLayoutVisibility: Boolean = false
    private var textNextScheduledOrderDateVisibility: Boolean = false

    /**
     * True only when the API flag is on, the user is explicitly not a new SnS user (a null flag
     * hides it), a next order date exists and reformats from yyyy-MM-dd to abbreviated month and
     * day, and the product has no active subscription and is in stock.
     */
    private fun textNextScheduledOrderDateVisibility(): Boolean {
        val saveAndScheduleEnableFromAPI =
            viewModel?.getsaveAndScheduleVisibility() ?: false
        val nextScheduledOrderDate =
            userPreferences.snSAllSubscriptionList?.fulfillment?.nextOrderFulfillmentDate
        val formattedDate =
            if (nextScheduledOrderDate == null) null
            else {
                TimeUtil.getFormattedDate(nextScheduledOrderDate, "yyyy-MM-dd", "MMM. d")
            }
        val isScheduleAndSaveEnable = userPreferences.snSAllSubscriptionList?.isNewSnSUser
        // Comparing with false makes a missing subscription list count as hidden, not as shown.
        return (saveAndScheduleEnableFromAPI
                && isScheduleAndSaveEnable == false
                && mainActivityViewModel.saveAndScheduleInfoVisibility(
            productModel = productModelFromObject,
            shouldCheckSnSEligibility = true
        ) && formattedDate.isNotNullOrEmpty() && !mainActivityViewModel.isSubscriptionActive(
            productModel = productModelFromObject
        ) && !mainActivityViewModel.isProductOutOfStock(productModel = productModelFromObject))
    }

    private fun saveAndScheduleButtonVisibility(): Boolean {
        val saveAndScheduleEnableFromAPI = viewModel?.getsaveAndScheduleVisibility() ?: false
        val isScheduleAndSaveEnable = userPreferences.snSAllSubscriptionList?.isNewSnSUser
        return saveAndScheduleEnableFromAPI
                && mainActivityViewModel.saveAndScheduleInfoVisibility(
            productModel = productModelFromObject,
            shouldCheckSnSEligibility = true
        ) && when (isScheduleAndSaveEnable) {
            true -> false
            false ->
                !mainActivityViewModel.isSubscriptionActive(
                    productModel = productModelFromObject
                ) && !mainActivityViewModel.isProductOutOfStock(productModel = productModelFromObject)

            null -> false
        }
    }

    private fun scheduleAndSaveCtaConstraintLayoutVisibility(): Boolean {
        val saveAndScheduleEnableFromAPI = viewModel?.getsaveAndScheduleVisibility() ?: false
        // Stays hidden until the new-SnS flag has been set, so an unknown user state never shows
        // the CTA.
        if (saveAndScheduleEnableFromAPI && mainActivityViewModel.isNewSNSUserFieldSet()) {
            val isNewSnSUser = mainActivityViewModel.isNewSnSUser()
            // For new users, && binds tighter than ||: shown when in stock, or when out of stock
            // but an active subscription with a fulfillment date exists. Other users see it only
            // with an active subscription and a date.
            return if (isNewSnSUser
                && mainActivityViewModel.saveAndScheduleInfoVisibility(
                    productModel = productModelFromObject,
                    shouldCheckSnSEligibility = true
                )
            ) {
                (!mainActivityViewModel.isProductOutOfStock(productModel = productModelFromObject)
                        || mainActivityViewModel.isProductOutOfStock(productModel = productModelFromObject)
                        && mainActivityViewModel.isSubscriptionActive(productModel = productModelFromObject)
                        && mainActivityViewModel.getFullFillmentDate(productModel = productModelFromObject)
                    .isNotNullOrEmpty())
            } else {
                (mainActivityViewModel.isSubscriptionActive(productModel = productModelFromObject)
                        && mainActivityViewModel.getFullFillmentDate(productModel = productModelFromObject)
                    .isNotNullOrEmpty())
            }
        } else {
            return false
        }
    }

    /**
     * Sets PDSLink in manage Link.
     */
    private fun setPDSLinkManageSns() {
        binding?.scheduleAndSaveCtsView?.manageScheduled?.setContent {
            PDSLink(
                text = stringResource(id = R.string.uma_coreui_manage),
                color = LinkToken.Color.Primary,
                onClick = { manageScheduledClick() },
            )
        }
    }

    /**
     * Sets PDSLink in the schedule-and-save info text.
     */
    private fun setPDSLinkSnsInfo() {
        binding?.scheduleAndSaveCtsView?.tvLayoutScheduleSaveInfoCompose?.setContent {
            PDSLink(
                text = viewModel.getSaveAndSchedulePDPDescriptionCTAText(),
                color = LinkToken.Color.NeutralMedium,
                size = LinkToken.Size.Small,
                onClick = { saveAndScheduleInfoClick() },
            )
        }
    }

    /**
     * Sets PDSLink in the repeat delivery checkbox label.
     */
    private fun setPDSLinkSnsRepeatDelivery(deliveryFrequencyLabel: String) {
        binding?.scheduleAndSaveCtsView?.tvCheckboxRepeatDeliveryCompose?.setContent {
            repeatDeliveryContent(
                deliveryFrequencyLabel = deliveryFrequencyLabel,
                fragment = this@ProductDetailsFragment
            )
        }
    }

    private fun showSNSFrequnecyToolTip(tooltipMessageId: Int) {
        // A detached fragment has no context, so no tooltip is built.
        if (context.isNull()) {
            return
        }

        // Shown only while the per-user tutorial flag and the screen constant both allow it; every
        // dismissal path clears the flag so it does not reappear.
        if (UserUtils.shouldShowSNSFrequencyPdpTutorial(activity) && TooltipConstants.PDP_SCREEN_SNS_TOOLTIP_ACTIVE) {
            val tooltipDataList = getSnsTooltipTutorialData(tooltipMessageId)

            tooltip = TooltipPopup(activity, tooltipDataList, null).also { popup ->
                if (isVisible) {
                    // Clearing tooltip here makes the delayed check below a no-op once the user
                    // has dismissed it.
                    popup.setDismissListener {
                        popup.removeTooltipView()
                        UserUtils.disableShowSNSFrequencyPdpTutorials(activity)
                        tooltip = null
                    }
                    popup.show {
                        UserUtils.disableShowSNSFrequencyPdpTutorials(activity)
                    }
                }
            }

            //Dismiss the tooltip if it is still visible after TOOLTIP_DELAY milliseconds.
            Handler(Looper.getMainLooper()).postDelayed({
                // Fires after TOOLTIP_DELAY (2000 ms) on the main thread and removes the popup
                // only if it is still on screen.
                if (tooltip?.isShowing() == true) {
                    tooltip?.removeTooltipView()
                    UserUtils.disableShowSNSFrequencyPdpTutorials(activity)
                    tooltip = null
                }
            }, TOOLTIP_DELAY)
        }
    }

    fun setWineStatusBarColor() {
        // May run before viewModel is assigned; the isInitialized check avoids an
        // UninitializedPropertyAccessException.
        if (::viewModel.isInitialized && viewModel.wineWalledGardenProgram) {
            val activity = requireActivity()
            activity.setStatusBarColor(ScreenName.WINESHOP_SEARCH_SCREEN)
        }
    }

    private fun emitRelatedFeaturedListToBeRefreshed(list: List<String>) {
        updatePDPStickyCTA(list)
        notifyRelatedFeaturedItemHasUpdated(list)
    }

    /**
     * This function will refresh all the product cards which contains one or more offer.
     * Update the carousel selected position,
     * update the carousel offer to trigger the recomposition
     *
     */
    private fun refreshCarouselOffer() {
        // For each related or featured section, only ids of products carrying offers are
        // refreshed; sections with none are skipped.
        for (i in viewModel.relatedProductFeatureDataList) {
            val list =
                i.productList.filterIsInstance<ProductModel>().mapNotNull {
                    if (it.offers.isNotEmpty()) it.id
                    else null // Skip products without offers
                }
            if (list.isNotEmpty()) {
                // Set before notifying so the refresh knows which carousel the ids belong to.
                ProductCardItemWrapper.selectedCarouselPosition = i.carouselPosition

                notifyRelatedFeaturedItemHasUpdated(refreshIdList = list)
            }
        }

        //Emit the current carousel or related/also bought item
        updateHorizontalOrCarouselProductCardList(isOfferClipped = true)
    }

    private fun updatePDPStickyCTA(list: List<String>?) {
        // The sticky CTA is refreshed only when this page's own product is among the updated ids.
        if (list != null && list.contains(productModelFromObject.id)) {
            mainActivityViewModel?.updateProductModel(productModelFromObject)
        }
    }

    /**
     * Refreshes the given related and featured products on the IO dispatcher.
     */
    fun notifyRelatedFeaturedItemHasUpdated(refreshIdList: List<String>) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            relatedFeaturedRefresh(refreshIdList)
        }
    }

    override fun <T> viewAllProducts(clickType: ClickType, dataModel: T) {
        when (clickType) {
            ClickType.VIEW_ALL_PRODUCTS -> viewAllRelatedProducts()
            ClickType.MEALS_CAROUSEL_CLICK -> {
                // This click type requires dataModel to be a MealsRecipeUiModel; any other type
                // throws ClassCastException.
                navigateToProjectMenu("mealsSdk/shop/${(dataModel as MealsRecipeUiModel).variantId}?backTo=Product Page&from=:pdp")
            }
        }
    }

    private fun navigateToProjectMenu(pushSection: String) {
        // Added on top rather than replacing, so this page stays underneath; nothing happens if
        // the UI context is not a MainActivity.
        val projectMenuFragment = ProjectMenuFragment(pushSection)
        (Settings.GetSingltone().getUiContext() as? MainActivity)?.supportFragmentManager?.beginTransaction()
            ?.add(R.id.fragment_container, projectMenuFragment, "projectMenuFragment")
            ?.addToBackStack("projectMenuFragment")
            ?.commit()
    }

    // Method to check and clear BackStack
    fun clearBackStackForBaseVariantPDP() {
        if (isBaseVariantTestEnabled() && productModelFromObject.isToShowBaseVariantPDP) {
            val fragmentManager = activity.supportFragmentManager
            // Pops back to the second entry with flags 0, keeping entries 0 and 1 and removing
            // everything above them.
            if (fragmentManager.backStackEntryCount > 1) {
                val entry = fragmentManager.getBackStackEntryAt(1)
                fragmentManager.popBackStack(entry.id, 0)
            }
        }
    }

    @Suppress("DEPRECATION")
    internal fun navigateToDietaryClaimPage(){
        // The banner host name is substituted into the format placeholder of the dietary claims
        // URL.
        val url = String.format(Settings.GetSingltone().getAppContext().getString(R.string.dietary_claims_url), Settings.GetSingltone().appBanner.hostName)
        val webView = StaticWebViewFragment()
        val args = Bundle()
        args.putString("URL", url)
        args.putString("TITLE", getString(R.string.dietary_claims_str))
        webView.setArguments(args)
        // This fragment's tag serves as both the new fragment's tag and the back stack entry name.
        requireActivity().supportFragmentManager.beginTransaction().replace(R.id.fragment_container, webView, tag).addToBackStack(tag).commit()
    }

}
