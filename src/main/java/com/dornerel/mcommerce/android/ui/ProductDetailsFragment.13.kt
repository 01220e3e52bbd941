package com.dornerel.mcommerce.android.ui

import android.view.Menu
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.dornerel.coreui.customviews.walledgarden.ui.OnBottomSheetClickListener
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentProductDetailsLayoutBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.isWeightedProduct
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import kotlinx.coroutines.delay
import java.util.HashMap

class ProductDetailsFragment : BaseFragment(), OnBottomSheetClickListener,
    DeeplinkProtocol, ProductListResultsListener {

    private var binding: FragmentProductDetailsLayoutBinding? = null
    private var isItemOutOfStock: Boolean = false
    private var isFromOfferDetails: Boolean = false
    private var isFromQuickAdd: Boolean = false
    private var mPdpApiIsSuccess: Boolean = false
    private var showMapLinkTooltipOnce: Boolean = false


    private fun trackStateForWayFinder() {
        val analyticsData = HashMap<String, String>()
        analyticsData[DataKeys.CHANNEL_KEY] = "shop"
        analyticsData[DataKeys.ACTION] = "pdp_page"
        analyticsData[DataKeys.SUB_PAGE1] = "product-details"
        // The product id goes in the second of the semicolon-separated fields; the others stay
        // empty.
        analyticsData[DataKeys.PRODUCT] = ";${productModelFromObject.id};;;"
        analyticsData[DataKeys.IMPRESSIONS] =
            "product-details|aisle-info|${productModelFromObject.id}"

        AnalyticsReporter.trackState(
            AnalyticsScreen.PDP_WITH_VALID_AISLE_VALUE,
            analyticsData
        )
    }

    /**
     * Falls back to the given title until the product details call has succeeded. The toolbar
     * configuration it calls may also recolour tvAisleSubTitle.
     */
    private fun setToolbarTitle(title: String, mSubTitle: String, tvAisleSubTitle: TextView): String {
        return if (mPdpApiIsSuccess) {
            val (toolbarTitle, _) = configureToolbarBasedOnDeliveryType(mSubTitle, tvAisleSubTitle)
            toolbarTitle
        } else {
            title
        }
    }

    /**
     * Calls the same configuration as setToolbarTitle, so calling both runs the delivery-type
     * lookup and any recolouring twice.
     */
    private fun setToolbarSubTitle(mSubTitle: String, tvAisleSubTitle: TextView): String {
        return if (mPdpApiIsSuccess) {
            val (_, toolbarSubtitle) = configureToolbarBasedOnDeliveryType(mSubTitle, tvAisleSubTitle)
            toolbarSubtitle
        } else {
            mSubTitle
        }
    }

    private fun configureToolbarBasedOnDeliveryType(
        aisleInfo: String,
        tvAisleSubTitle: TextView
    ): Pair<String, String> {

        val deliveryType = DeliveryTypePreferences.getDeliveryTypePreferences().getSelectedDeliveryPreferenceType()
        val storePreferredName = DeliveryTypePreferences.getDeliveryTypePreferences().getStoreAddressForPDP()
        val homeFullfillmentAddress = DeliveryTypePreferences.getDeliveryTypePreferences().getHomeAddressZipCode()

        val title: String
        val subTitle: String

        // Only delivery preference types 2, 3 and 6 get a toolbar title and subtitle
        when (deliveryType) {
            2 -> {
                title = Settings.GetSingltone().appContext.resources.getString(
                    R.string.delivery_to,
                    homeFullfillmentAddress
                )
                subTitle = if (userPreferences.ismState) {
                    // Empty aisle info is replaced by the ask-associate text, never shown blank.
                    aisleInfo.ifEmpty { getString(R.string.ask_associate) }
                } else setTxtColorOOP(tvAisleSubTitle)
            }
            3 -> {
                // A null store name gives an empty title instead of failing.
                title = storePreferredName?.let { truncateLengthyStoreName(it) } ?: ""
                subTitle = aisleInfo.ifEmpty { getString(R.string.ask_associate) }
            }
            6 -> {
                title = storePreferredName?.let { truncateLengthyStoreName(it) } ?: ""
                subTitle = if (userPreferences.ismState) {
                    aisleInfo.ifEmpty { getString(R.string.ask_associate) }
                } else setTxtColorOOP(tvAisleSubTitle)
            }
            else -> {
                title = ""
                subTitle = ""
            }
        }

        return Pair(title, subTitle)
    }

    /**
     * Names longer than 24 characters keep their first 24 and gain "...", so a 30-character name
     * becomes 27 characters; a name of exactly 24 is returned unchanged.
     */
    fun truncateLengthyStoreName(mtitle: String): String {
        return if (mtitle.length > 24) {
            mtitle.take(24) + "..."
        } else {
            mtitle
        }
    }

    /**
     * Returns the stock text and, as a side effect, colours the given view to match it.
     */
    private fun setTxtColorOOP(tvAisleSubTitle: TextView): String {
        val texttoDisplay: String
        if (isItemOutOfStock) {
            texttoDisplay =
                Settings.GetSingltone().appContext.resources.getString(R.string.out_of_stock_product)
            tvAisleSubTitle.setTextColor(resources.getColor(R.color.out_of_stock_text_color))
        } else {
            texttoDisplay =
                Settings.GetSingltone().appContext.resources.getString(R.string.in_stock)
            tvAisleSubTitle.setTextColor(resources.getColor(R.color.in_stock_text_color))
        }
        return texttoDisplay
    }

    /**
     * Observes the cart count from MainActivityViewModel and refreshes the badge,
     * the adapter and the product card lists whenever it changes.
     */
    private fun observeCartCountUpdates() {
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed.
        mainActivityViewModel.cartCountLiveData.observe(this.viewLifecycleOwner) {
            showOrHideBadge()
            refreshAdapter()
            updateHorizontalOrCarouselProductCardList()
        }
    }


    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        performAccessibilityActions()
        // True only when none of the three cart-related fragments is found in the fragment
        // manager.
        var isShoppingListTab =
            (activity.fm.findFragmentByTag("shoppingcart") == null && activity.fm.findFragmentByTag(
                "BaseCartFragment"
            ) == null && activity.fm.findFragmentByTag(
                "checkoutshoppingcart"
            ) == null)
        // Coming from offer details or quick add hides cart, search and scan and clears the title.
        if (isFromOfferDetails || isFromQuickAdd) {
            menu.findItem(R.id.menu_cart)?.apply { isVisible = false }
            menu.findItem(R.id.menu_search)?.apply { isVisible = false }
            menu.findItem(R.id.menu_scan)?.apply { isVisible = false }
            setTitlePage("", viewModel.getSubTitle())
        } else if (Constants.isReviewMediaGridClick) {
            // The delay suspends the coroutine, so the toolbar is hidden in a later dispatch,
            // after this menu pass has returned.
            lifecycleScope.launchWhenCreated {
                delay(1L)
                (activity as MainActivity?)?.toolbar?.visibility = View.GONE
            }
        } else {
            menu.findItem(R.id.menu_cart)?.apply { isVisible = !mainActivityViewModel.isDftaActive() }
            menu.findItem(R.id.menu_search)?.apply {
                isVisible = viewModel.isFromMarketplace || isShoppingListTab
            }
            // Scan is hidden in both branches that change menu items.
            menu.findItem(R.id.menu_scan)?.apply { isVisible = false }
            // This flag is a static shared by all instances, so another instance setting it also
            // suppresses the title here.
            if (!IS_FROM_WAYFINDER_FRAGMENT) {
                showMapLinkTooltipOnce = true
                setTitlePage(viewModel.getTitle(), viewModel.getSubTitle())
            }
            showOrHideBadge() // to show cart badge count
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            setTitlePage(viewModel.getTitle(), viewModel.getSubTitle())
            refreshAdapter()
            trackState()
            trackUAEPDPPage()
        }
        // The sponsored tracking map is cleared while hidden, so the next show checks impressions
        // against an empty map.
        if (!hidden) {
            checkSponsoredAdViewImpression()
        } else {
            viewModel.resetSponsoredTrackMap()
        }
    }

    override fun refreshAdapter() {
        reloadDataAndUI()
        viewModel.getProduct().quantity = viewModel.getQuantityFromCart().toFloat()
        updateQuantityUI(viewModel.getQuantityFromCart())
        // Weighted products are skipped; toInt would drop the fraction, so 1.5 would become 1.
        if (!isWeightedProduct(productModelFromObject)) {
            productModelFromObject.qtyState = viewModel.getQuantityFromCart().toInt()
        }
        binding?.carouselView?.refreshCarousels()
        viewModel.fetchOffersSuspend()
        setSaveAndScheduleSubscriptionView(binding)
        if(mainActivityViewModel.isNewSnSUser()) {
            val mFreq = mainActivityViewModel._saveScheduleSelectedFrequencyValue.value
            // The default frequency is overwritten only when a selected value exists.
            mFreq?.let { viewModel.snsFrequencyDefaultVal.value = mFreq }
            if(mainActivityViewModel.isSnsPDSIntegrationEnabled()){
                setPDSLinkSnsRepeatDelivery(mainActivityViewModel.getSelectedFrequencyValueText(mainActivityViewModel._saveScheduleSelectedFrequencyValue.value))
            }
            else binding?.scheduleAndSaveCtsView?.tvCheckboxRepeatDelivery?.text = mainActivityViewModel.getSelectedFrequencyValueText(mainActivityViewModel._saveScheduleSelectedFrequencyValue.value)
        }

    }

    private fun updateHorizontalOrCarouselProductCardList(isOfferClipped:Boolean = false){
        if (mainActivityViewModel.isToDisplayComposePC()) {
            // The offers refresh flag is set only for a clipped offer and only when compose
            // product cards are shown.
            if(isOfferClipped) mainActivityViewModel.setRefreshListWithOffers(true)
            mainActivityViewModel.updateProductIdsToBeRefreshed(
                ProductModel.parse(viewModel.getProduct()))
        }
    }


    companion object {
        /**
         * Exposed to Java as a static field.
         */
        @JvmField
        var IS_FROM_WAYFINDER_FRAGMENT = false
    }

}
