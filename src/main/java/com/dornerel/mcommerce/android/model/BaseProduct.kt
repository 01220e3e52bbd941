/*
 * Describes a product as a long set of accessor methods, each with a default, so an implementing
 * class overrides only what its data carries. Most accessors default to null, false or zero. Cart
 * quantity, max quantity and the weight accessors read per-product values from Settings keyed by
 * id(). offersSuspend loads offers through OffersDBManager using upc(), the promo text and
 * description, and the result of isBogoAvailable. Several results are derived from other
 * accessors: isBogoAvailable from available(), price() and promoType(), and weightIncrement from
 * selectedWeight() and qty(). Overriding id(), price() or available() therefore changes those
 * results too.
 */
package com.dornerel.mcommerce.android.model

import com.gg.uma.feature.personalization.commons.entities.PersonalizationAdobeMetrics
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.searchentities.EventTracking
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.AEMZoneAnalytics

interface BaseProduct {

    /**
     * Every Settings lookup below (qty, maxQty, maxWeightStepper, selectedWeight, isWeightAdded)
     * is keyed by this value, so an implementor that leaves it null makes those lookups with a
     * null key.
     */
    fun id(): String? = null
    fun name(): String? = null
    fun upc(): String? = null
    fun averageWeight(): String? = null
    /**
     * Reads the cart quantity from Settings rather than from product data; weightIncrement divides
     * by this value.
     */
    fun qty(): Int = Settings.getCartQtyByProductId(id())
    /**
     * Like qty(), reads a stored per-product limit from Settings instead of a product field.
     */
    fun maxQty(): Int = Settings.getMaxQtyByProductId(id())
    fun unitPrice(): Double? = null
    /**
     * Non-null 0.0 by default, which keeps isBogoAvailable false until an implementor overrides
     * price().
     */
    fun price(): Double = 0.0
    fun basePricePer(): Double? = 0.0
    fun previousQty(): Int = 0
    fun status(): String? = null
    fun restricted(): Boolean = false
    fun unavailableReason(): String? = null
    fun available(): Boolean = true
    fun unitQuantity(): String? = null
    fun unitOfMeasure(): String? = null
    fun preparationTime(): String? = null
    fun incrementWeight(): String? = null
    fun maxWeight(): String? = null
    fun minWeight(): String? = null
    fun agreementId(): String? = null
    fun aisleId(): String? = null
    fun aisleLocation(): String? = null
    fun aisleName(): String? = null
    fun aislePositionTxt(): String? = null
    fun comment(): String? = null
    fun departmentName(): String? = null
    fun isCustomizableMtoProduct(): String? = null
    fun isNoSubstitutionChecked(): Boolean = false
    fun isSubstitutionV2PreferenceSet(): Boolean = false
    fun displayEstimateText(): String? = null
    fun displayType(): String? = null
    fun originalPrice(): Double? = 0.0
    fun promoEndDate(): String? = null
    fun fulfillmentEndTime(): String? = null
    fun fulfillmentEndTimeHoliday(): String? = null
    fun fulfillmentEndTimeSaturday(): String? = null
    fun fulfillmentEndTimeSunday(): String? = null
    fun fulfillmentStartTime(): String? = null
    fun fulfillmentStartTimeHoliday(): String? = null
    fun fulfillmentStartTimeSaturday(): String? = null
    fun fulfillmentStartTimeSunday(): String? = null
    fun inStoreShoppingElig(): String? = null
    fun isArProduct(): String? = null
    fun isMarketplaceProduct(): String? = null
    fun substitutionPreferenceV2(): String? = null
    fun isMtoProduct(): String? = null
    fun promoDescription(): String? = null
    fun promoText(): String? = null
    fun promoType(): String? = null
    fun sellByWeight(): String? = null
    fun temperatureFlag(): String? = null
    fun optionsList(): List<OptionsItem>? = null
    fun productTrackingIsDisabled(): Boolean? = null


    fun fixtureXcoordinateNbr(): String? = null
    fun fixtureYcoordinateNbr(): String? = null
    fun serviceDeptNum(): String? = null
    fun shelfName(): String? = null
    fun shelfDimensionDpth(): String? = null
    fun shelfXcoordinateNbr(): String? = null
    fun shelfYcoordinateNbr(): String? = null
    fun displayUnitQuantityText(): String? = null
    fun itemSizeQty(): String? = null
    fun itemPackageQty(): String? = null
    fun itemPackageUOM(): String? = null
    fun productReviewCount(): String? = null

    /**
     * Creates a new OffersDBManager on each call and passes upc(), the isBogoAvailable result,
     * promoText() and promoDescription(); being suspend, it must be called from a coroutine.
     */
    suspend fun offersSuspend() : List<OfferObject> = OffersDBManager().getOffersDetailsSuspend(upc(),isBogoAvailable(),promoText(),promoDescription())
    fun adobeMetrics(): PersonalizationAdobeMetrics? = null
    fun appliedOffers(): List<AppliedOffer>?=  null
    fun snapEligible(): Boolean ?= false
    // "B" and "M" promo types count as BOGO offers
    fun isBogoAvailable(): Boolean = this.available() && this.price() > 0.0 &&
            ((promoType() ?: "").equals(
                "B", true
            ) || (promoType() ?: "").equals("M", true))
    fun eventTracking(): EventTracking?=null
    fun searchTerm(): String?=null
    fun adId(): String?=null
    /**
     * Defaults to -1, not null, so a null check alone won't detect a missing entry.
     */
    fun entryId(): Int?=-1
    fun isItemOutOfStock(): Boolean?=false
    fun isWrapperProduct(): Boolean = false
    fun isSCPflagEnabled(): Boolean ?= false
    fun maxPurchaseQty(): Int?=null
    fun getProp65Warning(): String? =null
    fun isSNSProduct(): Boolean ?= null
    fun snsSub(): SnsSubscription? = null

    fun algoType(): String? = null
    fun bpnId(): String? = null
    fun cfTitle(): String? = null
    fun pageImpressionId(): String? = null
    fun productAvgRating(): String? = null
    fun productRatingBPN(): String? = null
    fun productReviewDisplayEligible(): String? = null
    fun productReviewWriteEligible(): String? = null
    fun aemZoneAnalytics() : AEMZoneAnalytics?=null
    fun featuredProductId() : String?=null
    fun showProp65Icon(): Boolean? = false
    fun showProp65Text(): Boolean? = false
    fun channelInventory(): ChannelInventory? = null
    fun channelEligibility(): ChannelEligibility? = null
    fun clippedOffers():List<ClippedOffer>?=null
    fun netPromotionAmount(): Double = 0.0
    fun netPromotionAmountPer(): Double = 0.0
    fun showApprox(): Boolean = false
    fun sellerName(): String? = null
    fun sponsored(): Boolean = false
    fun sellerId(): String? = null
    fun linkPluNumber(): String? = null
    fun pastPurchased(): Boolean = false
    fun salesRank(): Int = 0
    fun slotXcoordinateNbr(): String? = null
    fun slotYcoordinateNbr(): String? = null
    fun substituteItemList(): List<CartItem>? = null
    fun substitutionValue(): String? = null

    /*Weight Flow Changes*/
    fun minWeightStepper(): Double = 0.0
    fun weightStepper(): Double = 0.0
    /**
     * Converts the stored maximum weight to Double, while minWeightStepper and weightStepper
     * default to 0.0.
     */
    fun maxWeightStepper(): Double = Settings.getMaxWeightByProductId(id()).toDouble()
    fun selectedWeight(): Float? = Settings.getCartWeightByProductId(id())
    /**
     * Reads Settings directly rather than calling selectedWeight(), so overriding selectedWeight()
     * doesn't change this; only a stored weight above zero counts as added.
     */
    fun isWeightAdded(): Boolean = Settings.getCartWeightByProductId(id()) > 0f
    /**
     * Weight per unit: a stored weight of 3.0 with qty() 2 gives 1.5. A null weight gives null,
     * and qty() 0 makes the float division return Infinity or NaN instead of throwing.
     */
    fun weightIncrement(): Double? = selectedWeight()?.div(qty())?.toDouble()
    fun selectedWeightType(): String? = null
}
