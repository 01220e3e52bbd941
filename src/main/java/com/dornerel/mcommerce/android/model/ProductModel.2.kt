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
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import kotlin.random.Random

/**
 * Parcelize and the data-class equals, hashCode and copy cover only the constructor parameters.
 * The Compose state fields and basketId below are left out of them. After a parcel round trip or
 * copy(), they are re-seeded from the constructor values, not from the current state, and basketId
 * is drawn again. The RawValue lists are written as generic values, so their elements must be
 * types a Parcel can write at runtime.
 */
@Parcelize
data class ProductModel (
  var id: String?,
  val status: String?,
  val imageUrl: String?,
  var qty: Int = 0,
  var maxQty: Int = 99,
  var previousQty: Int = 0,
  var price: Double = 0.0,
  val originalPrice: Double? = 0.0,
  val priceUnit: String?,
  var netPromotionAmount: Double = 0.0,
  var netPromotionAmountPer: Double = 0.0,
  val pricePer: Double?,
  val basePricePer: Double?,
  val showApprox: Boolean,
  val restricted: Boolean,
  var description: String?,
  var substitutionValue: String?,
  var noSubstitutionChecked: Boolean = false,
  var comment: String?,
  val weightString: String?,
  val weightDescription: String?,
  val showSponsored: Boolean,
  var showBuyItAgain: Boolean,
  val bogoAvailable: Boolean,
  val aisleId: String?,
  val shelfName: String?,
  var offers: List<OfferObject>,
  var upc: String?,
  val bpnId: String?,
  var itemType : Int,
  var departmentName: String?,
  val aisleName: String?,
  var aisleLocation: String?,
  var aislePositionTxt: String?,
  var shelfXcoordinateNbr: String?,
  var shelfYcoordinateNbr: String?,
  var slotXcoordinateNbr: String?,
  var slotYcoordinateNbr: String?,
  var fixtureXcoordinateNbr: String?,
  var fixtureYcoordinateNbr: String?,
  var shelfDimensionDpth: String?,
  var displayUnitQuantityText: String?,
  var unitOfMeasure: String?,
  val name: String?,
  var showDivider: Boolean,
  var showProp65Text: Boolean?,
  var showProp65Icon: Boolean?,
  var viewType: ViewType? = ViewType.PRODUCT_CARD,
  var preferenceViewExpanded: Boolean,
  val promoEndDate: String?,
  var unitQuantity: String?,
  var isItemAdded: Boolean = false,
  val algoType: String?,
  var productModelForAnalytics: ProductModelForAnalytics,
  val productModelForView: ProductModelForView,
  var clippedOffers: @RawValue List<ClippedOffer>?,
  var appliedOffers: @RawValue List<AppliedOffer>?,
  var displayEstimateText: String?,
  var linkPluNumber: String?,
  var facets: ProductFacets?,
  var isItemOutOfStock : Boolean,
  var productIdList: List<String>,
  var subheader:String?,
  var itemAvailabilityEnabledForCart: Boolean,
  var isAvailable: Boolean,
  var channelEligibility: Int,
  var channelInventory : ChannelInventory?,
  var productAvgRating: String?,
  var productRatingBPN: String?,
  var productReviewCount: String?,
  var isMtoProduct: String?,
  var preparationTime: String?,
  var isArProduct: String?,
  var snsSub: SnsSubscription?,
  var isSNSProduct: Boolean?,
  var productReviewDisplayEligible: String?,
  var productReviewWriteEligible: String?,
  var productCount: Int,
  var prop65WarningText: String?,
  var isLastUnavailableItem: Boolean,
  var snapEligible: Boolean,
  var isSubstitutionV2PreferenceSet: Boolean,
  var substitutionPreferenceV2: String?,
  var substitutionItemList: List<CartItem>?,
  var adaFocusViewId: Int?,
  var adaFocusRequire: Boolean?,
  var adaFocusPosition: Int?,

  var isItemSelected: Boolean = false,
  var isItemAddedFromSearch: Boolean = false,
  var adId: String? = null,
  var eventTracking: EventTracking? = null,
  var cartProductId: String? = EMPTY_STRING,
  var uiType: Int,
  var isSCPEnabled: Boolean = true,
  var isAutoSelected: Boolean = false,
  var isBasketExpanded: Boolean = false,
  var selectedWeightType: String? = WeightTypes.MANUAL.name,

  var displayType: Int,
  val sellByWeight: String?,
  private var selectedWeight: Float,
  var incrementWeight: Float,
  private var maxWeight: Float,
  var seller: Seller?,
  var isForMarketPlace : Boolean,
  var isForWine : Boolean,
  var weightStepper: Double? = null,
  var weightIncrement: Double? = null,
  var maxWeightStepper: Double? = null,
  var isWeightAdded: Boolean,
  var minWeightStepper: Double? = null,
  var showAddButton: Boolean,
  var isAddedToProductList: Boolean,
  var isItemDeletedFromList: Boolean,
  var quantityAddedInProductList: Int = 0,
  var selectedWeightInProductList: Float = 0f,
  var maxWeightForProductList: Float = 0f,
  var weightIncrementForProductList: Double = 0.0,
  var isFromBuyItAgain: Boolean = false,
  var cartCategory: String?,
  var isBrPathWay: Boolean,
  var promoDescription: String?,
  var promoText: String?,
  var cfTitle:String?,
  var isCustomizable: String?,
  var inStoreShoppingElig: String?,
  var serviceDeptNum: String?,
  var temperatureFlag: String?,
  var fulfillmentStartTime: String?,
  var fulfillmentEndTime: String?,
  var fulfillmentStartTimeSaturday: String?,
  var fulfillmentEndTimeSaturday: String?,
  var fulfillmentStartTimeSunday: String?,
  var fulfillmentEndTimeSunday: String?,
  var fulfillmentStartTimeHoliday: String?,
  var fulfillmentEndTimeHoliday: String?,
  var unavailableReason: String?,
  var optionsItem: List<OptionsItem>?,
  var isMadeToOrderProduct: Boolean,
  var isMtoCustomizeProduct: Boolean,
  var maxPurchaseQty: Int?,
  var entryId: Int,
  var comments: String?,
  var smartProductModel: SmartProductModel?,
  var mkpCrossSellerProduct: MkpCrossSellerSearchProduct?,
  var hasWeeklyAdToCartEligibleOffers: Boolean,
  var isApplicableForFeaturedItems: Boolean? = null,
  var displaySubscribeAndSaveLink: Boolean,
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
  val videoContent: VideoContent? = null,
  val spaCarouselUiModel: SpaCarouselUiModel? = null,
  val variantDetailsData: VariantDetailsData? = null,
  val carouselTitle: String,
  var searchUiModel: SearchUiModel? = null,
  var isToShowBaseVariantPDP: Boolean,
  var isWrapperProduct: Boolean,
  var isBaseVariantLinkClicked: Boolean = false,
  var isPdpBaseVariantClick: Boolean = false,
  var restrictBaseVariantNotificatinCall: Boolean = false,
  var productDescription: String,
  var isProductInFeaturedPastCarousel: Boolean = false,
  var itemPackageQty: String?,
  var itemPackageUOM: String?,
  var itemSizeQty: String?,
  var sizeTagUnitOfMeasure: String?,
  var listId: String? = null,
  var listItemId: String? = null,
  var showShimmer: Boolean = false,
) : BaseUiModel, Parcelable {
  // Compose state seeded from the constructor values
  var qtyState by mutableIntStateOf(qty)
  // Reads maxQty once, at construction. Later writes to maxQty and to maxQtyState do not reach
  // each other, so code that changes one must set the other if both are read.
  var maxQtyState by mutableIntStateOf(maxQty)
  // selectedWeight and maxWeight are private and are read nowhere else in this class. Outside code
  // reads the weight only through these state fields.
  var selectedWeightState by mutableFloatStateOf(selectedWeight)
  var maxWeightState by mutableFloatStateOf(maxWeight)
  // Set only from the constructor value. Flipping isAddedToProductList afterwards does not
  // recompose anything that reads this state.
  var isAddedToProductListState by mutableStateOf(isAddedToProductList)
  // Holds the same list reference as offers. The default structural-equality policy skips
  // notifying when an equal list is assigned. Changing the list's contents in place never triggers
  // recomposition; a new list must be assigned.
  var offersState by mutableStateOf(offers)
  // Starts empty and hidden on every instance, including one rebuilt from a parcel or copy(), so
  // it must be set again after either.
  var saveAndScheduleLabel by mutableStateOf("")
  var saveAndScheduleVisibility by mutableStateOf(false)
  // The upper bound is exclusive, so this is 1, 2 or 3. Two otherwise equal instances can
  // therefore hold different values, and equality ignores it.
  val basketId: Int = Random.nextInt(1, 4)
}
