package com.dornerel.mcommerce.android.model

import android.os.Parcelable
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.marketplace.model.MkpCrossSellerSearchProduct
import com.gg.uma.feature.personalization.commons.entities.SmartProductModel
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.marketplace.Seller
import com.dornerel.mcommerce.android.model.searchentities.EventTracking
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.toFloat
import com.dornerel.mcommerce.android.util.toInt
import kotlinx.parcelize.Parcelize

/**
 * Parcelable UI model for one product. parseProduct fills it from a BaseProduct with some
 * fallbacks that differ from these defaults: displayType falls back to 1, incrementWeight to
 * 0.25f, maxWeight to 10.0f, and a null entryId becomes -1.
 */
@Parcelize
data class ProductModel constructor(
    var id: String? = null,
    val status: String? = null,
    var qty: Int = 0,
    var maxQty: Int = Settings.Constants.LOWER_THRESHOLD_PRODUCT_LIMIT,
    var previousQty: Int = 0,
    var price: Double = 0.0,
    val originalPrice: Double? = null,
    var netPromotionAmount: Double = 0.0,
    var netPromotionAmountPer: Double = 0.0,
    val basePricePer: Double? = null,
    val showApprox: Boolean = false,
    val restricted: Boolean = false,
    var substitutionValue: String? = null,
    var comment: String? = null,
    val aisleId: String? = null,
    val shelfName: String? = null,
    var upc: String? = null,
    val bpnId: String? = null,
    var departmentName: String? = null,
    val aisleName: String? = null,
    var aisleLocation: String? = null,
    var aislePositionTxt: String? = null,
    var shelfXcoordinateNbr: String? = null,
    var shelfYcoordinateNbr: String? = null,
    var slotXcoordinateNbr: String? = null,
    var slotYcoordinateNbr: String? = null,
    var fixtureXcoordinateNbr: String? = null,
    var fixtureYcoordinateNbr: String? = null,
    var shelfDimensionDpth: String? = null,
    var displayUnitQuantityText: String? = null,
    var unitOfMeasure: String? = null,
    val name: String? = null,
    var showProp65Text: Boolean? = null,
    var showProp65Icon: Boolean? = null,
    val promoEndDate: String? = null,
    var unitQuantity: String? = "",
    val algoType: String? = null,
    var clippedOffers: List<ClippedOffer>? = null,
    var appliedOffers: List<AppliedOffer>? = null,
    var displayEstimateText: String? = null,
    var linkPluNumber: String? = null,
    var isItemOutOfStock: Boolean = false,
    var channelInventory: ChannelInventory? = null,
    var productAvgRating: String? = null,
    var productRatingBPN: String? = null,
    var productReviewCount: String? = null,
    var isMtoProduct: String? = null,
    var preparationTime: String? = null,
    var isArProduct: String? = null,
    /**
     * [snsSub] Holds the instance of subscription daata of subscription and save product
     * default is null
     */
    var snsSub: SnsSubscription? = null,
    /**
     * [isSNSProduct] Holds the boolean data to figure out product is subscription eligible or not
     * default is null
     */
    var isSNSProduct: Boolean? = null,
    var productReviewDisplayEligible: String? = null,
    var productReviewWriteEligible: String? = null,
    var snapEligible: Boolean = false,
    var isSubstitutionV2PreferenceSet: Boolean = false,
    var substitutionPreferenceV2: String? = null,
    var adId: String? = null,
    var eventTracking: EventTracking? = null,
    var selectedWeightType: String? = null,
    var displayType: Int = 0,
    val sellByWeight: String? = "",
    var selectedWeight: Float = 0.0f,
    var incrementWeight: Float = Settings.Constants.MIN_INCREMENT_VALUE,
    var maxWeight: Float = Settings.Constants.MAX_WEIGHT,
    var weightStepper: Double? = null,
    var weightIncrement: Double? = Settings.Constants.MIN_INCREMENT_VALUE_DOUBLE,
    var maxWeightStepper: Double? = null,
    var isWeightAdded: Boolean = false,
    var minWeightStepper: Double? = null,
    var isAddedToProductList: Boolean = false,
    var promoDescription: String? = null,
    var promoText: String? = null,
    var cfTitle: String? = null,
    var inStoreShoppingElig: String? = null,
    var serviceDeptNum: String? = null,
    var temperatureFlag: String? = null,
    var fulfillmentStartTime: String? = null,
    var fulfillmentEndTime: String? = null,
    var fulfillmentStartTimeSaturday: String? = null,
    var fulfillmentEndTimeSaturday: String? = null,
    var fulfillmentStartTimeSunday: String? = null,
    var fulfillmentEndTimeSunday: String? = null,
    var fulfillmentStartTimeHoliday: String? = null,
    var fulfillmentEndTimeHoliday: String? = null,
    var unavailableReason: String? = null,
    var isMadeToOrderProduct: Boolean = false,
    var maxPurchaseQty:  Int? = null,
    var entryId: Int = -1,
    var productTrackingIsDisabled: Boolean? = false,
    var isWrapperProduct: Boolean = false,
    var itemPackageQty: String? = null,
    var itemPackageUOM: String? = null,
    var itemSizeQty: String? = null
) : BaseUiModel, Parcelable {

    // Chosen by callers of parseProduct, then possibly replaced when channel availability is
    // known.
    enum class ViewType {
        PRODUCT, // Original Product view
        PRODUCT_WITH_CHANNEL_AVAILABILITY, // Product view that correctly displays channel availability (pickup,delivery,inStore).
        CART_ITEM // Product view for cart items.
    }

    // The factory here is @JvmStatic so Java callers can reach it without the Companion qualifier.
    companion object {

        /**
         * Builds a ProductModel from a BaseProduct, then applies its quantity, weight, offer and availability state
         */
        @JvmStatic
        fun parseProduct(
            productObject: BaseProduct, isForMarketplace: Boolean, isForWine: Boolean, isForDeli: Boolean, isFromCartApi: Boolean,
            mkpCrossSellerProduct: MkpCrossSellerSearchProduct? = null, isUnifiedSearch: Boolean = false, viewType: ViewType,
            isFromSubstitutionPage: ((ProductModel) -> Unit?)? = null): ProductModel {
            // Made-to-order status depends on both the MTO flag and in-store shopping eligibility.
            // It resets quantity to 0 and picks the MTO quantity limit for non-cart results.
            val isMakeToOrderProduct = productObject.isMtoProduct().isMadeToOrderProduct(productObject.inStoreShoppingElig())

            // A quantity of 0 is priced as 1, so items not yet in the cart still get a unit price.
            // For example, 0 gives 1.0 and 3 gives 3.0.
            val qtyWhileParsing: Double          =  if (productObject.qty() == 0) 1.0 else productObject.qty().toDouble()

            // Pricing only runs for available items with a positive price. Otherwise priceWrapper
            // is null, price becomes 0.0, isOnSale is false, and no offers are attached.
            val shouldComputeProductsPrice: Boolean = productObject.available() && productObject.price() > 0.0
            val priceWrapper: PriceWrapper?  = if (shouldComputeProductsPrice) {
                getPriceWrapper(productObject, qtyWhileParsing)
            } else {
                // A null wrapper also leaves perUnitPrice and pricePerUnitText null.
                null
            }
            // A null end date is passed as an empty string.
            val isPromoValid = TimeUtil.checkDateIsFutureDate(productObject.promoEndDate().orEmpty())

            // This is a case-insensitive match on promo type "P", and a null type gives false.
            // With isPromoValid it decides two things: an unexpired "P" promo keeps originalPrice,
            // and any other case sets originalPrice to 0.0 rather than null.
            val isSubValid = productObject.promoType()?.equals("P", true) == true

            // Branch order matters. Made-to-order wins over marketplace, and both win over an
            // explicit maxPurchaseQty. Cart API results skip the first two branches and take the
            // server's limit or maxQty.
            val maxQuantityLimit: Int = when {
                // The MTO limit is looked up by the product id rendered as a string, together with
                // maxPurchaseQty.
                isMakeToOrderProduct && !isFromCartApi -> {
                    maxQtyForMtoProduct("${productObject.id()}",productObject.maxPurchaseQty())
                }

                // The marketplace limit is keyed by both product id and seller id, because the
                // same product can come from several sellers.
                isForMarketplace && !isFromCartApi -> {
                    Settings.getMaxQtyForMKPByProductId(productObject.id(), productObject.sellerId())
                }
                productObject.maxPurchaseQty() != null -> {
                   // maxPurchaseQty is read a second time here, and 0 is the fallback for a null
                   // result.
                   productObject.maxPurchaseQty()?.toInt() ?: 0
                }

                else -> {
                  // This default applies when no MTO, marketplace or explicit purchase limit
                  // applies.
                  productObject.maxQty()
                }
            }

            // Outside cart API results, made-to-order items start at quantity 0. Wine and
            // marketplace items take the cart quantity stored in Settings, and marketplace looks
            // it up by id and seller. Otherwise the server quantity is used.
            return ProductModel(
                id = productObject.id(),
                status = productObject.status(),
                imgUrl = (if (setOf(ViewType.CART_ITEM).contains(viewType)) ProductImageDimension.CART else ProductImageDimension.CARD).getImageUrl(productObject.id()),
                qty = if (isMakeToOrderProduct && !isFromCartApi) 0
                else if (isForWine && !isFromCartApi) Settings.getCartQtyForWineByProductId(productObject.id())
                else if (isForMarketplace && !isFromCartApi) Settings.getCartQtyForMKPByProductId(
                    productObject.id(),
                    productObject.sellerId()
                ) else productObject.qty(),
                maxQty = maxQuantityLimit ,
                previousQty = productObject.previousQty(),
                price = if (productObject.available() && priceWrapper != null) {
                    // An expired "P" promo falls back to the original price
                    if (isSubValid && !isPromoValid) productObject.originalPrice() ?: 0.0 else priceWrapper.priceWithoutSymbol
                } else {
                    // Unavailable or unpriced items show 0.0.
                    0.0
                },
                originalPrice = if (isSubValid && isPromoValid) productObject.originalPrice() else 0.0,
                displayUnitQuantityText = productObject.displayUnitQuantityText().orEmpty(),
                netPromotionAmount = productObject.netPromotionAmount(),
                netPromotionAmountPer = productObject.netPromotionAmountPer(),
                basePricePer = productObject.basePricePer(),
                showApprox = productObject.showApprox(),
                restricted = productObject.restricted(),
                name = productObject.name().orEmpty(),
                substitutionValue = productObject.substitutionValue(),
                perUnitPrice = if (priceWrapper?.perUnitPrice?.isNotBlank() == true) priceWrapper.perUnitPrice else null,
                algoType = productObject.algoType(),
                isNoSubstitutionChecked = productObject.isNoSubstitutionChecked(),
                comment = productObject.comment(),
                unitQuantity = productObject.unitQuantity(),
                unitOfMeasure = productObject.unitOfMeasure(),
                productName = productObject.name(),
                unitPrice = productObject.unitPrice(),
                pricePerUnitText = priceWrapper?.pricePerUnitDescription,
                upc = productObject.upc(),
                bpnId = productObject.bpnId(),
                layoutType = if (setOf(ViewType.CART_ITEM).contains(viewType)) 1 else 0,
                sponsored = productObject.sponsored(),
                departmentName = productObject.departmentName(),
                pastPurchased = productObject.pastPurchased(),
                aisleName = productObject.aisleName(),
                productForAnalytics = ProductModelForAnalytics(
                    pageImpressionID = productObject.pageImpressionId(),
                    agreementId = productObject.agreementId(),
                    featureProductId = productObject.featuredProductId(),
                    deptName = productObject.departmentName(),
                    searchTerm = productObject.searchTerm()
                ),
                productForView = ProductModelForView(),
                aisleId = productObject.aisleId(),
                aislePositionTxt = productObject.aislePositionTxt(),
                shelfName = productObject.shelfName(),
                aisleLocation = productObject.aisleLocation(),
                shelfXcoordinateNbr = productObject.shelfXcoordinateNbr(),
                shelfYcoordinateNbr = productObject.shelfYcoordinateNbr(),
                slotXcoordinateNbr = productObject.slotXcoordinateNbr(),
                slotYcoordinateNbr = productObject.slotYcoordinateNbr(),
                fixtureXcoordinateNbr = productObject.fixtureXcoordinateNbr(),
                fixtureYcoordinateNbr = productObject.fixtureYcoordinateNbr(),
                shelfDimensionDpth = productObject.shelfDimensionDpth(),
                isOnSale = if (shouldComputeProductsPrice) {
                    // Promo types "B" and "M" (case-insensitive) mark the item as on sale, but
                    // only when pricing ran.
                    productObject.promoType()?.equals("B", true) == true || productObject.promoType()
                        ?.equals("M", true) == true
                } else {
                    // An unpriced item is never shown as on sale.
                    false
                },
                isMadeToOrder = isMakeToOrderProduct && productObject.isCustomizableMtoProduct()
                    .equals("true", true),
                showProp65Text = productObject.showProp65Text(),
                showProp65Icon = productObject.showProp65Icon(),
                viewType = viewType,
                promoEndDate = productObject.promoEndDate(),
                clippedOffers = productObject.clippedOffers(),
                appliedOffers = productObject.appliedOffers(),
                displayEstimateText = productObject.displayEstimateText(),
                linkPluNumber = productObject.linkPluNumber(),
                productFacets = ProductFacets(
                    price = productObject.price(),
                    promoType = productObject.promoType(),
                    displayType = productObject.displayType(),
                    salesRank = productObject.salesRank()
                ),
                isItemOutOfStock = productObject.isItemOutOfStock() == true,
                isAvailable = productObject.available(),
                snapEligible = productObject.snapEligible() ?: false,
                channelEligibility = getChannelEligibility(productObject) ,
                channelInventory = productObject.channelInventory(),
                productAvgRating = productObject.productAvgRating(),
                productRatingBPN = productObject.productRatingBPN(),
                productReviewCount = productObject.productReviewCount(),
                isMtoProduct = productObject.isMtoProduct(),
                preparationTime = productObject.preparationTime(),
                isArProduct = productObject.isArProduct(),
                snsSub = productObject.snsSub(),
                isSNSProduct = productObject.isSNSProduct(),
                productReviewDisplayEligible = productObject.productReviewDisplayEligible(),
                productReviewWriteEligible = productObject.productReviewWriteEligible(),
                prop65Warning = productObject.getProp65Warning(),
                isSubstitutionV2PreferenceSet = productObject.isSubstitutionV2PreferenceSet(),
                substitutionPreferenceV2 = productObject.substitutionPreferenceV2().orEmpty(),
                substituteItemList = productObject.substituteItemList(),
                adId = productObject.adId(),
                eventTracking = productObject.eventTracking(),
                isOptInProduct = productObject.isSCPflagEnabled() ?: false,
                selectedWeightType = productObject.selectedWeightType(),
                displayType = if(productObject.displayType() != null) productObject.displayType().orEmpty().toInt(1) else 1,
                sellByWeight = productObject.sellByWeight(),
                selectedWeight = productObject.selectedWeight() ?: 0.0f,
                incrementWeight =  if (productObject.incrementWeight().isNullOrEmpty().not()) productObject.incrementWeight().orEmpty().toFloat(0.25f) else 0.25f,
                maxWeight = if(productObject.maxWeight() != null) productObject.maxWeight().orEmpty().toFloat(10.0f) else 10.0f,
                isMarketPlaceProduct = productObject.isMarketplaceProduct().equals("Y", ignoreCase = true),
                seller = if (productObject.sellerId() != null && productObject.sellerName() != null) Seller(productObject.sellerId(), productObject.sellerName()) else null,
                fromSearchResponse = isForMarketplace,
                isForWine = isForWine,
                weightStepper = productObject.weightStepper(),
                weightIncrement = productObject.weightIncrement(),
                maxWeightStepper = productObject.maxWeightStepper(),
                isWeightAdded = productObject.isWeightAdded(),
                minWeightStepper = productObject.minWeightStepper(),
                promoDescription = productObject.promoDescription(),
                promoText = productObject.promoText(),
                cfTitle = productObject.cfTitle(),
                supportsMadeToOrder = productObject.isCustomizableMtoProduct(),
                inStoreShoppingElig = productObject.inStoreShoppingElig(),
                serviceDeptNum = productObject.serviceDeptNum(),
                temperatureFlag = productObject.temperatureFlag(),
                unavailableReason = productObject.unavailableReason(),
                fulfillmentStartTime = productObject.fulfillmentStartTime(),
                fulfillmentEndTime = productObject.fulfillmentEndTime(),
                fulfillmentStartTimeSaturday = productObject.fulfillmentStartTimeSaturday(),
                fulfillmentEndTimeSaturday = productObject.fulfillmentEndTimeSaturday(),
                fulfillmentStartTimeSunday = productObject.fulfillmentStartTimeSunday(),
                fulfillmentEndTimeSunday = productObject.fulfillmentEndTimeSunday(),
                fulfillmentStartTimeHoliday = productObject.fulfillmentStartTimeHoliday(),
                fulfillmentEndTimeHoliday = productObject.fulfillmentEndTimeHoliday(),
                isMadeToOrderProduct = isForDeli || isMakeToOrderProduct,
                maxPurchaseQty = productObject.maxPurchaseQty(),
                optionsList = productObject.optionsList(),
                entryId = productObject.entryId() ?: -1,
                itemComment = productObject.comment(),
                productCarouselAnalytics = SmartProductModel(analytics = productObject.aemZoneAnalytics()?.productCarouselString(), adobeMetrics = productObject.adobeMetrics()),
                marketPlaceFacetValues =  mkpCrossSellerProduct,
                isUnifiedSearch = isUnifiedSearch,
                productTrackingIsDisabled = productObject.productTrackingIsDisabled(),
                isWrapperProduct = productObject.isWrapperProduct(),
                itemName = productObject.name().orEmpty(),
                itemPackageQty = productObject.itemPackageQty(),
                itemPackageUOM = productObject.itemPackageUOM(),
                itemSizeQty = productObject.itemSizeQty(),
                itemUnitOfMeasure = productObject.unitOfMeasure()
            ).also {
                // The parsed quantity, max quantity, selected weight and product-list flag are
                // passed to their state setters, so they start from the same values as the fields.
                it.setQtyState(it.qty)
                it.setMaxQtyState(it.maxQty)
                it.setSelectedWeightState(it.selectedWeight)
                it.setAddedToProductListState(it.isAddedToProductList)
                if (shouldComputeProductsPrice) {
                    // Search-style results get offers from setOffersValues. Cart API results build
                    // them from the response itself: clipped offers first, then applied offers,
                    // then a BOGO offer when flagged.
                    if (!isFromCartApi) setOffersValues(it, productObject)
                    else {
                        it.offers = arrayListOf<OfferObject>().apply {
                            // promoText is passed as the offer description and promoDescription as
                            // the pop-up detail.
                            val promotionDescription = it.promoText
                            val promotionPopUpDetail = it.promoDescription
                            // A null clipped or applied list adds nothing.
                            addAll(productObject.clippedOffers()?.map { clippedOfferFromCart ->
                                clippedOfferFromCart.mapToOfferObject(
                                    false, promotionDescription, promotionPopUpDetail
                                )
                            }.orEmpty())
                            addAll(productObject.appliedOffers()?.map { appliedOfferFromCart ->
                                appliedOfferFromCart.mapToOfferObject(
                                    false, promotionDescription, promotionPopUpDetail
                                )
                            }.orEmpty())
                            // A null upc is passed to createOfferForBogo as an empty string.
                            if (productObject.isBogoAvailable()) {
                                add(
                                    OffersDBManager.createOfferForBogo(
                                        productObject.upc().orEmpty(),
                                        promotionDescription, promotionPopUpDetail
                                    )
                                )
                            }
                        }
                        // Offer state is set here only on the cart branch.
                        it.setOffersState(it.offers)
                    }
                }
                // Any available channel switches the view type to
                // PRODUCT_WITH_CHANNEL_AVAILABILITY, unless the item is out of stock. This
                // overrides the caller's viewType, including CART_ITEM. imgUrl and layoutType were
                // already chosen from the caller's value, so they keep the cart image and layout
                // 1.
                if (it.isAvailableForPickup() || it.isAvailableForDelivery() || it.isAvailableForInStore()) {
                    if (!it.isItemOutOfStock)  it.viewType = ViewType.PRODUCT_WITH_CHANNEL_AVAILABILITY
                }
                // This is set after construction because it is not a constructor parameter.
                it.isFromCartResponseApi = isFromCartApi
                // Hyphens in the description become spaces, so "low-fat milk" becomes "low fat
                // milk". A null or empty description is stored as "".
                it.setProductDescription(if (it.description.isNullOrEmpty().not()) "${it.description?.replace("-", " ")}" else "")
                // The substitution callback runs last, so it sees the final view type, offers and
                // description.
                isFromSubstitutionPage?.invoke(it)
            }
        }
    }
}
