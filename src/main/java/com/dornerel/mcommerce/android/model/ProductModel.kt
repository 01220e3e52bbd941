package com.dornerel.mcommerce.android.model

import android.os.Parcelable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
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
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * ProductModel class for saving all product related details.
 */
@Parcelize
class ProductModel(
    var isFromCartResponseApi: Boolean = false,
    private var id: String? = null,
    val status: String? = null,
    val imageUrl: String? = null,
    var qty: Int = 0,
    var maxQty: Int = 0,
    private var previousQty: Int = 0,
    var price: Double = 0.0,
    val originalPrice: Double? = null,
    val priceUnit: String? = null,
    private var netPromotionAmount: Double = 0.0,
    var netPromotionAmountPer: Double = 0.0,
    val pricePer: Double? = null,
    /**
     * Use to display price per unit
     */
    val basePricePer: Double? = null,
    /**
     * This flag decides if "approximately" text is shown in the overlay for active product detail.
     */
    val showApprox: Boolean = false,
    val restricted: Boolean = false,
    private var description: String? = null,
    var substitutionValue: String? = null,
    var noSubstitutionChecked: Boolean = false,
    var comment: String? = null,
    val weightString: String? = null,
    val weightDescription: String? = null,
    val showSponsored: Boolean = false,
    var showBuyItAgain: Boolean = false,
    val bogoAvailable: Boolean = false,
    val aisleId: String? = null,
    val shelfName: String? = null,
    var offers: List<OfferObject>? = null,
    private var upc: String? = null,
    private val bpnId: String? = null,
    var itemType: Int = 0,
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
    var showDivider: Boolean = false,
    var showProp65Text: Boolean? = null,
    var showProp65Icon: Boolean? = null,
    var viewType: ViewType = ViewType.PRODUCT,
    var preferenceViewExpanded: Boolean = false,
    val promoEndDate: String? = null,
    var unitQuantity: String? = null,
    var isItemAdded: Boolean = false,
    val algoType: String? = null,
    var productModelForAnalytics: ProductModelForAnalytics? = null,
    val productModelForView: ProductModelForView? = null,
    var clippedOffers: List<ClippedOffer>? = null,
    var appliedOffers: List<AppliedOffer>? = null,
    var displayEstimateText: String? = null,
    var linkPluNumber: String? = null,
    var facets: ProductFacets? = null,
    var isItemOutOfStock: Boolean = false,
    var productIdList: List<String>? = null,
    var subheader: String? = null,
    var itemAvailabilityEnabledForCart: Boolean = false,
    var isAvailable: Boolean = true,
    var channelEligibility: Int = 0,
    // channel eligibility
    var channelInventory: ChannelInventory? = null,
    private var productAvgRating: String? = null,
    private var productRatingBPN: String? = null,
    private var productReviewCount: String? = null,
    private var isMtoProduct: String? = null,
    private var preparationTime: String? = null,
    private var isArProduct: String? = null,
    private var snsSub: SnsSubscription? = null,
    private var isSNSProduct: Boolean? = null,
    private var productReviewDisplayEligible: String? = null,
    private var productReviewWriteEligible: String? = null,
    var productCount: Int = 0,
    var prop65WarningText: String? = null,
    var isLastUnavailableItem: Boolean = false,
    var snapEligible: Boolean = false,
    var isSubstitutionV2PreferenceSet: Boolean = false,
    var substitutionPreferenceV2: String? = null,
    var substitutionItemList: List<CartItem>? = null,
    var adaFocusViewId: Int? = null,
    var adaFocusRequire: Boolean? = null,
    var adaFocusPosition: Int? = null,
    var isItemSelected: Boolean = false,
    var isItemAddedFromSearch: Boolean = false,
    var adId: String? = null,
    var eventTracking: EventTracking? = null,
    var cartProductId: String? = null,
    var uiType: Int = 0,
    var isSCPEnabled: Boolean = false,
    var isAutoSelected: Boolean = false,
    var isBasketExpanded: Boolean = false,
    /*This model property will hold the weight option that the user selected/previously selected for the item
    * */
    var selectedWeightType: String? = null,
    var displayType: Int = 0,
    val sellByWeight: String? = null,
    /*Currently selected weight (*Value* Lbs)
    * */
    var selectedWeight: Float = 0f,
    /*The weight Increment in which the user can increase weight
    * */
    var incrementWeight: Float = 0f,
    /*The Maximum weight the user can purchase
    * */
    var maxWeight: Float = 0f,
    var seller: Seller? = null,
    /* --- Marketplace related product flags --- */
    var isForMarketPlace: Boolean = false,
    /**
     * for wine bar
     */
    var isForWine: Boolean = false,
    /*
    * These two for weight related values in details
    * */
    var weightStepper: Double? = null,
    var weightIncrement: Double? = null,
    var maxWeightStepper: Double? = null,
    var isWeightAdded: Boolean = false,
    var minWeightStepper: Double? = null,
    var showAddButton: Boolean = false,
    // myList
    var isAddedToProductList: Boolean = false,
    var isItemDeletedFromList: Boolean = false,
    var quantityAddedInProductList: Int = 0,
    var selectedWeightInProductList: Float = 0f,
    var maxWeightForProductList: Float = 0f,
    var weightIncrementForProductList: Double = 0.0,
    var isFromBuyItAgain: Boolean = false,
    var cartCategory: String? = null,
    var isBrPathWay: Boolean = false,
    var promoDescription: String? = null,
    var promoText: String? = null,
    private var cfTitle: String? = null,
    private var isCustomizable: String? = null,
    private var inStoreShoppingElig: String? = null,
    private var serviceDeptNum: String? = null,
    var temperatureFlag: String? = null,
    private var fulfillmentStartTime: String? = null,
    private var fulfillmentEndTime: String? = null,
    private var fulfillmentStartTimeSaturday: String? = null,
    private var fulfillmentEndTimeSaturday: String? = null,
    private var fulfillmentStartTimeSunday: String? = null,
    private var fulfillmentEndTimeSunday: String? = null,
    private var fulfillmentStartTimeHoliday: String? = null,
    private var fulfillmentEndTimeHoliday: String? = null,
    private var unavailableReason: String? = null,
    var optionsItem: List<OptionsItem>? = null,
    var isMadeToOrderProduct: Boolean = false,
    var isMtoCustomizeProduct: Boolean = false,
    var maxPurchaseQty: Int? = null,
    var entryId: Int = 0,
    var comments: String? = null,
    private var smartProductModel: SmartProductModel? = null,
    private var mkpCrossSellerProduct: MkpCrossSellerSearchProduct? = null,
    var hasWeeklyAdToCartEligibleOffers: Boolean = false,
    var isApplicableForFeaturedItems: Boolean? = null,
    var displaySubscribeAndSaveLink: Boolean = false,
    var isFromPersonalizedCarousel: Boolean? = null,
    var isDynamicCarousel: Boolean = false,
    var isMkpItem: Boolean = false,
    var isFromLandingPage: Boolean = false,
    var pageUid: String? = null,
    var isUnifiedSearch: Boolean = false,
    var isItemCheckedInList: Boolean = false,
    var onViewBeaconCalled: Boolean = false,
    var productTrackingIsDisabled: Boolean? = null,
    var aemZoneUiModel: AEMZoneUiModel? = null,
    var spotlightUiModel: SpotlightUiModel? = null,
    var videoContent: VideoContent? = null,
    var spaCarouselUiModel: SpaCarouselUiModel? = null,
    var variantDetailsData: VariantDetailsData? = null,
    var carouselTitle: String? = null,
    var searchUiModel: SearchUiModel? = null,
    var isToShowBaseVariantPDP: Boolean = false,
    var isWrapperProduct: Boolean = false,
    var isBaseVariantLinkClicked: Boolean = false,
    var isPdpBaseVariantClick: Boolean = false,
    var restrictBaseVariantNotificatinCall: Boolean = false,
    private var productDescription: String? = null,
    var isProductInFeaturedPastCarousel: Boolean = false,
    // category Response
    var itemPackageQty: String? = null,
    var itemPackageUOM: String? = null,
    var itemSizeQty: String? = null,
    var sizeTagUnitOfMeasure: String? = null,
    var listId: String? = null,
    var listItemId: String? = null,
    var showShimmer: Boolean = false
) : BaseUiModel, Parcelable {

    // Parcelize writes enum values by name. Renaming a constant therefore stops an already saved
    // value from being restored, while reordering the constants does not.
    enum class ViewType {
        PRODUCT,
        PRODUCT_WITH_CHANNEL_AVAILABILITY,
        CART_ITEM
    }

    // Compose state holders observed by the UI
    @IgnoredOnParcel
    var qtyState: Int by mutableIntStateOf(qty)

    // Each state holder is seeded once, from its constructor property, when the object is built.
    // After that the two are independent. For example, if qty is 2 at construction, qtyState
    // starts at 2, and a later qty = 5 leaves qtyState at 2. Any code that changes a count,
    // weight, list flag or offers must update both the plain property and its state holder.
    @IgnoredOnParcel
    var maxQtyState: Int by mutableIntStateOf(maxQty)

    // The weight holders are seeded from selectedWeight and maxWeight at construction. They are
    // not parceled, so after restore they again reflect only the plain properties.
    @IgnoredOnParcel
    var selectedWeightState: Float by mutableFloatStateOf(selectedWeight)

    @IgnoredOnParcel
    var maxWeightState: Float by mutableFloatStateOf(maxWeight)

    // Because these holders are @IgnoredOnParcel, only the plain constructor property survives
    // parceling. After a parcel round trip, isAddedToProductListState is rebuilt from
    // isAddedToProductList. A change made only to the state holder is therefore lost.
    @IgnoredOnParcel
    var isAddedToProductListState: Boolean by mutableStateOf(isAddedToProductList)

    // This holds the same list reference as offers at construction. Reassigning either one
    // afterwards does not affect the other.
    @IgnoredOnParcel
    var offersState: List<OfferObject>? by mutableStateOf(offers)

    // This is not parceled and has no constructor counterpart. A restored instance always starts
    // with a null label.
    @IgnoredOnParcel
    var saveAndScheduleLabel: String? by mutableStateOf(null)

    // This starts hidden on every new or restored instance, whatever was shown before.
    @IgnoredOnParcel
    var saveAndScheduleVisibility: Boolean by mutableStateOf(false)

    @IgnoredOnParcel
    private val basketId = 0

    companion object {
        /**
         * channelEligibility defaults to this value. It means no channel is set.
         */
        const val CHANNEL_ELIGIBILITY: Int = 0
        /**
         * Delivery, pickup and in-store are 1, 2 and 4, so each uses its own bit. That lets
         * channelEligibility hold several channels at once. For example, delivery plus pickup is 1
         * or 2, which gives 3. A new channel needs the next unused power of two, 8, so it does not
         * overlap the existing bits.
         */
        const val CHANNEL_ELIGIBILITY_DELIVERY: Int = 1
        const val CHANNEL_ELIGIBILITY_PICKUP: Int = 2
        const val CHANNEL_ELIGIBILITY_INSTORE: Int = 4

        /**
         * This prefix begins with MULTI_AD_RESPONSE_BEACON_KEY, so any key matching this one also
         * matches the shorter key. A check that tells them apart must test this longer prefix
         * first.
         */
        const val MULTI_AD_RESPONSE_BEACON_KEY_PREFIX = "rm?rm_e="
        const val MULTI_AD_RESPONSE_BEACON_KEY = "rm?"
    }
}
