package com.dornerel.mcommerce.android.viewmodel

import com.obdaria.core.analytics.audit.addSession
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.cartv2.model.ItemId
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.mcommerce.android.model.AppliedOffer
import com.dornerel.mcommerce.android.model.BaseProduct
import com.dornerel.mcommerce.android.model.ClippedOffer
import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.model.getEntryIdForMtoProduct
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivityViewModel(
    private val offerRepository: OfferRepository
) : BaseObservableViewModel(), SSOViewModel , MultiClipRepository,
    AemWebMobileRepository, DftaUiDataManager, DftaAnalytics {

    private var selectedProductModel: ProductModel? = null
    private var uaeCartItemList: List<GetCartResponse> = emptyList()

    fun triggerApptentiveEventForGlobalSearchATC(
            cartCategory: String?, searchTerm: String?
    ) {
        // "non-search" marks an add that did not come from a search, so it is not reported.
        if (cartCategory == CartCategory.ONE_P.label && searchTerm.isNotNullOrEmpty() && searchTerm != "non-search") {
            AnalyticsReporter.reportAction(AnalyticsAction.SEARCH_ADD)
        }
    }

    private fun serverSideTrackAnalytics(
        response: DataWrapper<out Any?>,
        productAtPosition: ProductModel?,
        eventName: String,
    ) {
        // The cached list is replaced only by a successful MarketplaceCart. Any other response
        // reuses the previous list for tracking.
        if (response.status == DataWrapper.STATUS.SUCCESS) {
            val cartWrapper = response.data as? MarketplaceCart
            cartWrapper?.marketPlaceCart?.let { list ->
                uaeCartItemList = list
            }
        }
        // The flag is true before tracking for every event except "cart_add", and true after
        // tracking only for "cart_add". So a "cart_add" event is tracked before the clear, and
        // every other event after it.
        ServerSideTrackingHelper.clearAttributionToken("cart_add" != eventName)
        ServerSideTagAgent.trackState(
            ServerSideTrackingHelper.generateUAEContextDataForAddOrRemoveToCartEvent(
                productAtPosition,
                uaeCartItemList,
                eventName,
                (AdobeAnalytics.getCurrentPageName().getOrDefault(
                    "sf.pagename",
                    ""
                ) as String)
            )
        )
        ServerSideTrackingHelper.clearAttributionToken("cart_add" == eventName)
    }

    private fun appDynamicsLogs(
        productModel: ProductModel?
    ) {
        // Which session is logged depends only on evar14 being present, not on any response.
        if (productModel?.productModelForAnalytics?.evar14?.isNotNullOrEmpty() == true) {
            addSession(
                "After Add To Cart Success", productModel.productModelForAnalytics?.evar14!!
            )
        } else {
            addSession("After Add To Cart Error", "Add to cart API failed")
        }
    }

    private fun getSellerCartInfo(cart: GetCartResponse?): String {
        // A missing cart gives a single space, not an empty string. For example, cart "c1" with 3
        // items and 12.5 gives "c1|app_cart|3|12.50". The price is formatted in the default
        // locale.
        return if (cart == null) {
            " "
        } else {
            val itemCount = cart.itemTotalCount
            val estimatedTotalPrice =
                String.format("%.2f", cart.summary?.totalEstimatedPrice ?: 0.0)
            "${cart.cartId}|app_cart|$itemCount|$estimatedTotalPrice"
        }
    }

    /**
     * @param productModelList : List of product model available in the cart or for particular category
     * @param position: position of the cartItem
     * @param newQuantity: Quantity that needs to be updated in the cart
     * @param newWeight: Weight that needs to be updated in the cart
     * */
    private fun getProductRequestList(
        productModelList: List<ProductModel>,
        position: Int,
        newQuantity: Int,
        newWeight: Float = -1f,
        productModel: ProductModel? = null
    ): List<ProductRequest> {
       // For unavailable items, position selects nothing. One request is built for every
       // unavailable item in the list.
       return if (isUnavailableItems(productModelList, position)) {
            getProductRequestListForUnavailableItems(
                productModelList, newQuantity, newWeight
            )
        } else {
            // True whenever either flag is set. The third clause adds no case.
            val isItemForMarketPlace =
                productModelList[position].isForMarketPlace || productModelList[position].isMkpItem ||
                        (!productModelList[position].isForMarketPlace && productModelList[position].isMkpItem)

            // The passed productModel overrides the list entry for the request fields. The
            // displayType and qty checks below still read the list entry at position.
            val request = convertProductModelToProductRequest(
                productModel ?: productModelList[position], isItemForMarketPlace
            )

            // display type 3 is updated by weight instead of quantity
            if (productModelList[position].displayType == 3) {
                // With no selected product, or equal non-zero weights, actionName is left as
                // built. The selected weight is the old value compared against newWeight.
                selectedProductModel?.let {
                    when {
                        it.selectedWeightState != 0f && it.selectedWeightState < newWeight -> {
                            request.actionName = "add_quantity"
                        }
                        it.selectedWeightState != 0f && it.selectedWeightState > newWeight -> {
                            request.actionName = "remove_quantity"
                        }
                        it.selectedWeightState == 0f && it.selectedWeightState < newWeight -> {
                            request.actionName = "cart_add"
                        }
                        // Only reached when the old and new weights are both 0. A drop from 1.5 to
                        // 0 matches the "remove_quantity" branch first.
                        newWeight == 0f -> {
                            request.actionName = "remove_cart"
                        }
                    }
                }
                request.selectedWeight = newWeight
            } else {
                // Action names are set only when coming from PDP. Otherwise the request keeps its
                // default action and only the quantity changes.
                if (ProductCardItemWrapper.isFromPDP()) {
                    val oldQuantity = productModelList[position].qty
                    when {
                        oldQuantity != 0 && oldQuantity < newQuantity -> {
                            request.actionName = "add_quantity"
                        }
                        oldQuantity != 0 && oldQuantity > newQuantity -> {
                            request.actionName = "remove_quantity"
                        }
                        oldQuantity == 0 && oldQuantity < newQuantity -> {
                            request.actionName = "cart_add"
                        }
                        // Only reached when the old and new quantities are both 0. Going from 2 to
                        // 0 matches "remove_quantity" first. Equal non-zero values match no branch
                        // and leave actionName as built.
                        newQuantity == 0 -> {
                            request.actionName = "remove_cart"
                        }
                    }
                }
                request.quantity = newQuantity
            }
            listOf(request)
        }
    }

    fun convertProductModelToProductRequest(  productModel: ProductModel, isValidForMarketPlace: Boolean, addQty: Boolean = false, ): ProductRequest {
        val request = ProductRequest(
            productModel.id,
            description = productModel.description,
            price = productModel.price,
            displayType = productModel.displayType,
            substitutionValue = productModel.substitutionValue,
            itemIdList = productModel.substitutionItemList?.map { item ->
                ItemId(item.getItemId().toString(), item.getAlgoType().toString())
            },
            substitutionPreference = if (((productModel.substitutionItemList?.size ?: 0) > 0)) "Substitute With" else productModel.substitutionPreferenceV2?.takeIf {
                it.isNotBlank()
            },

            comment = productModel.comment,
            upc = productModel.upc,
            sellerId = if (isValidForMarketPlace) productModel.seller?.sellerId else null,
            isForMarketPlace = isValidForMarketPlace,
            cartCategory = productModel.cartCategory,
            modifierOptionUPCList = if (Utils.isMtoFFEnabled()) getModifierOptionUpcList(productModel.optionsItem) else null,
            entryId = if (productModel.isMadeToOrderProduct && Utils.isMtoFFEnabled()) {
                // -1 marks an entry id that is not yet set, so one is derived from the product
                // instead.
                if (productModel.entryId != -1) productModel.entryId else productModel.getEntryIdForMtoProduct()
            } else null,
            isMadeToOrderProduct = productModel.isMadeToOrderProduct,
            forWine = productModel.isForWine
        )
        // Without addQty, the quantity is left at its ProductRequest default so callers can set
        // it.
        if (addQty) {
            request.quantity = productModel.qty
        }
        return request
    }

    private fun getProductRequestListForUnavailableItems(
        productModelList: List<ProductModel>, newQuantity: Int, newWeight: Float
    ): List<ProductRequest> {
        return productModelList.filterIsInstance(ProductModel::class.java)
            .filter { (it.price <= 0 || !it.isAvailable) && it.itemType != 3 }
            .map {
                val request = ProductRequest(
                    productId = it.id,
                    description = it.description,
                    price = it.price,
                    displayType = it.displayType,
                    substitutionValue = it.substitutionValue,
                    comment = it.comment,
                    upc = it.upc,
                    cartCategory = it.cartCategory,
                    isForMarketPlace = it.isForMarketPlace,
                    forWine = it.isForWine
                )
                if (it.displayType == 3) {
                    request.selectedWeight = newWeight
                } else {
                    request.quantity = newQuantity
                }
                request
            }
            .toList()
    }

    /**
     * @param productId : Id of the product that needs to be updated
     * @param substitutionPreference : Preference that needs to be updated
     *  @param comments : User comments that needs to be updated
     * */

    fun getProductRequestListForSNS(
        productId: String,
        isFirstTimeSnsSub: Boolean? = null,
        isSnsSub: Boolean? = null,
        unit: String? = null,
        count: Int? = null,
        quantity: Int? = null,
        substitutionPreference: String? = null,
        comments: String? = null
    ): List<ProductRequest> {
        // Always a single request, and null arguments are passed through unchanged.
        return listOf(
            ProductRequest(
                productId = productId,
                substitutionValue = substitutionPreference,
                comment = comments,
                isFirstTimeSnsSub = isFirstTimeSnsSub,
                isSnsSub = isSnsSub,
                unit = unit,
                count = count,
                quantity = quantity
            )
        )
    }

    /**
     * Gets the applied and clipped offers from Cart/Edit orders
     */
    private fun processCartAndEditOrderCoupons(it: DataWrapper<*>) {
        // && binds tighter than ||. A GetCartResponse enters this branch only on success with
        // WYSIWYG enabled, an EditOrder only on success, and a MarketplaceCart whatever the
        // status.
        if (it.status == DataWrapper.STATUS.SUCCESS && it.data is GetCartResponse && (it.data as GetCartResponse).isWYSIWYGEnabled || it.status == DataWrapper.STATUS.SUCCESS && it.data is EditOrder || it.data is MarketplaceCart) {
            if (it.data is GetCartResponse) {
                (it.data as? GetCartResponse)?.cartItemsList?.let { cartItems ->
                    updateAppliedOffers(
                        cartItems,
                        CartCategory.isBannerCartCategory((it.data as? GetCartResponse)?.cartCategory)
                    )
                }
            } else if (it.data is MarketplaceCart) {
                (it.data as? MarketplaceCart)?.marketPlaceCart?.takeIf { carts -> carts.isNotEmpty() }
                    ?.find { carts -> CartCategory.isBannerCartCategory(carts.cartCategory) }
                    ?.cartItemsList?.let { cartItems ->
                        updateAppliedOffers(
                            cartItems, clearOffers = true
                        )
                    }
            }
            if (it.data is EditOrder) {
                (it.data as EditOrder).orderItems?.let { orderItems ->
                    updateAppliedOffers(
                        orderItems, true
                    )
                }
            }
        } else {
            // A successful cart without WYSIWYG resets coupon icon state. Passing an empty list
            // reverts the applied status kept in the repository.
            if (it.status == DataWrapper.STATUS.SUCCESS && (it.data is GetCartResponse || it.data is EditOrder)) { //reset the values used for coupon icon display
                Settings.clearCartBogoUpcsArray()
                offerRepository.revertStatusOfAppliedOffersInUpc(emptyList())
            }
        }
    }

    fun getAppliedOffers(items: List<BaseProduct?>): ArrayList<AppliedOffer> {
        val appliedOffers = ArrayList<AppliedOffer>()

        items.forEach { item ->
            item?.appliedOffers()?.forEach { offer ->
                if (offer.display) { //include offers that has to be displayed
                    // This writes the item UPC onto the offer object itself, not onto a copy.
                    offer.upc = item.upc()
                    appliedOffers.add(offer) //add offer to the list
                }
            }
        }

        return appliedOffers
    }

    // Collects the displayable applied and clipped offers of the items, storing their
    // UPCs and offer ids in Settings.
    fun updateAppliedOffers(
        items: List<BaseProduct?>,
        clearOffers: Boolean = false
    ) {
        val appliedOfferList = ArrayList<AppliedOffer>()
        val clippedOfferList = ArrayList<ClippedOffer>()

        // With clearOffers false, entries are added to what Settings already holds.
        if (clearOffers) {
            Settings.clearOffersForDisplay() //reset the previous values
            Settings.clearCartBogoUpcsArray() //reset the previous values
        }
        items.forEach { item ->
            item?.appliedOffers()?.forEach { offer ->
                val isCmsOffer = offer.source == AppliedOffer.Source.CMS

                /*
                 * CMS applied offers are displayed when their linkpluNumber matches the product's linkplu number
                 * Any offer with display text is displayed
                 * */
                if (offer.display && (isCmsOffer && offer.linkpluNumber != null && item.linkPluNumber() != null && offer.linkpluNumber.equals(
                        item.linkPluNumber(), true
                    ) || !offer.displayOfferTxt.isNullOrBlank())
                ) {
                    offer.upc = item.upc()
                    appliedOfferList.add(offer) //add offer to the list
                    Settings.addOffersForDisplay(
                        offer.upc, offer.offerId
                    ) //add offerid and upc of the products to which offer is applied
                    // Only CMS offers that passed the display check are stored as bogo UPCs,
                    // together with their end date.
                    if (isCmsOffer) {
                        Settings.addCartBogoUpc(
                            item.upc(), offer.endDate
                        ) //add bogo upc of the product and saving endDate
                    }
                }
            }

            item?.clippedOffers()?.forEach { clippedOffer ->
                if (clippedOffer.display && (!(clippedOffer.displayOfferTxt.isNullOrBlank()) || clippedOffer.source == AppliedOffer.Source.CMS) /*Add Item Level clipped offer into list only if that has Text for display or is a CMS offer*/) {
                    clippedOffer.upc = item.upc()

                    Settings.addOffersForDisplay(
                        clippedOffer.upc,
                        clippedOffer.offerId
                    ) //add offerid and upc for display
                    clippedOfferList.add(clippedOffer)
                }
            }
        }

        // Settings was already updated synchronously above. The offer lists are stored later on a
        // new IO scope, applied before clipped, after this function has returned.
        CoroutineScope(
            Dispatchers.IO
        ).launch {
            updateAppliedOffersCoroutine(appliedOfferList)
            addClippedOffers(clippedOfferList)
        }
    }

}
