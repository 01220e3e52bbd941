package com.dornerel.mcommerce.android.model

import android.os.Parcelable
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.search.uimodel.SearchUiModel
import com.gg.uma.feature.marketplace.model.MkpCrossSellerSearchProduct
import com.gg.uma.feature.mylist.model.SpaCarouselUiModel
import com.gg.uma.feature.personalization.commons.entities.SmartProductModel
import com.gg.uma.feature.spotlight.ui.SpotlightUiModel
import com.gg.uma.feature.spotlight.ui.VideoContent
import com.dornerel.mcommerce.android.model.marketplace.Seller
import com.dornerel.mcommerce.android.model.searchentities.EventTracking
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductModel (


    private var id: String?,
    private val status: String?,
    private val imageUrl: String?,
    private var qty: Int,
    private var maxQty: Int,
    private var previousQty: Int,
    private var price: Double,
    private val originalPrice: Double?,
    val priceUnit: String?,
    private var netPromotionAmount: Double,
    private var netPromotionAmountPer: Double,
    val pricePer: Double?,
    val basePricePer: Double?,
    val showApprox: Boolean,
    val restricted: Boolean,
    private var description: String?,
    private var substitutionValue: String?,
    private var noSubstitutionChecked: Boolean,
    private var comment: String?,
    private val weightString: String?,
    private val weightDescription: String?,
    val showSponsored: Boolean,
    private var showBuyItAgain: Boolean,
    val bogoAvailable: Boolean,
    val aisleId: String?,
    val shelfName: String?,
    private var offers: List<OfferObject>,
    private var upc: String?,
    private val bpnId: String?,
    private var itemType: Int,
    private var departmentName: String?,
    private val aisleName: String?,
    private var aisleLocation: String?,
    private var aislePositionTxt: String?,
    private var shelfXcoordinateNbr: String?,
    private var shelfYcoordinateNbr: String?,
    private var slotXcoordinateNbr: String?,
    private var slotYcoordinateNbr: String?,
    private var fixtureXcoordinateNbr: String?,
    private var fixtureYcoordinateNbr: String?,
    private var shelfDimensionDpth: String?,
    private var displayUnitQuantityText: String?,
    private var unitOfMeasure: String?,
    val name: String?,
    var showDivider: Boolean,
    var showProp65Text: Boolean?,
    private var showProp65Icon: Boolean?,
    var viewType: ViewType?,
    var preferenceViewExpanded: Boolean = false,
    val promoEndDate: String?,
    var unitQuantity: String?,
    var isItemAdded: Boolean,
    val algoType: String?,
    private var productModelForAnalytics: ProductModelForAnalytics,
    private val productModelForView: ProductModelForView,
    private var clippedOffers: List<ClippedOffer>? = null,
    private var appliedOffers: List<AppliedOffer>? = null,
    private var displayEstimateText: String?,
    private var linkPluNumber: String?,
    private var facets: ProductFacets? = null,
    private var isItemOutOfStock: Boolean = false,
    private var productIdList: List<String> = ArrayList(),
    private var subheader: String?,
    var itemAvailabilityEnabledForCart: Boolean = false,
    var isAvailable: Boolean = true,
    private var channelEligibility: Int,
    private var channelInventory: ChannelInventory?,
    private var productAvgRating: String?,
    private var productRatingBPN: String?,
    private var productReviewCount: String?,
    private var isMtoProduct: String?,
    private var preparationTime: String?,
    private var isArProduct: String?,
    private var snsSub: SnsSubscription? ,
    private var isSNSProduct: Boolean?,
    private var productReviewDisplayEligible: String?,
    private var productReviewWriteEligible: String?,
    private var productCount : Int,
    var prop65WarningText: String?,
    private var isLastUnavailableItem: Boolean,
    private var snapEligible: Boolean,
    private var isSubstitutionV2PreferenceSet: Boolean = false,
    private var substitutionPreferenceV2: String? = null,
    private var substitutionItemList: List<CartItem>? = null,
    private var adaFocusViewId: Int?,
    private var adaFocusRequire: Boolean?,
    private var adaFocusPosition: Int?,
    private var isItemSelected: Boolean,
    private var isItemAddedFromSearch: Boolean,
    private var adId: String?,
    private var eventTracking: EventTracking? = null,
    private var cartProductId: String?,
    private var uiType: Int = -1,
    private var isSCPEnabled: Boolean,
    private var isAutoSelected: Boolean,
    private var isBasketExpanded: Boolean,
    /* They are for weight items */
    private var selectedWeightType: String?,
    private var displayType: Int,
    private val sellByWeight: String?,
    private var selectedWeight: Float = 0f,
    private var incrementWeight: Float = 0f,
    private var maxWeight: Float = 0f,
    private var seller: Seller? = null,
    private var isForMarketPlace: Boolean = false,
    private var isForWine: Boolean = false,
    private var weightStepper: Double?,
    private var weightIncrement: Double?,
    private var maxWeightStepper: Double?,
    private var isWeightAdded: Boolean = true,
    private var minWeightStepper: Double?,
    private var showAddButton: Boolean = false,
    private var isAddedToProductList: Boolean = false,
    private var isItemDeletedFromList : Boolean = false,
    private var quantityAddedInProductList: Int = 0,
    /* Weight specific variables for Product list */
    private var selectedWeightInProductList: Float = 0f,
    private var maxWeightForProductList: Float = 0f,
    private var weightIncrementForProductList: Double = 0.0,
    private var isFromBuyItAgain:Boolean,
    private var cartCategory: String?,
    private var isBrPathWay: Boolean = false,
    private var promoDescription: String?,
    private var promoText: String?,
    private var cfTitle: String?,
    private var isCustomizable: String? = null,
    private var inStoreShoppingElig: String? = "Y",
    private var serviceDeptNum: String? = null,
    private var temperatureFlag: String? = "",
    private var fulfillmentStartTime: String?,
    private var fulfillmentEndTime: String?,
    private var fulfillmentStartTimeSaturday: String?,
    private var fulfillmentEndTimeSaturday: String?,
    private var fulfillmentStartTimeSunday: String?,
    private var fulfillmentEndTimeSunday: String?,
    private var fulfillmentStartTimeHoliday: String?,
    private var fulfillmentEndTimeHoliday: String?,
    private var unavailableReason: String?,
    private var optionsItem: List<OptionsItem>?,
    private var isMadeToOrderProduct: Boolean,
    private var isMtoCustomizeProduct: Boolean,
    private var maxPurchaseQty: Int?,
    private var entryId: Int,
    private var comments: String?,
    private var smartProductModel: SmartProductModel?,
    private var mkpCrossSellerProduct: MkpCrossSellerSearchProduct?,
    private var hasWeeklyAdToCartEligibleOffers: Boolean,
    private var isApplicableForFeaturedItems:Boolean? = false,
    var displaySubscribeAndSaveLink: Boolean = false,
    private var isFromPersonalizedCarousel: Boolean? = false,
    var isDynamicCarousel: Boolean = false,
    private var isMkpItem: Boolean = false,
    private var isFromLandingPage: Boolean = false,
    private var pageUid : String?,
    private var isUnifiedSearch: Boolean,
    private var isItemCheckedInList:Boolean=false,
    private var onViewBeaconCalled: Boolean=false,
    private var productTrackingIsDisabled: Boolean? = null,
    var aemZoneUiModel: AEMZoneUiModel?=null,
    private var spotlightUiModel:SpotlightUiModel? = null,
    private var videoContent: VideoContent? = null,
    private var spaCarouselUiModel:SpaCarouselUiModel? = null,
    private var variantDetailsData: VariantDetailsData? = null,
    private var carouselTitle: String,
    private var searchUiModel: SearchUiModel? = null,
    private var isToShowBaseVariantPDP: Boolean = true,
    val isWrapperProduct: Boolean = false,
    private var isBaseVariantLinkClicked: Boolean = false,
    private var isPdpBaseVariantClick: Boolean = false,
    private var restrictBaseVariantNotificatinCall:Boolean = false,
    private var productDescription: String = "",
    private var isProductInFeaturedPastCarousel: Boolean = false,
    private var itemPackageQty: String? = null,
    private var itemPackageUOM: String? = null,
    private var itemSizeQty: String? = null,
    private var sizeTagUnitOfMeasure: String? = null,
    private var listId : String? = "",
    private var listItemId : String? = "",
    private var showShimmer: Boolean = false
) : BaseUiModel, Parcelable {

    // Booleans contribute 1 or 0 to the hash
    override fun hashCode(): Int {
        // This replaces the hashCode that the data class would generate, but equals is still
        // generated and compares every constructor property. Every term here reads only
        // constructor properties, so equal objects still get equal hashes. A new constructor
        // property may be left out of this method and the contract still holds. A term built from
        // anything outside the constructor would break it.
        var result = id?.hashCode() ?: 0
        // Starting from 0 for a null id, a status of "A" (hash 65) leaves result at 31 * 0 + 65 =
        // 65.
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        // Int.hashCode() is the value itself. With result at 10 before this line and qty 3, result
        // becomes 31 * 10 + 3 = 313.
        result = 31 * result + qty.hashCode()
        result = 31 * result + maxQty.hashCode()
        result = 31 * result + previousQty.hashCode()
        // Double.hashCode() folds the 64-bit pattern into 32 bits. A price of 0.0 adds 0, but an
        // ordinary price such as 1.5 adds a large number.
        result = 31 * result + price.hashCode()
        result = 31 * result + (originalPrice?.hashCode() ?: 0)
        result = 31 * result + (priceUnit?.hashCode() ?: 0)
        result = 31 * result + netPromotionAmount.hashCode()
        result = 31 * result + netPromotionAmountPer.hashCode()
        result = 31 * result + (pricePer?.hashCode() ?: 0)
        result = 31 * result + (basePricePer?.hashCode() ?: 0)
        result = 31 * result + (if (showApprox) 1 else 0)
        result = 31 * result + (if (restricted) 1 else 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (substitutionValue?.hashCode() ?: 0)
        result = 31 * result + (if (noSubstitutionChecked) 1 else 0)
        result = 31 * result + (comment?.hashCode() ?: 0)
        result = 31 * result + (weightString?.hashCode() ?: 0)
        result = 31 * result + (weightDescription?.hashCode() ?: 0)
        result = 31 * result + (if (showSponsored) 1 else 0)
        result = 31 * result + (if (showBuyItAgain) 1 else 0)
        result = 31 * result + (if (bogoAvailable) 1 else 0)
        result = 31 * result + (aisleId?.hashCode() ?: 0)
        result = 31 * result + (shelfName?.hashCode() ?: 0)
        // A List hash combines its element hashes in order. The same offers in a different order
        // give a different hash, and List equals is order-sensitive too, so the two stay
        // consistent.
        result = 31 * result + offers.hashCode()
        result = 31 * result + (upc?.hashCode() ?: 0)
        result = 31 * result + (bpnId?.hashCode() ?: 0)
        result = 31 * result + itemType.hashCode()
        // departmentName is nullable but has no null check here. Kotlin's Any?.hashCode()
        // extension returns 0 for null, so this adds the same as the "?: 0" form used on the other
        // lines.
        result = 31 * result + departmentName.hashCode()
        result = 31 * result + (aisleName?.hashCode() ?: 0)
        result = 31 * result + (aisleLocation?.hashCode() ?: 0)
        result = 31 * result + (aislePositionTxt?.hashCode() ?: 0)
        result = 31 * result + (shelfXcoordinateNbr?.hashCode() ?: 0)
        result = 31 * result + (shelfYcoordinateNbr?.hashCode() ?: 0)
        result = 31 * result + (slotXcoordinateNbr?.hashCode() ?: 0)
        result = 31 * result + (slotYcoordinateNbr?.hashCode() ?: 0)
        result = 31 * result + (fixtureXcoordinateNbr?.hashCode() ?: 0)
        result = 31 * result + (fixtureYcoordinateNbr?.hashCode() ?: 0)
        result = 31 * result + (shelfDimensionDpth?.hashCode() ?: 0)
        result = 31 * result + (displayUnitQuantityText?.hashCode() ?: 0)
        result = 31 * result + (unitOfMeasure?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (if (showDivider) 1 else 0)
        // Nullable Booleans go through Boolean.hashCode() instead of the 1-or-0 form. True adds
        // 1231, false adds 1237 and null adds 0. The same applies to showProp65Icon, isSNSProduct,
        // adaFocusRequire, isApplicableForFeaturedItems, isFromPersonalizedCarousel and
        // productTrackingIsDisabled.
        result = 31 * result + (showProp65Text?.hashCode() ?: 0)
        result = 31 * result + (showProp65Icon?.hashCode() ?: 0)
        result = 31 * result + (viewType?.hashCode() ?: 0)
        result = 31 * result + (if (preferenceViewExpanded) 1 else 0)
        result = 31 * result + (promoEndDate?.hashCode() ?: 0)
        result = 31 * result + (unitQuantity?.hashCode() ?: 0)
        // isItemAdded, qty and most other fields here are var, so changing them changes the hash.
        // Don't mutate an instance while it is a HashMap key or a HashSet element, or later
        // lookups will miss it.
        result = 31 * result + (if (isItemAdded) 1 else 0)
        result = 31 * result + (algoType?.hashCode() ?: 0)
        // productModelForAnalytics and productModelForView are non-null, so there is no fallback.
        // Equal products hash alike only if those types give equal hashes for equal values.
        result = 31 * result + productModelForAnalytics.hashCode()
        result = 31 * result + productModelForView.hashCode()
        result = 31 * result + (clippedOffers?.hashCode() ?: 0)
        result = 31 * result + (appliedOffers?.hashCode() ?: 0)
        result = 31 * result + (displayEstimateText?.hashCode() ?: 0)
        result = 31 * result + (linkPluNumber?.hashCode() ?: 0)
        result = 31 * result + (facets?.hashCode() ?: 0)
        result = 31 * result + (if (isItemOutOfStock) 1 else 0)
        // productIdList is non-null and defaults to an empty ArrayList. An empty list hashes to 1,
        // not 0. The nullable lists such as clippedOffers likewise add 1 when empty and 0 only
        // when null.
        result = 31 * result + productIdList.hashCode()
        result = 31 * result + (subheader?.hashCode() ?: 0)
        result = 31 * result + (if (itemAvailabilityEnabledForCart) 1 else 0)
        result = 31 * result + (if (isAvailable) 1 else 0)
        result = 31 * result + channelEligibility.hashCode()
        result = 31 * result + (channelInventory?.hashCode() ?: 0)
        result = 31 * result + (productAvgRating?.hashCode() ?: 0)
        result = 31 * result + (productRatingBPN?.hashCode() ?: 0)
        result = 31 * result + (productReviewCount?.hashCode() ?: 0)
        result = 31 * result + (isMtoProduct?.hashCode() ?: 0)
        result = 31 * result + (preparationTime?.hashCode() ?: 0)
        result = 31 * result + (isArProduct?.hashCode() ?: 0)
        result = 31 * result + (snsSub?.hashCode() ?: 0)
        result = 31 * result + (isSNSProduct?.hashCode() ?: 0)
        result = 31 * result + (productReviewDisplayEligible?.hashCode()?: 0)
        result = 31 * result + (productReviewWriteEligible?.hashCode()?: 0)
        result = 31 * result + (productCount.hashCode())
        result = 31 * result + (prop65WarningText?.hashCode()?: 0)
        result = 31 * result + (if (isLastUnavailableItem) 1 else 0)
        result = 31 * result + (if (snapEligible) 1 else 0)
        result = 31 * result + (if (isSubstitutionV2PreferenceSet) 1 else 0)
        result = 31 * result + (substitutionPreferenceV2?.hashCode() ?: 0)
        result = 31 * result + (substitutionItemList?.hashCode() ?: 0)
        result = 31 * result + (adaFocusViewId?.hashCode() ?: 0)
        result = 31 * result + (adaFocusRequire?.hashCode() ?: 0)
        result = 31 * result + (adaFocusPosition?.hashCode() ?: 0)
        result = 31 * result + (if (isItemSelected) 1 else 0)
        result = 31 * result + (if (isItemAddedFromSearch) 1 else 0)
        result = 31 * result + (adId?.hashCode() ?: 0)
        result = 31 * result + (eventTracking?.hashCode()?: 0)
        result = 31 * result + (cartProductId?.hashCode() ?: 0)
        // uiType defaults to -1, so an unset uiType adds -1 rather than 0.
        result = 31 * result + uiType.hashCode()
        result = 31 * result + (if (isSCPEnabled) 1 else 0)
        result = 31 * result + (if (isAutoSelected) 1 else 0)
        result = 31 * result + (if (isBasketExpanded) 1 else 0)
        result = 31 * result + (selectedWeightType?.hashCode() ?: 0)
        result = 31 * result + (displayType.hashCode())
        result = 31 * result + (sellByWeight?.hashCode() ?: 0)
        // Float.hashCode() uses the float's bit pattern, so the 0f defaults of the weight fields
        // add 0.
        result = 31 * result + (selectedWeight.hashCode())
        result = 31 * result + (incrementWeight.hashCode())
        result = 31 * result + (maxWeight.hashCode())
        result = 31 * result + (seller?.hashCode()?: 0)
        result = 31 * result + (if (isForMarketPlace) 1 else 0)
        result = 31 * result + (if (isForWine) 1 else 0)
        result = 31 * result + (weightStepper?.hashCode() ?: 0)
        result = 31 * result + (weightIncrement?.hashCode() ?: 0)
        result = 31 * result + (maxWeightStepper?.hashCode() ?: 0)
        result = 31 * result + (if (isWeightAdded) 1 else 0)
        result = 31 * result + (minWeightStepper?.hashCode() ?: 0)
        result = 31 * result + (if (showAddButton) 1 else 0)
        result = 31 * result + (if (isAddedToProductList) 1 else 0)
        result = 31 * result + (if (isItemDeletedFromList) 1 else 0)
        result = 31 * result + (quantityAddedInProductList.hashCode())
        result = 31 * result + (selectedWeightInProductList.hashCode())
        result = 31 * result + (maxWeightForProductList.hashCode())
        result = 31 * result + (weightIncrementForProductList.hashCode())
        result = 31 * result + (if (isFromBuyItAgain) 1 else 0)
        result = 31 * result + (cartCategory?.hashCode()?: 0)
        result = 31 * result + (if (isBrPathWay) 1 else 0)
        result = 31 * result + (promoDescription?.hashCode() ?: 0)
        result = 31 * result + (promoText?.hashCode() ?: 0)
        result = 31 * result + (cfTitle?.hashCode() ?: 0)
        result = 31 * result + (isCustomizable?.hashCode() ?: 0)
        result = 31 * result + (inStoreShoppingElig?.hashCode() ?: 0)
        result = 31 * result + (serviceDeptNum?.hashCode() ?: 0)
        result = 31 * result + (temperatureFlag?.hashCode() ?: 0)
        result = 31 * result + (fulfillmentStartTime?.hashCode() ?: 0)
        result = 31 * result + (fulfillmentEndTime?.hashCode() ?: 0)
        result = 31 * result + (fulfillmentStartTimeSaturday?.hashCode() ?: 0)
        result = 31 * result + (fulfillmentEndTimeSaturday?.hashCode() ?: 0)
        result = 31 * result + (fulfillmentStartTimeSunday?.hashCode() ?: 0)
        result = 31 * result + (fulfillmentEndTimeSunday?.hashCode() ?: 0)
        result = 31 * result + (fulfillmentStartTimeHoliday?.hashCode() ?: 0)
        result = 31 * result + (fulfillmentEndTimeHoliday?.hashCode() ?: 0)
        result = 31 * result + (unavailableReason?.hashCode() ?: 0)
        result = 31 * result + (optionsItem?.hashCode() ?: 0)
        result = 31 * result + (if (isMadeToOrderProduct) 1 else 0)
        result = 31 * result + (if (isMtoCustomizeProduct) 1 else 0)
        result = 31 * result + (maxPurchaseQty?.hashCode() ?: 0)
        result = 31 * result + entryId.hashCode()
        result = 31 * result + (comments?.hashCode() ?: 0)
        result =  31 * result + (smartProductModel?.hashCode() ?: 0)
        result = 31 * result + (mkpCrossSellerProduct?.hashCode() ?: 0)
        result = 31 * result + (if (hasWeeklyAdToCartEligibleOffers) 1 else 0)
        result = 31 * result + (isApplicableForFeaturedItems?.hashCode() ?: 0)
        result = 31 * result + (if (displaySubscribeAndSaveLink) 1 else 0)
        result = 31 * result + (isFromPersonalizedCarousel?.hashCode() ?: 0)
        result = 31 * result + (if (isDynamicCarousel) 1 else 0)
        result = 31 * result + (if (isMkpItem) 1 else 0)
        result = 31 * result + (if (isFromLandingPage) 1 else 0)
        result = 31 * result + (pageUid?.hashCode() ?: 0)
        result = 31 * result + (if (isUnifiedSearch) 1 else 0)
        result = 31 * result + (if (isItemCheckedInList) 1 else 0)
        result = 31 * result + (if (onViewBeaconCalled) 1 else 0)
        result = 31 * result + (productTrackingIsDisabled?.hashCode() ?: 0)
        result = 31 * result + (aemZoneUiModel?.hashCode() ?: 0)
        result = 31 * result + (spotlightUiModel?.hashCode() ?: 0)
        result = 31 * result + (videoContent?.hashCode() ?: 0)
        result = 31 * result + (spaCarouselUiModel?.hashCode() ?: 0)
        result = 31 * result + (variantDetailsData?.hashCode() ?: 0)
        result = 31 * result + (carouselTitle.hashCode())
        result = 31 * result + (searchUiModel?.hashCode() ?: 0)
        result = 31 * result + (if (isToShowBaseVariantPDP) 1 else 0)
        result = 31 * result + (if (isWrapperProduct) 1 else 0)
        result = 31 * result + (if (isBaseVariantLinkClicked) 1 else 0)
        result = 31 * result + (if (isPdpBaseVariantClick) 1 else 0)
        result = 31 * result + (if (restrictBaseVariantNotificatinCall) 1 else 0)
        result = 31 * result + (productDescription.hashCode())
        result = 31 * result + (if (isProductInFeaturedPastCarousel) 1 else 0)
        result = 31 * result + (itemPackageQty?.hashCode() ?: 0)
        result = 31 * result + (itemPackageUOM?.hashCode() ?: 0)
        result = 31 * result + (itemSizeQty?.hashCode() ?: 0)
        result = 31 * result + (sizeTagUnitOfMeasure?.hashCode() ?: 0)
        result = 31 * result + (listId?.hashCode() ?: 0)
        result = 31 * result + (listItemId?.hashCode() ?: 0)
        result = 31 * result + (if (showShimmer) 1 else 0)
        // Each 31 * result step is Int arithmetic and wraps on overflow, so negative results are
        // normal. Reordering the lines changes the value but not whether equal objects hash alike.
        return result
    }

}
