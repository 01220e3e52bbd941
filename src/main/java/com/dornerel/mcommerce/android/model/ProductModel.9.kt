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

@Suppress("DuplicatedCode")
class ProductModel() : BaseUiModel, Parcelable {
    var id: String = ""
    /**
     * Declared val with an initializer, so Kotlin code cannot reassign it after construction and
     * it keeps this default unless set outside normal assignment.
     */
    val status: String = ""
    val imageUrl: String = ""
    var qty: Int = 0
    var maxQty: Int = 0
    var previousQty: Int = 0
    var price: Double = 0.0
    /**
     * Nullable, unlike price, so it must be null-checked before use in arithmetic.
     */
    val originalPrice: Double? = null
    val priceUnit: String = ""
    var netPromotionAmount: Double = 0.0
    var netPromotionAmountPer: Double = 0.0
    val pricePer: Double? = null
    val basePricePer: Double? = null
    val showApprox: Boolean = false
    val restricted: Boolean = false
    var description: String = ""
    var substitutionValue: String = ""
    var noSubstitutionChecked: Boolean = false
    var comment: String = ""
    val weightString: String = ""
    val weightDescription: String = ""
    val showSponsored: Boolean = false
    var showBuyItAgain: Boolean = false
    val bogoAvailable: Boolean = false
    val aisleId: String = ""
    val shelfName: String = ""
    /**
     * Read-only List type; to change offers, assign a new list rather than mutating this one.
     */
    var offers: List<OfferObject> = listOf<OfferObject>()
    var upc: String = ""
    val bpnId: String = ""

    var itemType: Int = 0
    var departmentName: String = ""
    val aisleName: String = ""
    var aisleLocation: String = ""
    var aislePositionTxt: String = ""
    var shelfXcoordinateNbr: String = ""
    var shelfYcoordinateNbr: String = ""
    var slotXcoordinateNbr: String = ""
    var slotYcoordinateNbr: String = ""
    var fixtureXcoordinateNbr: String = ""
    var fixtureYcoordinateNbr: String = ""
    var shelfDimensionDpth: String = ""
    var displayUnitQuantityText: String = ""
    var unitOfMeasure: String = ""
    val name: String = ""
    var showDivider: Boolean = false
    /**
     * Nullable Boolean, so null is a third state distinct from false; check for null explicitly
     * rather than treating it as false.
     */
    var showProp65Text: Boolean? = null
    var showProp65Icon: Boolean? = null

    /**
     * lateinit, so reading viewType before it is assigned throws
     * UninitializedPropertyAccessException; set it before binding or comparing view types.
     */
    lateinit var viewType: ViewType
    var preferenceViewExpanded = false
    val promoEndDate: String = ""
    var unitQuantity: String = ""
    val algoType: String = ""
    var productModelForAnalytics: ProductModelForAnalytics? = null
    val productModelForView: ProductModelForView? = null
    var clippedOffers: List<ClippedOffer> = listOf<ClippedOffer>()
    var appliedOffers: List<AppliedOffer> = listOf<AppliedOffer>()
    var displayEstimateText: String = ""
    var linkPluNumber: String = ""
    var facets: ProductFacets? = null
    var productIdList: List<String> = listOf<String>()
    var subheader: String = ""
    var itemAvailabilityEnabledForCart = false
    var channelEligibility = 0
    var channelInventory: ChannelInventory? = null
    var productAvgRating: String = ""
    var productRatingBPN: String = ""
    var productReviewCount: String = ""
    var preparationTime: String = ""
    var snsSub: SnsSubscription? = null
    var productReviewDisplayEligible: String = ""
    var productReviewWriteEligible: String = ""
    var productCount: Int = 0
    var prop65WarningText: String = ""
    var snapEligible: Boolean = false
    var substitutionPreferenceV2: String = ""
    var substitutionItemList: List<CartItem> = listOf()
    var adaFocusViewId: Int? = null
    var adaFocusRequire: Boolean? = null
    var adaFocusPosition: Int? = null
    var adId: String = ""

    var eventTracking: EventTracking? = null

    var cartProductId: String = ""
    /**
     * Overrides the BaseUiModel property and starts at 0 until a caller assigns a type.
     */
    override var uiType = 0
    var selectedWeightType: String = ""
    var displayType: Int = 0
    val sellByWeight: String = ""
    /**
     * These weights are Float while the stepper fields below are Double, so moving values between
     * them needs explicit conversion and can lose precision.
     */
    var selectedWeight: Float = 0f
    var incrementWeight: Float = 0f
    var maxWeight: Float = 0f
    var seller: Seller? = null
    var weightStepper: Double? = null
    var weightIncrement: Double? = null
    var maxWeightStepper: Double? = null
    var minWeightStepper: Double? = null
    var showAddButton = false
    var quantityAddedInProductList = 0
    var selectedWeightInProductList = 0f
    var maxWeightForProductList = 0f
    var weightIncrementForProductList: Double = 0.0
    var cartCategory: String = ""
    var promoDescription: String = ""
    var promoText: String = ""
    var cfTitle: String = ""
    var inStoreShoppingElig: String = ""
    var serviceDeptNum: String = ""
    var temperatureFlag: String = ""
    var fulfillmentStartTime: String = ""
    var fulfillmentEndTime: String = ""
    var fulfillmentStartTimeSaturday: String = ""
    var fulfillmentEndTimeSaturday: String = ""
    var fulfillmentStartTimeSunday: String = ""
    var fulfillmentEndTimeSunday: String = ""
    var fulfillmentStartTimeHoliday: String = ""
    var fulfillmentEndTimeHoliday: String = ""
    var unavailableReason: String = ""
    var optionsItem: List<OptionsItem> = listOf<OptionsItem>()
    /**
     * Unlike maxQty, which defaults to 0, this is null when unset, so a limit of 0 and no limit
     * stay distinguishable.
     */
    var maxPurchaseQty: Int? = null
    var entryId: Int = 0
    var comments: String = ""
    var smartProductModel: SmartProductModel? = null
    var mkpCrossSellerProduct: MkpCrossSellerSearchProduct? = null
    var hasWeeklyAdToCartEligibleOffers: Boolean = false
    var displaySubscribeAndSaveLink: Boolean = false
    var pageUid: String = ""
    var onViewBeaconCalled: Boolean = false
    var productTrackingIsDisabled: Boolean? = null
    var aemZoneUiModel: AEMZoneUiModel? = null
    var spotlightUiModel: SpotlightUiModel? = null
    var videoContent: VideoContent? = null
    var spaCarouselUiModel: SpaCarouselUiModel? = null
    var variantDetailsData: VariantDetailsData? = null
    var carouselTitle = ""
    var searchUiModel:SearchUiModel? = null
    var restrictBaseVariantNotificatinCall: Boolean = false
    var productDescription: String = ""

    var itemPackageQty: String = ""
    var itemPackageUOM: String = ""
    var itemSizeQty: String = ""
    var sizeTagUnitOfMeasure: String = ""

    var listId: String = ""

    var listItemId: String = ""
    var showShimmer = false
    val basketId:Int=0
}
