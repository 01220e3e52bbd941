package com.dornerel.mcommerce.android.model

import android.os.Parcelable
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.marketplace.model.MkpCrossSellerSearchProduct
import com.gg.uma.feature.personalization.commons.entities.SmartProductModel
import com.dornerel.mcommerce.android.model.marketplace.Seller
import com.dornerel.mcommerce.android.model.searchentities.EventTracking

/**
 * Holds both catalog data (price, UPC, aisle, offers) and per-screen state (selection, focus,
 * expansion, product-list flags) in one mutable object, and equality covers both kinds.
 */
class ProductModel : BaseUiModel, Parcelable {
    private var id: String? = null

    private val status: String? = null

    private val imageUrl: String? = null

    /**
     * This field takes part in equals, so changing it makes the model differ from any earlier
     * copy.
     */
    var qty = 0

    var maxQty = 0

    var previousQty = 0

    private var price = 0.0

    private val originalPrice: Double? = null

    private val priceUnit: String? = null

    private var netPromotionAmount = 0.0

    private var netPromotionAmountPer = 0.0

    private val pricePer: Double? = null

    private val basePricePer: Double? = null

    private val showApprox: Boolean = false

    private val restricted: Boolean = false

    var description: String? = null

    var substitutionValue: String? = null

    private var noSubstitutionChecked: Boolean = false

    var comment: String? = null

    private val weightString: String? = null

    private val weightDescription: String? = null

    private val showSponsored: Boolean = false

    var showBuyItAgain: Boolean = false

    private val bogoAvailable: Boolean = false

    private val aisleId: String? = null

    private val shelfName: String? = null

    var offers: MutableList<OfferObject>? = null

    var upc: String? = null

    val bpnId: String? = null

    var itemType: Int = 0

    var departmentName: String? = null

    private val aisleName: String? = null

    var aisleLocation: String? = null

    var aislePositionTxt: String? = null

    private var shelfXcoordinateNbr: String? = null

    private var shelfYcoordinateNbr: String? = null

    private var slotXcoordinateNbr: String? = null

    private var slotYcoordinateNbr: String? = null

    private var fixtureXcoordinateNbr: String? = null

    private var fixtureYcoordinateNbr: String? = null

    private var shelfDimensionDpth: String? = null

    var displayUnitQuantityText: String? = null

    var unitOfMeasure: String? = null

    private val name: String? = null

    var showDivider: Boolean = false

    /**
     * Null means unset and is treated as different from false in equals.
     */
    var showProp65Text: Boolean? = null

    var showProp65Icon: Boolean? = null

    var viewType: ViewType? = null

    var preferenceViewExpanded: Boolean = false

    val promoEndDate: String? = null

    var unitQuantity: String? = null

    var isItemAdded: Boolean = false

    val algoType: String? = null

    var productModelForAnalytics: ProductModelForAnalytics? = null
    val productModelForView: ProductModelForView? = null
    var clippedOffers: MutableList<ClippedOffer?>? = null
    var appliedOffers: MutableList<AppliedOffer?>? = null
    var displayEstimateText: String? = null
    var linkPluNumber: String? = null
    var facets: ProductFacets? = null
    var isItemOutOfStock: Boolean = false
    var productIdList: MutableList<String>? = null
    var subheader: String? = null

    var itemAvailabilityEnabledForCart: Boolean = false

    var isAvailable: Boolean = false

    var channelEligibility: Int = 0

    var channelInventory: ChannelInventory? = null

    var productAvgRating: String? = null

    var productRatingBPN: String? = null

    var productReviewCount: String? = null

    var isMtoProduct: String? = null

    var preparationTime: String? = null

    var isArProduct: String? = null

    var snsSub: SnsSubscription? = null

    var isSNSProduct: Boolean? = null

    var productReviewDisplayEligible: String? = null

    var productReviewWriteEligible: String? = null
    var productCount: Int = 0

    var prop65WarningText: String? = null

    var isLastUnavailableItem: Boolean = false

    var snapEligible: Boolean = false
    var isSubstitutionV2PreferenceSet: Boolean = false

    var substitutionPreferenceV2: String? = null
    var substitutionItemList: MutableList<CartItem>? = null

    var adaFocusViewId: Int? = null

    var adaFocusRequire: Boolean? = null

    var adaFocusPosition: Int? = null

    var isItemSelected: Boolean = false

    var isItemAddedFromSearch: Boolean = false

    var adId: String? = null

    var eventTracking: EventTracking? = null

    var cartProductId: String? = null

    var uiType: Int = 0

    var isSCPEnabled: Boolean = false

    var isAutoSelected: Boolean = false

    var isBasketExpanded: Boolean = false
    var selectedWeightType: String? = null

    var displayType: Int = 0

    private val sellByWeight: String? = null

    var selectedWeight: Float = 0f

    private var incrementWeight: Float = 0f

    private var maxWeight: Float = 0f

    var seller: Seller? = null
    var isForMarketPlace: Boolean = false
    var isForWine: Boolean = false
    /**
     * Null means no stepper value. In equals it is never the same as 0.0.
     */
    var weightStepper: Double? = null
    var weightIncrement: Double? = null
    var maxWeightStepper: Double? = null
    var isWeightAdded: Boolean = false
    var minWeightStepper: Double? = null

    var showAddButton: Boolean = false

    //ProductListContext
    var isAddedToProductList: Boolean = false
    var isItemDeletedFromList: Boolean = false

    var quantityAddedInProductList: Int = 0

    var selectedWeightInProductList: Float = 0f

    var maxWeightForProductList: Float = 0f

    var weightIncrementForProductList: Double = 0.0
    var isFromBuyItAgain: Boolean = false
    var cartCategory: String? = null
    var isBrPathWay: Boolean = false
    var promoDescription: String? = null
    var promoText: String? = null
    var cfTitle: String? = null
    var isCustomizable: String? = null
    var inStoreShoppingElig: String? = null
    var serviceDeptNum: String? = null
    var temperatureFlag: String? = null
    var fulfillmentStartTime: String? = null
    var fulfillmentEndTime: String? = null
    var fulfillmentStartTimeSaturday: String? = null
    var fulfillmentEndTimeSaturday: String? = null
    var fulfillmentStartTimeSunday: String? = null
    var fulfillmentEndTimeSunday: String? = null
    var fulfillmentStartTimeHoliday: String? = null
    var fulfillmentEndTimeHoliday: String? = null
    var unavailableReason: String? = null
    var optionsItem: MutableList<OptionsItem>? = null
    var isMadeToOrderProduct: Boolean = false
    var isMtoCustomizeProduct: Boolean = false
    /**
     * Kept nullable so that an absent limit is distinct from 0, and equals keeps that distinction.
     */
    var maxPurchaseQty: Int? = null
    var entryId: Int = 0
    var comments: String? = null
    var smartProductModel: SmartProductModel? = null
    var mkpCrossSellerProduct: MkpCrossSellerSearchProduct? = null
    var hasWeeklyAdToCartEligibleOffers: Boolean = false
    var isApplicableForFeaturedItems: Boolean? = null

    var displaySubscribeAndSaveLink: Boolean = false
    var isMkpItem: Boolean = false

    /**
     * Two models are equal only when every field listed here matches, so any change to quantity,
     * selection or other per-view state makes a copy unequal. A new field is ignored by equality
     * until a line for it is added here. The first mismatch returns false, so the order of the
     * checks affects only cost, never the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // ProductModel is not declared open, so no subclass exists, and this check accepts only
        // instances of exactly this class.
        if (other !is ProductModel) return false
        // The identifier is compared first; when it differs, the remaining checks are skipped.
        if (id != other.id) return false
        if (status != other.status) return false
        if (imageUrl != other.imageUrl) return false
        // The quantity fields take part in equality, so changing any of them makes the model
        // differ from a stored copy.
        if (qty != other.qty) return false
        if (maxQty != other.maxQty) return false
        if (previousQty != other.previousQty) return false
        // compareTo on a primitive Double uses total ordering rather than IEEE ==. Two NaN prices
        // count as equal, while 0.0 and -0.0 count as different.
        if (price.compareTo(other.price) != 0) return false
        // Casting to Any? makes the comparison go through the boxed Double's equals(). That
        // matches the compareTo rule on the primitive fields: NaN equals NaN, and 0.0 differs from
        // -0.0. A plain != on Double? would use IEEE semantics instead. Null equals only null.
        if (originalPrice as Any? != other.originalPrice as Any?) return false
        if (priceUnit != other.priceUnit) return false
        // This uses the same total ordering as price, so a promotion amount of -0.0 is not equal
        // to 0.0.
        if (netPromotionAmount.compareTo(other.netPromotionAmount) != 0) return false
        if (netPromotionAmountPer.compareTo(other.netPromotionAmountPer) != 0) return false
        // The same boxed comparison as originalPrice. Every nullable Double field here needs the
        // cast to keep NaN and signed-zero handling consistent with the primitive fields.
        if (pricePer as Any? != other.pricePer as Any?) return false
        if (basePricePer as Any? != other.basePricePer as Any?) return false
        if (showApprox != other.showApprox) return false
        if (restricted != other.restricted) return false
        if (description != other.description) return false
        if (substitutionValue != other.substitutionValue) return false
        if (noSubstitutionChecked != other.noSubstitutionChecked) return false
        if (comment != other.comment) return false
        if (weightString != other.weightString) return false
        if (weightDescription != other.weightDescription) return false
        if (showSponsored != other.showSponsored) return false
        if (showBuyItAgain != other.showBuyItAgain) return false
        if (bogoAvailable != other.bogoAvailable) return false
        if (aisleId != other.aisleId) return false
        if (shelfName != other.shelfName) return false
        // List fields compare element by element in order. A null list and an empty list are not
        // equal, and the same offers in a different order make the models unequal.
        if (offers != other.offers) return false
        if (upc != other.upc) return false
        if (bpnId != other.bpnId) return false
        if (itemType != other.itemType) return false
        if (departmentName != other.departmentName) return false
        if (aisleName != other.aisleName) return false
        if (aisleLocation != other.aisleLocation) return false
        if (aislePositionTxt != other.aislePositionTxt) return false
        if (shelfXcoordinateNbr != other.shelfXcoordinateNbr) return false
        if (shelfYcoordinateNbr != other.shelfYcoordinateNbr) return false
        if (slotXcoordinateNbr != other.slotXcoordinateNbr) return false
        if (slotYcoordinateNbr != other.slotYcoordinateNbr) return false
        if (fixtureXcoordinateNbr != other.fixtureXcoordinateNbr) return false
        if (fixtureYcoordinateNbr != other.fixtureYcoordinateNbr) return false
        if (shelfDimensionDpth != other.shelfDimensionDpth) return false
        if (displayUnitQuantityText != other.displayUnitQuantityText) return false
        if (unitOfMeasure != other.unitOfMeasure) return false
        if (name != other.name) return false
        if (showDivider != other.showDivider) return false
        // These flags are tri-state. Null is distinct from false, so an unset flag and an explicit
        // false make the models unequal.
        if (showProp65Text != other.showProp65Text) return false
        if (showProp65Icon != other.showProp65Icon) return false
        if (viewType != other.viewType) return false
        if (preferenceViewExpanded != other.preferenceViewExpanded) return false
        if (promoEndDate != other.promoEndDate) return false
        if (unitQuantity != other.unitQuantity) return false
        if (isItemAdded != other.isItemAdded) return false
        if (algoType != other.algoType) return false
        if (productModelForAnalytics != other.productModelForAnalytics) return false
        if (productModelForView != other.productModelForView) return false
        if (clippedOffers != other.clippedOffers) return false
        if (appliedOffers != other.appliedOffers) return false
        if (displayEstimateText != other.displayEstimateText) return false
        if (linkPluNumber != other.linkPluNumber) return false
        if (facets != other.facets) return false
        if (isItemOutOfStock != other.isItemOutOfStock) return false
        // Identifier order matters: the same IDs in a different order are not equal.
        if (productIdList != other.productIdList) return false
        if (subheader != other.subheader) return false
        if (itemAvailabilityEnabledForCart != other.itemAvailabilityEnabledForCart) return false
        if (isAvailable != other.isAvailable) return false
        if (channelEligibility != other.channelEligibility) return false
        if (channelInventory != other.channelInventory) return false
        if (productAvgRating != other.productAvgRating) return false
        if (productRatingBPN != other.productRatingBPN) return false
        if (productReviewCount != other.productReviewCount) return false
        // Flags held as strings compare case-sensitively, so "true" and "TRUE" are not equal.
        if (isMtoProduct != other.isMtoProduct) return false
        if (preparationTime != other.preparationTime) return false
        if (isArProduct != other.isArProduct) return false
        if (snsSub != other.snsSub) return false
        if (isSNSProduct != other.isSNSProduct) return false
        if (productReviewDisplayEligible != other.productReviewDisplayEligible) return false
        if (productReviewWriteEligible != other.productReviewWriteEligible) return false
        if (productCount != other.productCount) return false
        if (prop65WarningText != other.prop65WarningText) return false
        if (isLastUnavailableItem != other.isLastUnavailableItem) return false
        if (snapEligible != other.snapEligible) return false
        if (isSubstitutionV2PreferenceSet != other.isSubstitutionV2PreferenceSet) return false
        if (substitutionPreferenceV2 != other.substitutionPreferenceV2) return false
        if (substitutionItemList != other.substitutionItemList) return false
        // Accessibility focus state is part of equality, so moving focus alone makes two otherwise
        // identical models unequal.
        if (adaFocusViewId != other.adaFocusViewId) return false
        if (adaFocusRequire != other.adaFocusRequire) return false
        if (adaFocusPosition != other.adaFocusPosition) return false
        if (isItemSelected != other.isItemSelected) return false
        if (isItemAddedFromSearch != other.isItemAddedFromSearch) return false
        if (adId != other.adId) return false
        if (eventTracking != other.eventTracking) return false
        if (cartProductId != other.cartProductId) return false
        if (uiType != other.uiType) return false
        if (isSCPEnabled != other.isSCPEnabled) return false
        if (isAutoSelected != other.isAutoSelected) return false
        if (isBasketExpanded != other.isBasketExpanded) return false
        if (selectedWeightType != other.selectedWeightType) return false
        if (displayType != other.displayType) return false
        if (sellByWeight != other.sellByWeight) return false
        // Float.compareTo follows the same total ordering: NaN equals NaN, and 0f differs from
        // -0f.
        if (selectedWeight.compareTo(other.selectedWeight) != 0) return false
        if (incrementWeight.compareTo(other.incrementWeight) != 0) return false
        if (maxWeight.compareTo(other.maxWeight) != 0) return false
        if (seller != other.seller) return false
        if (isForMarketPlace != other.isForMarketPlace) return false
        if (isForWine != other.isForWine) return false
        // The weight stepper fields are nullable Doubles and use the boxed comparison. Null
        // stepper values match only other nulls, never 0.0.
        if (weightStepper as Any? != other.weightStepper as Any?) return false
        if (weightIncrement as Any? != other.weightIncrement as Any?) return false
        if (maxWeightStepper as Any? != other.maxWeightStepper as Any?) return false
        if (isWeightAdded != other.isWeightAdded) return false
        if (minWeightStepper as Any? != other.minWeightStepper as Any?) return false
        if (showAddButton != other.showAddButton) return false
        if (isAddedToProductList != other.isAddedToProductList) return false
        if (isItemDeletedFromList != other.isItemDeletedFromList) return false
        if (quantityAddedInProductList != other.quantityAddedInProductList) return false
        // Product-list weights are compared with total ordering, so a list weight that is NaN
        // still matches another NaN.
        if (selectedWeightInProductList.compareTo(other.selectedWeightInProductList) != 0) return false
        if (maxWeightForProductList.compareTo(other.maxWeightForProductList) != 0) return false
        if (weightIncrementForProductList.compareTo(other.weightIncrementForProductList) != 0) return false
        if (isFromBuyItAgain != other.isFromBuyItAgain) return false
        if (cartCategory != other.cartCategory) return false
        if (isBrPathWay != other.isBrPathWay) return false
        if (promoDescription != other.promoDescription) return false
        if (promoText != other.promoText) return false
        if (cfTitle != other.cfTitle) return false
        if (isCustomizable != other.isCustomizable) return false
        if (inStoreShoppingElig != other.inStoreShoppingElig) return false
        if (serviceDeptNum != other.serviceDeptNum) return false
        if (temperatureFlag != other.temperatureFlag) return false
        if (fulfillmentStartTime != other.fulfillmentStartTime) return false
        if (fulfillmentEndTime != other.fulfillmentEndTime) return false
        if (fulfillmentStartTimeSaturday != other.fulfillmentStartTimeSaturday) return false
        if (fulfillmentEndTimeSaturday != other.fulfillmentEndTimeSaturday) return false
        if (fulfillmentStartTimeSunday != other.fulfillmentStartTimeSunday) return false
        if (fulfillmentEndTimeSunday != other.fulfillmentEndTimeSunday) return false
        if (fulfillmentStartTimeHoliday != other.fulfillmentStartTimeHoliday) return false
        if (fulfillmentEndTimeHoliday != other.fulfillmentEndTimeHoliday) return false
        if (unavailableReason != other.unavailableReason) return false
        if (optionsItem != other.optionsItem) return false
        if (isMadeToOrderProduct != other.isMadeToOrderProduct) return false
        if (isMtoCustomizeProduct != other.isMtoCustomizeProduct) return false
        // Null and 0 are different values here, so an unset limit does not match a limit of zero.
        if (maxPurchaseQty != other.maxPurchaseQty) return false
        if (entryId != other.entryId) return false
        if (comments != other.comments) return false
        if (smartProductModel != other.smartProductModel) return false
        if (mkpCrossSellerProduct != other.mkpCrossSellerProduct) return false
        if (hasWeeklyAdToCartEligibleOffers != other.hasWeeklyAdToCartEligibleOffers) return false
        if (isApplicableForFeaturedItems != other.isApplicableForFeaturedItems) return false
        if (displaySubscribeAndSaveLink != other.displaySubscribeAndSaveLink) return false
        if (isFromPersonalizedCarousel != other.isFromPersonalizedCarousel) return false
        if (isDynamicCarousel != other.isDynamicCarousel) return false
        if (isMkpItem != other.isMkpItem) return false
        if (isFromLandingPage != other.isFromLandingPage) return false
        if (pageUid != other.pageUid) return false
        if (isUnifiedSearch != other.isUnifiedSearch) return false
        if (isItemCheckedInList != other.isItemCheckedInList) return false
        if (onViewBeaconCalled != other.onViewBeaconCalled) return false
        if (productTrackingIsDisabled != other.productTrackingIsDisabled) return false
        if (aemZoneUiModel != other.aemZoneUiModel) return false
        if (spotlightUiModel != other.spotlightUiModel) return false
        if (videoContent != other.videoContent) return false
        if (spaCarouselUiModel != other.spaCarouselUiModel) return false
        if (variantDetailsData != other.variantDetailsData) return false
        if (carouselTitle != other.carouselTitle) return false
        if (searchUiModel != other.searchUiModel) return false
        if (isToShowBaseVariantPDP != other.isToShowBaseVariantPDP) return false
        if (isWrapperProduct != other.isWrapperProduct) return false
        if (isBaseVariantLinkClicked != other.isBaseVariantLinkClicked) return false
        if (isPdpBaseVariantClick != other.isPdpBaseVariantClick) return false
        if (restrictBaseVariantNotificatinCall != other.restrictBaseVariantNotificatinCall) return false
        if (productDescription != other.productDescription) return false
        if (isProductInFeaturedPastCarousel != other.isProductInFeaturedPastCarousel) return false
        if (itemPackageQty != other.itemPackageQty) return false
        if (itemPackageUOM != other.itemPackageUOM) return false
        if (itemSizeQty != other.itemSizeQty) return false
        if (sizeTagUnitOfMeasure != other.sizeTagUnitOfMeasure) return false
        if (listId != other.listId) return false
        if (listItemId != other.listItemId) return false
        // This is the last check. If it is reached, every field matched.
        if (showShimmer != other.showShimmer) return false
        return true
    }

}
