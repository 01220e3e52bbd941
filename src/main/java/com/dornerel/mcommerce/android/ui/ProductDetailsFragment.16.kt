package com.dornerel.mcommerce.android.ui

import android.animation.Animator
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.customviews.snackbar.CustomSnackbarV2
import com.dornerel.coreui.customviews.walledgarden.ui.OnBottomSheetClickListener
import com.dornerel.coreui.util.requestAccessibilityFocus
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.CircleAnimationUtil
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.analytics.AbandonedCartAnalytics
import com.dornerel.mcommerce.android.util.analytics.AddToCartAdobeAnalytics
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.analytics.pdp.PDPAdobeAnalytics
import com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel
import com.dornerel.mcommerce.android.widget.CustomButton
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProductDetailsFragment : BaseFragment(), OnBottomSheetClickListener, DeeplinkProtocol, ProductListResultsListener {

    private var isAddToCartButtonClick: Boolean = false
    lateinit var viewModel: ProductDetailsViewModel
    private var customSnackBar: CustomSnackbar? = null
    private var snsUnsubscribeSnackbar: CustomSnackbarV2? = null
    private var isFromLastOrder: Boolean = false
    private var isFromDFTA: Boolean = false
    internal var tooltip: TooltipPopup? = null
    private var gridPosition: Int? = null
    private var isOnBackPressCalled = false
    private var isFreshnessGuaranteeEnabled: Boolean? = null

    fun makeFlyAnimation(targetView: ImageView?, focusedView: View?) {

        // A parent SearchOldFragment supplies its own badge. Otherwise the badge is looked up in
        // the activity toolbar, which throws if the fragment is detached.
        val badgeLayout: View? = if (this.parentFragment != null && this.parentFragment is SearchOldFragment) (this.parentFragment as SearchOldFragment).badgeCountLayout else {
            val badgeToolbarView = activity!!.findViewById<View>(R.id.my_toolbar) as Toolbar
            badgeToolbarView.findViewById(R.id.constraintBadge)
        }

        // Without a badge target, the animation is skipped but accessibility focus still moves.
        if (badgeLayout != null) {
            CircleAnimationUtil()
                .attachActivity(activity)
                .setTargetView(targetView)
                .setMoveDuration(resources.getInteger(R.integer.cart_animation_duration))
                .setDestView(badgeLayout)
                .setAnimationListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        focusedView?.requestAccessibilityFocus(5000L)
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })
                .startAnimation()
        } else {
            focusedView?.requestAccessibilityFocus(5000L)
        }
    }

    /**
        After quantity change updated or updating the UI.
     */
    fun checkQuantityUpdate(isUpdateMode: Boolean) {
        val productQtyFromHadGiven = viewModel.product.quantity.toInt()
        val qtyToSend = currentQuantity
        // The requested quantity is capped at maxItemInCart only when it exceeds both the cap and
        // the current cart quantity. With a cap of 10 and 3 in the cart, a request for 14 becomes
        // 10. A request below the current quantity is kept as is.
        var absQty = if (qtyToSend > viewModel.maxItemInCart && qtyToSend > productQtyFromHadGiven) viewModel.maxItemInCart else qtyToSend
        val removeItem = absQty == 0
        // This compares against the quantity before it is overwritten below, so it must be
        // computed before the branches run.
        val changeQty = absQty != viewModel.product.quantity.toInt()
        val product = viewModel.product
        // Only the remove branch sets actionName. A plain quantity change keeps whatever
        // actionName the product already carries, and that value picks the analytics action below.
        if (removeItem) {
            AbandonedCartAnalytics.productList.remove(product.productId)
            if (Features.PRODUCT_ANALYTICS) {
                AbandonedCartAnalytics.productDetailsList.remove(product.productId)
            }
            product.oldQuantity = 0f
            product.quantity = 0f
            product.actionName = "remove_cart"
        } else if (changeQty) {
            product.oldQuantity = product.quantity
            product.quantity = absQty.toFloat()
            // This is set only when the quantity really changes. It is not set on removal or when
            // nothing changed.
            viewModel.programmaticallyUpdateQty = true
        }

        // The counter advances on every call, including when neither removal nor a change
        // happened.
        AbandonedCartAnalytics.sequentialCounter++
        viewModel.topOrBottomStickyClicked = true
        openAddToCartBottomSheet()
        Constants.ERROR_TRACKING_UPDATE_CART = "product-details"
        viewModel.marketplaceAddToCart(null)
        // An actionName outside these three yields null, so no analytics report is sent. The cart
        // update above still runs.
        var action: AnalyticsAction? = when {
            viewModel.product.actionName.equals("remove_cart", true) -> AnalyticsAction.CART_REMOVE_ITEM_NEW
            viewModel.product.actionName.equals("add_quantity", true) -> AnalyticsAction.CART_ADD_QUANTITY
            viewModel.product.actionName.equals("remove_quantity", true) -> AnalyticsAction.CART_REMOVE_QUANTITY
            else ->
            {
                LogAdapter.verbose("AdobeAnalytics", viewModel.product.actionName + " is not tracked or not required!")
                null
            }
        }
        if (action != null) {
            // The delta uses the requested quantity, not the capped one. Going from 2 to 5 at a
            // price of 3.0 adds 9.0, and a removal adds a negative amount.
            AbandonedCartAnalytics.totalCartValue += ((qtyToSend - productQtyFromHadGiven) * viewModel.product.price)
            val map = AnalyticsReporter.mapWith(DataKeys.PRODUCT, viewModel.product)

            gridPosition?.let {
                map.put(DataKeys.PRODUCT_POSITION, gridPosition)
            }

            if (viewModel.isFromMarketplace) {
                getMarketPlaceKeys(map)
            }
            map[DataKeys.IS_FROM_WINE] = viewModel.wineWalledGardenProgram
            addSubscriptionDetailsToAnalyticsMap(map)
            if (action == AnalyticsAction.CART_ADD_QUANTITY || action == AnalyticsAction.CART_REMOVE_QUANTITY || action == AnalyticsAction.CART_REMOVE_ITEM_NEW
                || action == AnalyticsAction.ADD_TO_CART_NEW || action == AnalyticsAction.CART_REMOVE_ITEM_NEW_SWIPE) {
                map[DataKeys.SNAP_ELIGIBLE] = viewModel.product.snapEligible
            }
            if (isMkpSfCartTotalEnabled() && viewModel.isFromMarketplace) {
                map[DataKeys.CART_TOTAL_MARKETPLACE] = viewModel.calculateMkpCartValue(action)
            }
            AnalyticsReporter.reportAction(action, map)
        }else{
            LogAdapter.verbose("AdobeAnalytics", "No action found or required!")
        }
        autoClipOffer()
    }

    //get keys Cart ID with Seller Name/sellerId for PDP
     fun getMarketPlaceKeys(map: HashMap<DataKeys, Any?>) {
        map[DataKeys.SELLER_ID] = viewModel.sellerId
        // The seller name is lowercased with the device's default locale.
        map[DataKeys.CART_ID_WITH_SELLER_NAME] = viewModel.sellerName.lowercase(Locale.getDefault())
        map[DataKeys.CHANNEL_KEY] = "marketplace"
        map[DataKeys.CART_ITEM_COUNT] = viewModel.marketPlaceCartItem
    }

    // Add to cart button click
    fun addItemToCart(view: View?, updateItemNWHandler: CustomButton.UpdateItemNWHandler?) {
        isAddToCartButtonClick = true
        val newQty = viewModel.quantityToAdd
        mainActivityViewModel.addToCartHapticFeedback()
        val product = viewModel.product
        // When coming from a last order and the item is already in the cart, the existing quantity
        // is kept. Otherwise quantityToAdd is used, and quantity is then set to match.
        product.oldQuantity = if (isFromLastOrder && product.quantity != 0f) product.quantity else newQty
        product.quantity = product.oldQuantity
        product.actionName = "cart_add"

        updateQuantityUiBeforeApiCall(viewModel.product.quantity.toDouble(), 0)
        // A product opened from a marketplace deeplink is tracked by the deeplink's product id.
        val productId = if (viewModel.isPDPFromMkpDeeplink) viewModel.productIdFromMkpDeeplink else viewModel.product.productId
        // If no product id is available, all analytics here are skipped, but the add-to-cart steps
        // after this block still run.
        productId?.let {
            // Inserting at index 0 keeps the most recently added product first.
            AbandonedCartAnalytics.productList.add(0, it)
            AbandonedCartAnalytics.totalCartValue += viewModel.product.price
            val map = AnalyticsReporter.mapWith(DataKeys.PRODUCT, viewModel.product)

            gridPosition?.let {
                map.put(DataKeys.PRODUCT_POSITION, gridPosition)
            }

            if (viewModel.isFromMarketplace) {
                getMarketPlaceKeys(map)
                if (isMkpSfCartTotalEnabled()) {
                    // The first marketplace add seeds the total as "sellerId:price". Later adds
                    // take the value computed by the view model.
                    if (AbandonedCartAnalytics.mkpCartTotalValue.isEmpty()){
                        AbandonedCartAnalytics.mkpCartTotalValue.append("${viewModel.sellerId}:${viewModel.product.price}")
                        map[DataKeys.CART_TOTAL_MARKETPLACE] = AbandonedCartAnalytics.mkpCartTotalValue.toString()
                    } else{
                        map[DataKeys.CART_TOTAL_MARKETPLACE] = viewModel.calculateMkpCartValue(AnalyticsAction.CART_ADD_QUANTITY)
                    }
                }
            }
            addSubscriptionDetailsToAnalyticsMap(map)
            AbandonedCartAnalytics.sequentialCounter++
            if (Features.PRODUCT_ANALYTICS) {
                // A missing name or unit of measure is sent as an empty string. The unit is
                // uppercased with Locale.US, so the result does not depend on the device locale.
                AbandonedCartAnalytics.productDetailsList[it] = AbandonedCartAnalytics.getSingleProductIdDetails(it, viewModel.product.name ?: "", viewModel.productBasePrice.toString(), viewModel.product.price.toString(), viewModel.product.pricePer.toString(), viewModel.product.unitOfMeasure?.uppercase(Locale.US) ?: "")
            }
            map[DataKeys.IS_FROM_WINE] = viewModel.wineWalledGardenProgram
            map[DataKeys.IS_FROM_DFTA] = isFromDFTA
            map[DataKeys.SNAP_ELIGIBLE] = viewModel.product.snapEligible
            if (arguments?.getString("ADOBE_METRICS_C") != null && arguments?.getString("ADOBE_METRICS_C").isNotNullOrEmpty()) {
                map[DataKeys.METRIC_C] = arguments?.getString("ADOBE_METRICS_C")
            }
            map[DataKeys.PRODUCT_DETAILS_PAGE_NAME] = PDPAdobeAnalytics.getAdobeAnalyticsPageName(viewModel.isFromMarketplace, viewModel.wineWalledGardenProgram)
            // Freshness guarantee events by department
            if (isFreshnessGuaranteeEnabled == true) {
                if (viewModel.product.departmentId == "1_23") {
                    map[DataKeys.EVENT_422] = "1"
                }
                if (viewModel.product.departmentId == "84") {
                    map[DataKeys.EVENT_421] = "1"
                }
            }
            AddToCartAdobeAnalytics.trackAction(AnalyticsAction.ADD_TO_CART_NEW.adobeAction,map)
        }
            openAddToCartBottomSheet()
            Constants.ERROR_TRACKING_UPDATE_CART = "product-details"
            viewModel.marketplaceAddToCart(null)
            viewModel.updateProductSubstitution()
            autoClipOffer()
        }

    private fun addSubscriptionDetailsToAnalyticsMap(map: HashMap<DataKeys, Any?>) {
        val hashMap = userPreferences.getScheduleAndSaveStatusHashMap()
        // A null or empty status map is replaced by an empty one, so the lookup falls through to
        // "pdp".
        val tmpHashMap = if (hashMap.isNullOrEmpty()) HashMap() else hashMap

        tmpHashMap[viewModel.product.productId]?.let {
            map[DataKeys.SCREEN_NAME] = it.fromPage
        } ?: run {
            //set screen name
            map[DataKeys.SCREEN_NAME] = "pdp"
        }

        //fp subscription status
        if (checkedStateAsPerPDSFlag)
            map[DataKeys.FP_SUBSCRIPTION_STATUS] = "subscribe"
        else
            map[DataKeys.FP_SUBSCRIPTION_STATUS] = "unsubscribe"

        //pdp frequency
        val snsFrequency = mainActivityViewModel._saveScheduleSelectedFrequencyValue.value
        val defaultFreqVal = snsFrequency?.let { mainActivityViewModel.getSelectedFrequencyValueText(snsFrequency) }

        // "Repeat every 2 weeks" becomes "-2-weeks". When no frequency is selected, defaultFreqVal
        // is null and the string "null" is sent.
        map[DataKeys.PDP_FREQUENCY] = defaultFreqVal.toString().lowercase(Locale.ROOT).replace("repeat every","").replace(" ","-")
    }

    private fun openMarketplaceAddToCartBottomSheet() {
        // The step is +1 or -1 depending on which way the quantity moved against the cart
        // quantity. When they are equal, nothing is set.
        if (viewModel.product.quantity > viewModel.quantityFromCart) {
            viewModel.setQtyIncDecValue(1)
        } else if (viewModel.product.quantity < viewModel.quantityFromCart) {
            viewModel.setQtyIncDecValue(-1)
        }

        // An empty seller id skips the per-seller cart count fetch.
        if (viewModel.sellerId.isNotEmpty()) {
            viewModel.fetchCartCountBySellerId()
        }
    }

    private fun openWineShopAddToCartBottomSheet() {

        // The launched block is dispatched, not run inline. When this is called on the main
        // thread, the count check and delete happen after the steps below have run. The scope is
        // not tied to the fragment's lifecycle.
        CoroutineScope(Dispatchers.Main).launch {
            if (viewModel.getWineShopProductCount() == 0) {
                viewModel.deleteAllWineProduct()
            }
        }

        if (viewModel.product.quantity > viewModel.quantityFromCart) {
            viewModel.setQtyIncDecValue(1)
            viewModel.postWineShopCartCountValue()
        } else if (viewModel.product.quantity < viewModel.quantityFromCart) {
            viewModel.setQtyIncDecValue(-1)
        }

        viewModel.fetchCartCountByWineShopId()
    }

    override fun onPause() {
        super.onPause()
        customSnackBar?.dismiss()
        snsUnsubscribeSnackbar?.dismiss()
        tooltip?.let {
            // The reference is cleared only when the tooltip was showing. A hidden tooltip is kept
            // for reuse.
            if (it.isShowing()) {
                it.removeTooltipView()
                tooltip = null
            }
        }
        // The similar-products refresh flag is skipped when leaving through back navigation.
        if (!isOnBackPressCalled) {
            mainActivityViewModel.refreshSimilarProductModelLiveData.value = mainActivityViewModel.isItemSelectedFromViewSimilar.isNotEmpty()
        }
    }
}
