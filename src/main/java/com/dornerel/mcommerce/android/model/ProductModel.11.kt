package com.dornerel.mcommerce.android.model

import android.os.Parcelable
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.search.uimodel.SearchUiModel
import com.gg.uma.feature.marketplace.model.MkpCrossSellerSearchProduct
import com.dornerel.mcommerce.android.model.searchentities.EventTracking
import kotlinx.parcelize.Parcelize

/**
 * Only the constructor properties are written to and read back from the Parcel, so every property
 * declared in the body returns to its default after parceling. Copy any body state that must
 * survive by hand.
 */
@Parcelize
data class ProductModel(var id: String?,
                             var qty: Int,
                             var maxQty: Int,
                             var previousQty: Int,
                             var price: Double,
                             var netPromotionAmount: Double,
                             var netPromotionAmountPer: Double,
                             var description: String?,
                             var noSubstitutionChecked: Boolean,
                             var comment: String?,
                             var offers: List<OfferObject>,
                             var itemType: Int) : Parcelable, BaseUiModel {

    var isFromCartResponseApi: Boolean = false
    var departmentName: String? = null
    var aisleLocation: String? = null
    var aislePositionTxt: String? = null
    var fixtureXcoordinateNbr: String? = null
    var fixtureYcoordinateNbr: String? = null
    var displayUnitQuantityText: String? = null
    var preferenceViewExpanded: Boolean = false //Set preference visibility status for these item
    var isItemAdded = false
    var cartCategory: String? = null
    var isBrPathWay: Boolean = false

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException. It is also
     * lost when the model is parceled, so it must be set again afterwards.
     */
    lateinit var productModelForAnalytics: ProductModelForAnalytics

    var clippedOffers: List<ClippedOffer>? = null
    var appliedOffers: List<AppliedOffer>? = null
    var displayEstimateText: String? = null
    var linkPluNumber: String? = null
    var facets: ProductFacets? = null
    var isItemOutOfStock: Boolean = false


    var itemAvailabilityEnabledForCart: Boolean = false

    /**
     * Like the other lateinit properties, this has no default and must be assigned before any
     * read.
     */
    lateinit var productIdList: List<String>

    var isAvailable: Boolean = false
    var channelEligibility: Int = 3
    var channelInventory: ChannelInventory? = null

    //Product details
    var productAvgRating: String? = null
    var productRatingBPN: String? = null
    var productReviewCount: String? = null
    var isMtoProduct: String? = null
    var preparationTime: String? = null
    var isArProduct: String? = null
    var isSNSProduct: Boolean? = null
    var productReviewDisplayEligible: String? = null
    var productReviewWriteEligible: String? = null
    var productCount: Int = 1

    //Warning Text
    var prop65WarningText: String? = null
    //Last Unavailable item
    var isLastUnavailableItem: Boolean = false

    //Substitution v2 Flow
    var isSubstitutionV2PreferenceSet: Boolean = false


    var adaFocusViewId: Int? = null
    var adaFocusRequire: Boolean? = null
    var adaFocusPosition: Int? = null
    var isItemSelected: Boolean = false
    var isItemAddedFromSearch : Boolean=false
    var adId: String? = null
    var eventTracking: EventTracking? = null
    var cartProductId: String? = null
    var isSCPEnabled: Boolean = false
    var isAutoSelected: Boolean = false
    var isBasketExpanded: Boolean = false


    var displayType: Int = 0
    var selectedWeight: Float = 0f
    var incrementWeight: Float = 0f
    var maxWeight: Float = 0f

    var isForMarketPlace: Boolean = false
    var isForWine: Boolean = false
    var maxWeightStepper: Double? = null
    var isWeightAdded: Boolean = false
    var minWeightStepper: Double? = null


    var isAddedToProductList = false
    var isItemDeletedFromList = false

    var quantityAddedInProductList = 0
    var maxWeightForProductList = 0f
    var isFromBuyItAgain: Boolean = false

    var promoDescription: String? = null
    var promoText: String? = null
    var cfTitle: String? = null
    var isCustomizable: String? = null
    var inStoreShoppingElig: String? = null
    var fulfillmentStartTime: String? = null
    var fulfillmentEndTime: String? = null
    var fulfillmentStartTimeSaturday: String? = null
    var fulfillmentEndTimeSaturday: String? = null
    var fulfillmentStartTimeSunday: String? = null
    var fulfillmentEndTimeSunday: String? = null
    var fulfillmentStartTimeHoliday: String? = null
    var fulfillmentEndTimeHoliday: String? = null
    var optionsItem: List<OptionsItem>? = null
    var isMadeToOrderProduct: Boolean = false
    var isMtoCustomizeProduct: Boolean = false
    var maxPurchaseQty: Int? = null
    var entryId: Int = 0
    var comments: String? = null
    var mkpCrossSellerProduct: MkpCrossSellerSearchProduct? = null
    var hasWeeklyAdToCartEligibleOffers: Boolean = false

    //Dynamic Carousel
    var isApplicableForFeaturedItems : Boolean? = null
    var displaySubscribeAndSaveLink: Boolean = false
    var isFromPersonalizedCarousel: Boolean? = null
    var isDynamicCarousel: Boolean = false
    var isMkpItem : Boolean = false
    var isFromLandingPage : Boolean= false
    var pageUid : String? = null

    var isUnifiedSearch: Boolean =false

    var isItemCheckedInList: Boolean = false

    var onViewBeaconCalled : Boolean = false
    var productTrackingIsDisabled: Boolean?= null
    var aemZoneUiModel : AEMZoneUiModel?=null
    /**
     * This must be assigned before it is read. A model rebuilt from a Parcel will not have it set.
     */
    lateinit var carouselTitle : String

    //client side analytics
    var searchUiModel : SearchUiModel?=null
    //Base Variant
    var isToShowBaseVariantPDP = false
    var isWrapperProduct = false
    var isBaseVariantLinkClicked = false
    var isPdpBaseVariantClick = false
    var restrictBaseVariantNotificatinCall: Boolean = false
    /**
     * This is left unset when the model is built, so any read has to wait until a value is
     * assigned.
     */
    lateinit var productDescription: String
    var isProductInFeaturedPastCarousel: Boolean=false

    // Peso Conversion - START
    var itemPackageQty: String? = null
    var itemPackageUOM: String? = null
    var itemSizeQty: String? = null
    var listId: String? = null
    var listItemId: String? = null
    // Peso Conversion - END

    // Unavailable when it has no price, is not available or is out of stock
    fun isProductUnavailable() : Boolean{
        // A zero price also counts as unavailable. For example, price 0.0 with isAvailable true
        // and isItemOutOfStock false still returns true. A negative price returns true as well.
        return price <= 0.0 || !isAvailable || isItemOutOfStock
    }
}
