package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.viewModelScope
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.personalization.commons.PersonalizationAnalytics
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.AppliedOffer
import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.getAppliedOffersText
import com.dornerel.mcommerce.android.model.getAppliedOffersType
import com.dornerel.mcommerce.android.model.getCoordinatesFrom
import com.dornerel.mcommerce.android.model.getRecommendations
import com.dornerel.mcommerce.android.model.getSearch
import com.dornerel.mcommerce.android.model.isSpotlightItemCarousel
import com.dornerel.mcommerce.android.model.isSpotlightVideoAd
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.dornerel.mcommerce.android.model.marketplace.isWineShippingEnabled
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AppsFlyerEvent
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.AbandonedCartAnalytics
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.launch

/**
 * This view model turns cart changes into analytics, AppsFlyer and personalization events.
 */
class MainActivityViewModel : BaseObservableViewModel(),
    SSOViewModel,
    MultiClipRepository,
    AemWebMobileRepository,
    DftaUiDataManager,
    DftaAnalytics {

    /**
     * This is sent as IS_CROSS_SELLER_SEARCH with every cart action.
     */
    private var isFromMkpCrossSellerSearch = false
    /**
     * This must be assigned before updateCartAnalytics runs, since it is read when building
     * SSCUSTOMER_STATUS.
     */
    private lateinit var userPreferences: UserPreferences
    /**
     * This must be assigned before a first add is reported, since it decides the default
     * substitution.
     */
    internal lateinit var cartRepository: CartRepository

    /**
     * updateCart analytics
     */
    fun updateCartAnalytics(productModelList: List<ProductModel>,
                            newQuantity: Int,
                            newWeight: Float,
                            position: Int,
                            swipeRemove: Boolean,
                            response: DataWrapper<*>,
                            productModel: ProductModel? = null,
                            isSettingEVar12And14ForAnaylitics: Boolean? = false,
                            setChannelToShop: Boolean? = false,
                            isPersonalizedCarousalProduct: Boolean = false) {
        var model = productModel
        // Applied offers are only read from a successful response that is an EditOrder or a
        // GetCartResponse with WYSIWYG enabled; otherwise they stay null.
        val appliedOffers: ArrayList<AppliedOffer>? = if (response.status == DataWrapper.STATUS.SUCCESS && (response.data is GetCartResponse && (response.data as GetCartResponse).isWYSIWYGEnabled || response.data is EditOrder)) {
            when (response.data) {
                is GetCartResponse -> (response.data as? GetCartResponse)?.cartItemsList?.let { getAppliedOffers(it) }
                is EditOrder -> (response.data as? EditOrder)?.orderItems?.let { getAppliedOffers(it) }
                else -> null
            }
        } else null
        // The cast throws unless productList is an ArrayList. Adding to this reference changes the
        // stored list itself, even when productList is not reassigned.
        val productIdMap: ArrayList<String> = AbandonedCartAnalytics.productList as ArrayList<String>
        // When no productModel is passed, position must index productModelList or this throws.
        if (model == null) model = productModelList[position]
        // Every branch yields a non-null action, so the let block below always runs.
        var actionType: AnalyticsAction? = when {
            // && binds tighter than ||, so this is (weighted item going from weight 0 to more) or
            // (qty going from 0 to more). Branch order matters: a first add must match here before
            // the plain quantity-increase branch below.
            model.displayType == 3
                    && model.selectedWeight == 0f
                    && model.selectedWeight < newWeight || (model.qty == 0 && model.qty < newQuantity) -> {
                //If the quantity is 0 and and the new quantity greater then old quantity.
                if (Features.PRODUCT_ANALYTICS) {
                    // With PRODUCT_ANALYTICS on, the newest id goes to the front; otherwise it is
                    // appended.
                    model.id?.let { productIdMap.add(0, it) }
                    AbandonedCartAnalytics.productList = productIdMap
                }
                else model.id?.let { productIdMap.add(it) }
                // This sets a default substitution on the caller's model when an item is first
                // added.
                model.substitutionValue = if (cartRepository.globalSubsEnabled()) getString(R.string.no_substitution) else getString(R.string.same_brand)

                // This is null unless the response is a MarketplaceCart; only the first cart's
                // category is used.
                val cartCategory: String? = (response.data as? MarketplaceCart)?.let { marketplaceCart ->
                    marketplaceCart.marketPlaceCart?.firstOrNull()?.let { firstCart ->
                        firstCart.cartCategory
                    }
                }
                triggerApptentiveEventForGlobalSearchATC(cartCategory, productModel?.getSearch())
                AnalyticsAction.ADD_TO_CART_NEW
            }
            model.displayType == 3
                    && model.selectedWeight != 0f
                    && model.selectedWeight < newWeight
                    || (model.qty != 0 && model.qty < newQuantity) -> {
                AnalyticsAction.CART_ADD_QUANTITY

            }
            // A decrease that leaves a nonzero weight or quantity is a quantity change. A decrease
            // to exactly zero falls through to the removal branch below.
            model.displayType == 3
                    && newWeight != 0f
                    && model.selectedWeight > newWeight
                    || (newQuantity != 0 && model.qty > newQuantity) -> {
                AnalyticsAction.CART_REMOVE_QUANTITY
            }
            model.displayType == 3
                    && newWeight == 0f
                    && model.selectedWeight > newWeight
                    || (newQuantity == 0 && model.qty > newQuantity) -> {
                //If the older quantity is greater then new quantity, then it is removal from cart
                model.id?.let { productIdMap.remove(it) }
                AbandonedCartAnalytics.productList = productIdMap
                //cart remove action
                when (swipeRemove) {
                    true -> AnalyticsAction.CART_REMOVE_ITEM_NEW_SWIPE
                    else -> AnalyticsAction.CART_REMOVE_ITEM_NEW
                }
            }
            else -> AnalyticsAction.ADD_TO_CART_NEW

        }
        actionType?.let { analyticType ->
            AbandonedCartAnalytics.sequentialCounter = AbandonedCartAnalytics.sequentialCounter + 1
            // The reported model carries newQuantity; the rest of the fields come from model.
            val analyticsModel = model.copy(qty = newQuantity)

            /* Add to product details list for analytics */
            if (Features.PRODUCT_ANALYTICS) {
                if (AnalyticsAction.ADD_TO_CART_NEW == analyticType) {
                    model.id?.let {
                        // Details are keyed by product id. The first price is originalPrice when
                        // it is nonzero, else price.
                        AbandonedCartAnalytics.productDetailsList[it] =
                            AbandonedCartAnalytics.getSingleProductIdDetails(it,
                                model.name ?: model.aisleName ?: "",
                                if (model.originalPrice != 0.0) "${model.originalPrice}" else "${model.price}",
                                "${model.price}",
                                "${model.pricePer}",
                                model.unitQuantity ?: "")
                    }
                    appDynamicsLogs(model)
                }

                if (AnalyticsAction.CART_REMOVE_ITEM_NEW_SWIPE == analyticType
                    || AnalyticsAction.CART_REMOVE_ITEM_NEW == analyticType
                )
                    model.id?.let {
                        AbandonedCartAnalytics.productDetailsList.remove(
                            it
                        )
                    }

            }

            if (!analyticsModel.isNull() && isSettingEVar12And14ForAnaylitics == true) {
                setEVar12And14ForAnalytics(analyticsModel, productModelList)
            }
            val productInfo: HashMap<DataKeys, Any?> = AnalyticsReporter.mapWith(DataKeys.PRODUCT, analyticsModel)
            if (analyticType == AnalyticsAction.CART_ADD_QUANTITY || analyticType == AnalyticsAction.CART_REMOVE_QUANTITY
                    || analyticType == AnalyticsAction.CART_REMOVE_ITEM_NEW
                    || analyticType == AnalyticsAction.ADD_TO_CART_NEW || analyticType == AnalyticsAction.CART_REMOVE_ITEM_NEW_SWIPE
            ) {
                // This covers every action the when above can produce, so SNAP_ELIGIBLE is always
                // set.
                productInfo[DataKeys.SNAP_ELIGIBLE] = analyticsModel.snapEligible
            }
            productInfo[DataKeys.PAGE_TYPE] = productModel?.productModelForAnalytics?.pageType?.takeIf { it.isNotNullOrEmpty() }
            productInfo[DataKeys.MEDIAPLACEMENT] = when {
                analyticsModel.showSponsored -> {
                    // Position is only reported for sponsored products.
                    productInfo[DataKeys.PRODUCT_POSITION] = position
                    when {
                        productModel?.isSpotlightItemCarousel() == true -> {
                            when {
                                // Position is zero-based, so position 2 gives
                                // "spotlight-banner#sponsored#z01#sp03".
                                analyticType == AnalyticsAction.ADD_TO_CART_NEW -> "spotlight-banner#sponsored#z01#sp0${position + 1}"
                                else -> "${productModel.productModelForAnalytics.mediaPlacementSource}#sponsored#z01#sp0${position + 1}"
                            }
                        }
                        productModel?.isSpotlightVideoAd() == true && analyticType == AnalyticsAction.ADD_TO_CART_NEW -> {
                            "${productModel.productModelForAnalytics.mediaPlacementSource}#${productModel.getRecommendations()}#r${position + 1}#s01"
                        }
                        else -> {
                            // Without coordinates the suffix falls back to "#r01#s01", e.g.
                            // "product-grid#sponsored#r01#s01".
                            val source = productModel?.productModelForAnalytics?.mediaPlacementSource ?: "product-grid"
                            "$source#sponsored${productModel?.getCoordinatesFrom(productModelList, null)
                                ?: "#r01#s01"}"
                        }
                    }
                }
                else -> {
                    val source = productModel?.productModelForAnalytics?.mediaPlacementSource
                    val recommendations = productModel?.getRecommendations()
                    val coordinatesFrom = productModel?.getCoordinatesFrom(productModelList, null) ?: "#r01#s01"

                    "$source#$recommendations$coordinatesFrom"
                }
            }
            // Swipe removals and new adds do not get subscription fields.
            if (analyticType == AnalyticsAction.CART_REMOVE_QUANTITY || analyticType == AnalyticsAction.CART_ADD_QUANTITY || analyticType == AnalyticsAction.CART_REMOVE_ITEM_NEW) {
                analyticsModel.snsSub?.let {
                    if (it.isSnsSub == true) {
                        var hashMapSSStatus = UserPreferences(Settings.GetSingltone().appContext).scheduleAndSaveStatusHashMap
                        if (hashMapSSStatus.isNullOrEmpty())
                            hashMapSSStatus = HashMap()
                        // A null id is looked up under the empty key.
                        hashMapSSStatus[analyticsModel.id ?: ""]?.let { status ->
                            productInfo[DataKeys.SCREEN_NAME] = status.fromPage
                        }
                        productInfo[DataKeys.PRODUCT_ID] = analyticsModel?.id ?: ""
                        productInfo[DataKeys.FP_SUBSCRIPTION_STATUS] = if (analyticsModel.snsSub?.isSnsSub == true) Settings.GetSingltone().appContext.getString(R.string.subscribe_text) else Settings.GetSingltone().appContext.getString(R.string.unsubscribe_text)
                        val frequency = when {
                            analyticsModel.snsSub?.isSnsSub == true -> {
                                // A missing count is treated as 1. Count 1 gives "-" + week_txt;
                                // count 3 gives "-3-" + weeks_txt.
                                val count = analyticsModel.snsSub?.snsFrequency?.count ?: 1
                                if (count <= 1) "-" + Settings.GetSingltone().appContext.getString(R.string.week_txt)
                                else "-$count-" + Settings.GetSingltone().appContext.getString(R.string.weeks_txt)
                            }
                            else -> getAvailableFrequencyDataList()?.filter { snsFrequency -> snsFrequency.isDefault == true } ?: emptyList()
                        }
                        productInfo[DataKeys.PDP_FREQUENCY] = frequency
                    }
                }
            }

            productInfo[DataKeys.SSCUSTOMER_STATUS] =
                if (userPreferences.snSAllSubscriptionList?.isNewSnSUser == true) "first" else "returning"
            productInfo[DataKeys.OFFER_TEXT]= analyticsModel?.let { getAppliedOffersText(it,appliedOffers) }
            productInfo[DataKeys.OFFER_TYPE]= analyticsModel?.let { getAppliedOffersType(it, appliedOffers)}
            // An empty seller id falls back to a fixed id chosen by whether wine shipping is
            // enabled for the cart category.
            var sellerId = model.seller?.sellerId.orEmpty().ifEmpty { if (isWineShippingEnabled(model.cartCategory)) "22222222" else "11111111" }
            productInfo[DataKeys.SELLER_ID] = sellerId
            // This is null when the response is not a MarketplaceCart or no cart has this seller.
            var cart = (response.data as? MarketplaceCart)?.marketPlaceCart?.find {
                it.seller?.sellerId == sellerId
            }

            val sellerInfo = cart?.seller?.sellerId.orEmpty() to getSellerCartInfo(cart)
            productInfo[DataKeys.SELLER_INFO] = hashMapOf(sellerInfo)

            if(model.isForMarketPlace){
                    val sb = StringBuilder()
                    // A null setChannelToShop does not set the channel.
                    if (setChannelToShop== false)
                        productInfo[DataKeys.CHANNEL_KEY] = "marketplace"
                    productInfo[DataKeys.CART_ID_WITH_SELLER_NAME] = model.seller?.sellerName?.lowercase()
                    productInfo[DataKeys.CART_ITEM_COUNT] = getTotalItemInMarketplaceCart()
                    (response.data as? MarketplaceCart)?.marketPlaceCart?.forEach { marketplaceCart ->
                        if (marketplaceCart.isMarketPlaceCart) {
                            val sellerId = marketplaceCart.seller?.sellerId.orEmpty()
                            val estimatedPrice = marketplaceCart.summary?.totalEstimatedPrice ?: 0.0
                            val formattedPrice = String.format("%.2f", estimatedPrice) // Formatting to 2 decimal places
                            // Each marketplace cart adds "sellerId:price#". For example,
                            // "s1:12.50#s2:3.00#".
                            val formattedString = java.lang.String.format("%s:%s#", sellerId, formattedPrice)
                            sb.append(formattedString)
                        }
                    }
                    if(UtilFeatureFlagRetriever.isMkpSfCartTotalEnabled() && sb.isNotEmpty()) {
                        // This drops the trailing '#', giving "s1:12.50#s2:3.00". The isNotEmpty
                        // check keeps substring from running on an empty builder.
                        val formattedString = sb.toString().substring(0, sb.length - 1)
                        productInfo[DataKeys.CART_TOTAL_MARKETPLACE] =
                            formattedString
                    }

            }

            // This holds only when isMadeToOrderProduct is true and isMtoCustomizeProduct is
            // false. It runs after the marketplace block, so it overwrites SELLER_ID and
            // CHANNEL_KEY set there. CART_ID_MADE_TO_ORDER reads
            // "33333333#<cartId>#<totalCartValue>".
            if (!model.isMadeToOrderProduct.not() && !model.isMtoCustomizeProduct) {
                val cartId = CartPreferences(Settings.GetSingltone().appContext).getCartId()
                sellerId = "33333333"
                productInfo[DataKeys.SELLER_ID] = sellerId
                productInfo[DataKeys.CHANNEL_KEY] = "made-to-order"
                productInfo[DataKeys.CART_ID_MADE_TO_ORDER]= "$sellerId#" + cartId + "#" + AbandonedCartAnalytics.totalCartValue
            }
            productInfo[DataKeys.IS_CROSS_SELLER_SEARCH] = isFromMkpCrossSellerSearch
            productInfo[DataKeys.IS_FROM_WINE] = analyticsModel?.isForWine == true
            AnalyticsReporter.reportAction(analyticType, productInfo)
            if (analyticType == AnalyticsAction.ADD_TO_CART_NEW) {
                val params: MutableMap<String, String> = HashMap()
                params[AppsFlyerEvent.CONTENT_ID] = model.id ?: ""
                AppsFlyerEvent.trackEvent(AnalyticsAction.APPSFLYER_ADD_TO_CART, params)
                if (analyticsModel?.offers?.isNotEmpty() == true) {
                    analyticsModel.offers?.first()?.status = "C"
                }
                // The autoclip event is sent only for a single already-clipped coupon. Otherwise a
                // personalized-carousel product is flagged instead.
                if (analyticsModel.hasSingleCoupon() && analyticsModel.offers?.first()?.isClipped == true)
                {
                    val map: HashMap<DataKeys, Any?> = AnalyticsReporter.mapWith(DataKeys.PRODUCT, analyticsModel)
                    map[DataKeys.OFFER_ID] = analyticsModel.offers?.first()?.id
                    map[DataKeys.CLIPPED_METHOD] = "autoclip"
                    map[DataKeys.PRODUCT_ID] = analyticsModel.id
                    map[DataKeys.PRODUCT_POSITION] = position
                    map[DataKeys.PAGE_TYPE] = productModel?.productModelForAnalytics?.pageType?.takeIf { it.isNotNullOrEmpty() }
                    if(model.isForMarketPlace){
                        map[DataKeys.CHANNEL_KEY] = "marketplace"
                    }
                    PersonalizationAnalytics.trackActionPersonalization("coupon_clipped", map)
                }else if (isPersonalizedCarousalProduct) {
                    analyticsModel?.setFromPersonalizedCarousel(true)
                }
                appDynamicsLogs(model)
            }else if(analyticType == AnalyticsAction.CART_ADD_QUANTITY || analyticType == AnalyticsAction.CART_REMOVE_QUANTITY || analyticType == AnalyticsAction.CART_REMOVE_ITEM_NEW){
                if (isPersonalizedCarousalProduct) {
                    analyticsModel?.setFromPersonalizedCarousel(true)
                }
            }
            // This runs in viewModelScope, so it is cancelled if the ViewModel is cleared before
            // it finishes.
            viewModelScope.launch(block = { sendCartAnalyticsVta(analyticType, response, model, swipeRemove) })
        }
    }
}
