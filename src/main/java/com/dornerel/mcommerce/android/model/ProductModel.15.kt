package com.dornerel.mcommerce.android.model

import android.os.Parcelable
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.personalization.commons.entities.SmartProductModel
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.toFloat
import kotlin.jvm.JvmStatic
import kotlinx.parcelize.Parcelize

/**
 * Product model holds a product detail.
 */
@Parcelize
class ProductModel(
    val bpnId: String,
    var isItemOutOfStock: Boolean,
    var isWeightAdded: Boolean,
    var minWeightStepper: Double?,
    var isAddedToProductList: Boolean = false,
    var isMadeToOrderProduct: Boolean,
    var isWrapperProduct: Boolean,
) : BaseUiModel, Parcelable {

    /**
     * PRODUCT_WITH_CHANNEL_AVAILABILITY is also set inside parse when an in-stock item has any
     * available channel, whatever type was passed in.
     */
    enum class ViewType {
        PRODUCT,
        PRODUCT_WITH_CHANNEL_AVAILABILITY,
        CART_ITEM
    }

    companion object {
        @JvmStatic
        fun parse(
            productObject: ProductObject,
            isForMarketPlace: Boolean,
            isForWine: Boolean,
            viewType: ViewType
        ): ProductModel {
            // The MTO result comes from two source fields. It decides how the cart quantity, max
            // quantity and customizable flag are read below.
            val isMto = isMadeToOrderProduct(
                productObject.isMtoProduct,
                productObject.inStoreShoppingEligible
            )
            // A zero quantity is priced as one unit, so the display price is never computed for
            // zero. For example, 0.0 becomes 1.0 and 2.5 stays 2.5. This applies only to pricing,
            // because cartQty below reads the raw quantity.
            val quantity =
                if (productObject.quantity == 0.0.toFloat()) 1.toDouble() else productObject.quantity.toDouble()
            // The price wrapper exists only for an available item with a positive price. A null
            // wrapper forces productPrice to 0.0 and perUnitPrice to null.
            val priceWrapper =
                if (productObject.isUnAvailable == 0 && productObject.price > 0.0) {
                    productObject.displayPriceForQty(quantity)
                } else {
                    null
                }
            // A null end date is passed as an empty string, so the date check always gets a
            // non-null argument.
            val isPromoPricekActiveSoon =
                TimeUtil.checkDateIsFutureDate(productObject.promoEndDate ?: "")

            // Only a case-insensitive "P" counts as this promo type, and a null promoType gives
            // false.
            val promoType =
                (productObject.promoType != null && productObject.promoType.equals(
                    "P",
                    ignoreCase = true
                ))

            val productId = productObject.productId

            // Only one of productPrice and promoPrice carries the promo price. For a "P" promo
            // whose end date is not in the future, it becomes the main price. For a "P" promo
            // still running, it goes into promoPrice and the main price stays the regular one.
            val productPrice = if ((productObject.isUnAvailable == 1)
                || priceWrapper == null) {
                0.0
            } else {
                if (promoType && isPromoPricekActiveSoon.not()) {
                    productObject.promoPrice
                } else {
                    priceWrapper.priceWithoutSymbol
                }
            }

            // Availability and the price wrapper are not checked here, so an unavailable item can
            // still carry a non-zero promoPrice.
            val promoPrice = if (promoType && isPromoPricekActiveSoon) {
                productObject.promoPrice
            } else {
                0.0
            }

            val prodName = productObject.name ?: ""
            val unitQtyTxt = productObject.displayUnitQuantityText ?: ""
            val netPromotionAmount = productObject.netPromotionAmount
            val netPromotionAmountPer = productObject.netPromotionAmountPer
            val displayEstimate = productObject.displayEstimateText
            val hasDisplayEstimate = !displayEstimate.isNullOrEmpty()
            val isFeatured = productObject.isFeatured
            val isRestricted = productObject.isRestricted
            val departmentName = productObject.departmentName
            val productName = productObject.name
            // A blank per-unit price is stored as null, so callers need only a null check.
            var perUnitPrice: String? =
                if (!priceWrapper?.perUnitPrice.isNullOrBlank()) {
                    priceWrapper?.perUnitPrice
                } else {
                    null
                }

            val pricePerUnit = priceWrapper?.pricePerUnitDescription

            val unitOfMeasure = productObject.unitOfMeasure
            val pricePer = productObject.pricePer
            val sellByWeight = productObject.sellByWeight
            val productUpc = productObject.productUpc

            val bpnId = productObject.bpnId
            var imageUrl =
                productObject.getImageUrl(ProductObject.ProductImageDimensions.CARD)

            // Item types 5 and 6 map to 0, and types 2, 3, 4, 7 and 8 map to 3, so type 8 always
            // becomes 3. Any other value, including unknown ones, falls through to 0.
            val itemType = when {
                (listOf(5, 6).contains(productObject.itemType)) -> 0
                (listOf(3, 4, 2, 8, 7).contains(productObject.itemType)) -> 3
                8 == productObject.itemType -> 8
                else -> 0
            }

            val aisleName: String? = productObject.aisleName
            val aisleLocation: String? = productObject.aisleLocation
            val aislePositionTxt: String? = productObject.aislePositionTxt
            val shelfXcoordinateNbr: String? = productObject.shelfXcoordinateNbr
            val shelfYcoordinateNbr: String? = productObject.shelfYcoordinateNbr
            val slotXcoordinateNbr: String? = productObject.slotXcoordinateNbr
            val slotYcoordinateNbr: String? = productObject.slotYcoordinateNbr
            val fixtureXcoordinateNbr: String? = productObject.fixtureXcoordinateNbr
            val fixtureYcoordinateNbr: String? = productObject.fixtureYcoordinateNbr
            val shelfDepth: String? = productObject.shelfDimensionDpth

            val offers = productObject.availableOffers ?: emptyList()

            val isPastPurchased = productObject.isPastPurchased
            val aisleId = productObject.aisleId

            val productModelForAnalytics = ProductModelForAnalytics(
                productObject.pageImpressionId,
                productObject.carouselSection,
                agreementId = productObject.agreementId,
                featuredProductId = productObject.featuredProductId,
                departmentName = productObject.departmentName,
                searchTerm = productObject.searchTerm
            )
            val productModelForView = ProductModelForView()

            // The String? equals extension returns false when promoType is null, so a missing
            // promo type is never treated as bundle or multi.
            val isBundleOrMulti = productObject.promoType.equals("B", ignoreCase = true) ||
                                        productObject.promoType.equals("M", ignoreCase = true)

            // The customizable flag is a string, and only a case-insensitive "true" counts. A null
            // value or any other text leaves the product non-customizable.
            val isCustomizableMto = isMto && productObject.isCustomizable.equals("true", ignoreCase = true)

            // MTO is checked before marketplace, so an MTO marketplace item takes its cart
            // quantity from the MTO lookup. For plain items the Float quantity is truncated, so
            // 2.7 gives 2, and 0 stays 0 here.
            val cartQty = if (isMto) {
                qtyForMtoProduct(
                    productObject.productId.toString(),
                    productObject.quantity.toInt()
                )
            } else {
                if (isForMarketPlace) {
                    Settings.getCartQtyForMKPByProductId(
                        productObject.productId,
                        productObject.sellerId
                    )
                } else {
                    productObject.quantity.toInt()
                }
            }

            // Here marketplace is checked before MTO, the reverse of cartQty. An MTO marketplace
            // item therefore gets its cart quantity from the MTO lookup but its max quantity from
            // the marketplace lookup.
            val maxQty = if (isForMarketPlace) {
                Settings.getMaxQtyForMKPByProductId(productObject.productId, productObject.sellerId)
            } else if (isMto) {
                maxQtyForMtoProduct(productObject.id.toString(), productObject.maxPurchaseQty)
            } else {
                Settings.getMaxQtyByProductId(productObject.productId)
            }

            // Wine items take their stock from the shipping channel inventory.
            val isItemOutOfStock = if (isForWine) {
                productObject.shippingChannelInventory == 0
            } else {
                productObject.isItemOutOfStock
            }

            val channelAvailability = productObject.channelEligibility

            // This only checks that channelInventoryAvailable is non-null, not its value. A false
            // flag still builds a ChannelInventory.
            val channelInventory: ChannelInventory? = productObject.channelInventoryAvailable?.let {
                ChannelInventory(productObject.deliveryChannelInventory,productObject.pickupChannelInventory,productObject.instoreChannelInventory)
            }

            val reviewRating = productObject.productAvgRating
            val reviewDisplayEligible = productObject.productReviewDisplayEligible
            val reviewWriteEligible = productObject.productReviewWriteEligible
            val isMtoProduct =
                productObject.isMtoProduct
            val preparationTime =
                productObject.preparationTime
            val isARProduct =
                productObject.isArProduct

            val smartProductModel = SmartProductModel(
                aemZoneAnalytics = productObject.aemZoneAnalytics
            )

            val weightStepper = productObject.weightStepper
            val weightIncrement = productObject.weightIncrement
            val maxWeightStepper = productObject.maxWeightStepper
            // A missing flag means no weight has been added.
            val isWeightAdded = productObject.isWeightAdded ?: false
            val minWeightStepper = productObject.minWeightStepper
            val promoDescription = productObject.promoDesc
            val promoText = productObject.promoText

            // Null text fields become empty strings, so the model never holds null for these three
            // values.
            val customizableText = productObject.isCustomizable ?: ""
            val inStoreEligibleText = productObject.inStoreShoppingEligible ?: ""
            val unavailableReasonText = productObject.unavailableReason ?: ""

            // A weight from the response wins. The weight stored for this product in Settings is
            // used only when none was sent.
            var selectedWeightValue = productObject.selectedWeight
            if (selectedWeightValue == null) {
                selectedWeightValue = Settings.getCartWeightByProductId(productObject.productId)
            }

            // The default is 0.25. It stays in place when incrementWeight is null or empty, and it
            // is also the fallback handed to toFloat.
            var incrementWeightValue = 0.25f
            if (!productObject.incrementWeight.isNullOrEmpty()) {
                productObject.incrementWeight?.let {
                    incrementWeightValue = it.toFloat(0.25f)
                }
            }

            val maxWeight = productObject.maxWeight
            // A maxWeight that is present is parsed with 10 as the fallback. Only a null maxWeight
            // falls back to the per-product value in Settings.
            var maxWeightValue = if (maxWeight != null) maxWeight.toFloat(10f) else Settings.getMaxWeightByProductId(
                productObject.productId)

            val serviceDeptNum = productObject.serviceDeptNum

            val productModel = ProductModel(
                id = productId, imageUrl = imageUrl, qty = cartQty, maxQty = maxQty,
                price = productPrice,
                name = prodName,
                itemType = itemType,
                substitutionValue = productObject.substitutionValue,
                isFeature = isFeatured,
                previousQty = productObject.previousQuantity.toInt(),
                perUnitPrice = perUnitPrice,
                pricePerUnitDescription = pricePerUnit,
                isPastPurchased = isPastPurchased,
                comment = productObject.comment,
                promoPrice = promoPrice,
                isBundleOrMulti = isBundleOrMulti,
                hasDisplayEstimate = hasDisplayEstimate,
                isRestricted = isRestricted,
                displayUnitQuantityText = unitQtyTxt,
                aisleId = aisleId,
                shelfName = productObject.shelfName,
                unitOfMeasure = unitOfMeasure,
                netPromotionAmount = netPromotionAmount,
                netPromotionAmountPer = netPromotionAmountPer,
                pricePer = pricePer,
                productUpc = productUpc,
                bpnId = bpnId,
                departmentName = departmentName,
                aisleName = aisleName,
                aisleLocation = aisleLocation,
                aislePositionTxt = aislePositionTxt,
                shelfXcoordinateNbr = shelfXcoordinateNbr,
                shelfYcoordinateNbr = shelfYcoordinateNbr,
                slotXcoordinateNbr = slotXcoordinateNbr,
                slotYcoordinateNbr = slotYcoordinateNbr,
                fixtureXcoordinateNbr = fixtureXcoordinateNbr,
                fixtureYcoordinateNbr = fixtureYcoordinateNbr,
                shelfDimensionDpth = shelfDepth,
                displayName = productName,
                offers = offers,
                displayEstimateText = displayEstimate,
                viewType = viewType,
                promoEndDate = productObject.promoEndDate,
                productModelForAnalytics = productModelForAnalytics,
                productModelForView = productModelForView,
                productFacets = ProductFacets(
                    productObject.price,
                    productObject.promoType,
                    productObject.displayType.toString(),
                    productObject.salesRank
                ),
                isItemOutOfStock = isItemOutOfStock,
                ratings = reviewRating,
                productAvgRating = reviewRating,
                isMtoProduct = isMtoProduct,
                preparationTime = preparationTime,
                isARProduct = isARProduct,
                productReviewDisplayEligible = reviewDisplayEligible,
                productReviewWriteEligible = reviewWriteEligible,
                snapEligible = productObject.snapEligible,
                adId = productObject.adId,
                eventTracking = productObject.eventTracking,
                channelEligibility = channelAvailability,
                channelInventory = channelInventory,
                displayType = productObject.displayType,
                sellByWeight = sellByWeight,
                selectedWeight = selectedWeightValue,
                isMarketPlace = isForMarketPlace,
                maxWeight = maxWeightValue,
                incrementWeight = incrementWeightValue,
                weightStepper = weightStepper,
                weightIncrement = weightIncrement,
                maxWeightStepper = maxWeightStepper,
                isWeightAdded = isWeightAdded,
                minWeightStepper = minWeightStepper,
                promoDesc = promoDescription,
                promoText = promoText,
                isCustomizable = customizableText,
                inStoreShoppingEligible = inStoreEligibleText,
                sizeTagUnitOfMeasure = productObject.sizeTagUnitOfMeasure,
                serviceDeptNum = serviceDeptNum,
                temperatureFlag = productObject.temperatureFlag,
                fulfillmentStartTime = productObject.fulfillmentStartTime,
                fulfillmentEndTime = productObject.fulfillmentEndTime,
                fulfillmentStartTimeSaturday = productObject.fulfillmentStartTimeSaturday,
                fulfillmentEndTimeSaturday = productObject.fulfillmentEndTimeSaturday,
                fulfillmentStartTimeSunday = productObject.fulfillmentStartTimeSunday,
                fulfillmentEndTimeSunday = productObject.fulfillmentEndTimeSunday,
                fulfillmentStartTimeHoliday = productObject.fulfillmentStartTimeHoliday,
                fulfillmentEndTimeHoliday = productObject.fulfillmentEndTimeHoliday,
                unavailableReason = unavailableReasonText,
                isMadeToOrderProduct = isMto,
                isCustomizableMtoProduct = isCustomizableMto,
                maxPurchaseQty = productObject.maxPurchaseQty,
                smartProductModel = smartProductModel,
                isProductTrackingDisabled = productObject.isProductTrackingDisabled,
                isWrapperProduct = productObject.isWrapperProduct,
                itemPackageQty = productObject.itemPackageQty,
                itemPackageUOM = productObject.itemPackageUOM,
                itemSizeQty = productObject.itemSizeQty
            )

            // The state fields are seeded after construction, so every observable state starts
            // equal to the values parsed above.
            productModel.qtyState = productModel.qty
            productModel.maxQtyState = productModel.maxQty
            productModel.selectedWeightState = productModel.selectedWeight
            productModel.isAddedToProductListState = productModel.isAddedToProductList
            productModel.offersState = productModel.offers

            // Set the Product View Type
            if ((productModel.isAvailableForPickup || productModel.isAvailableForDelivery || productModel.isAvailableForInStore)
                && !productModel.isItemOutOfStock) {
                productModel.viewType = ViewType.PRODUCT_WITH_CHANNEL_AVAILABILITY
            }
            return productModel
        }
    }
}
