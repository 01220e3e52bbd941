/*
 * Holds one product row for the shopping screens and carries it from screen to screen. The
 * companion builds it from a ProductObject, from a CatalogProduct first turned into a
 * ProductObject, or from a BaseProduct passed through transform, after which parseProduct lays the
 * caller's flags and any cart offers over the result before an optional callback sees it.
 * Constructor values seed the Compose state holders once, while the object is built, and from then
 * on the two copies change separately. equals, hashCode, toString and copy all walk the
 * constructor fields from id through showShimmer. The Parcel writer and Creator also cover the
 * BOGO card fields that follow. Properties declared in the class body travel in none of these.
 */
package com.dornerel.mcommerce.android.model

import com.gg.uma.feature.productdetail.model.ProductDetailResponseV2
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
import kotlinx.parcelize.RawValue
import kotlin.random.Random
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.util.Settings
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.gg.uma.extension.beaconId
import com.dornerel.mcommerce.android.R
import android.os.Parcel
import androidx.recyclerview.widget.RecyclerView
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import java.io.Serializable
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.toFloat
import kotlin.jvm.JvmStatic
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.util.toInt

/**
 * ProductModel class for saving all product related details.
 *
 * Holds both catalog data (price, UPC, aisle, offers) and per-screen state (selection, focus,
 * expansion, product-list flags) in one mutable object, and equality covers both kinds.
 *
 * A product row as it travels between screens. Its Parcelable form is a flat, positional stream:
 * the Parcel constructor reads fields in exactly the order writeToParcel writes them. Any field
 * added, removed or moved must change both methods at the same place, or every later field is read
 * from the wrong bytes.
 */
class ProductModel(
    var id: String? = null,
    val status: String? = null,
    val imageUrl: String? = null,
    var qty: Int = 0,
    var maxQty: Int = 0,
    private var previousQty: Int = 0,
    var price: Double = 0.0,
    val originalPrice: Double? = null,
    val priceUnit: String? = null,
    var netPromotionAmount: Double = 0.0,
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
    var description: String? = null,
    /*
       substitution value of the product
       */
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
    var upc: String? = null,
    private val bpnId: String? = null,
    var itemType: Int = 0,
    var departmentName: String? = null,
    val aisleName: String? = null,
    var aisleLocation: String? = null,
    var aislePositionTxt: String? = null,
    /*
       shelf and slot coordinates and shelf depth of each product.
    */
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
    var productModelForAnalytics: ProductModelForAnalytics = ProductModelForAnalytics(),
    val productModelForView: ProductModelForView = ProductModelForView(),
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
    var productAvgRating: String? = null,
    private var productRatingBPN: String? = null,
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
    private var productReviewWriteEligible: String? = null,
    var productCount: Int = 0,
    var prop65WarningText: String? = null,
    var isLastUnavailableItem: Boolean = false,
    /***
     * whether the product is SNAP eligible
     */
    var snapEligible: Boolean = false,
    /***
     * whether substitution preference set or not (true when user selected substitution preference v2)
     */
    var isSubstitutionV2PreferenceSet: Boolean = false,
    /**
     * substitution preference v2 value
     */
    var substitutionPreferenceV2: String? = null,
    /**
     * holds the list of substitution items for the product
     */
    var substitutionItemList: List<CartItem>? = null,
    var adaFocusViewId: Int? = null,
    var adaFocusRequire: Boolean? = null,
    var adaFocusPosition: Int? = null,
    var isItemSelected: Boolean = false,
    var isItemAddedFromSearch: Boolean = false,
    var adId: String? = null,
    var eventTracking: EventTracking? = null,
    var cartProductId: String? = null,
    override var uiType: Int = 0,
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
    var cfTitle: String? = null,
    var isCustomizable: String? = null,
    var inStoreShoppingElig: String? = null,
    var serviceDeptNum: String? = null,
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
    var smartProductModel: SmartProductModel? = null,
    var mkpCrossSellerProduct: MkpCrossSellerSearchProduct? = null,
    var hasWeeklyAdToCartEligibleOffers: Boolean = false,
    var isApplicableForFeaturedItems: Boolean? = null,
    var displaySubscribeAndSaveLink: Boolean = false,
    var isFromPersonalizedCarousel: Boolean? = null,
    var isDynamicCarousel: Boolean = false,
    var isMkpItem: Boolean = false,
    var isFromLandingPage: Boolean = false,
    var pageUid: String? = null,
    /**
     * For Unified Search Feature
     *
     * isUnifiedSearch: to Identify unified search
     * spotlightUiModel: Spotlight Screen
     * videoContent: Video Content for Spotlight
     * spaCarouselUiModel: Spa Carousel Section
     * */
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
    /***
     * whether the product is a wrapper product
     */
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
    // whether to show the shimmer on the product item
    var showShimmer: Boolean = false,
    // BOGO department rows: the see-all / no-deals card's kind, layout and department texts
    var categoryId: String? = null,
    var bogoCardType: Int = 0,
    var cardLayout: Int = 0,
    var deptName: String? = null,
    var deptCardText: String? = null,
    // a list entry that is not a catalog product (e.g. free-form text)
    var isAdditionalItem: Boolean = false
) : BaseUiModel, Parcelable {

    // writeToParcel writes enum values by name. Renaming a constant therefore stops an already saved
    // value from being restored, while reordering the constants does not.
    enum class ViewType {
        /**
         * PRODUCT is the fallback in several places: the constructor default, parse when no view
         * type is given, the default of parseProduct, and the Creator when the presence flag it
         * reads is 0. A name read back that matches no constant makes ViewType.valueOf throw
         * IllegalArgumentException, so an unknown name aborts createFromParcel rather than falling
         * back to PRODUCT.
         */
        PRODUCT,
        PRODUCT_WITH_CHANNEL_AVAILABILITY,
        CART_ITEM,
        SECTION_HEADER
    }

    // A by-weight item's average weight (catalog price info), set by parseProduct; not parcelled.
    @IgnoredOnParcel
    var averageWeight: String? = null

    // Items of this product's seller (or wine) in the cart, and the total and quantity of the
    // last add to cart, filled in before the seller and wine add-to-cart sheets open.
    @IgnoredOnParcel
    var sellerCartCount: Int = 0
    // Starts at 0.0 on every new instance, including copies and parcel-restored ones, so a sheet
    // that reads it must get it on the very instance it was set on.
    @IgnoredOnParcel
    var transactionTotal: Double = 0.0
    @IgnoredOnParcel
    var transactionItemQty: Int = 0
    // The analytics tag of the AEM zone the product is shown in.
    @IgnoredOnParcel
    var analyticsTag: String? = null

    // Compose state holders observed by the UI
    @IgnoredOnParcel
    var qtyState: Int by mutableIntStateOf(qty)

    // Each Compose state here is seeded once from its constructor field while the object is built;
    // with maxQty = 5, maxQtyState starts at 5. The same holds for qtyState and qty. Later writes
    // to maxQty do not reach maxQtyState and writes to the state do not reach the field, so code
    // that changes one must also set the other wherever both are read.
    @IgnoredOnParcel
    var maxQtyState: Int by mutableIntStateOf(maxQty)

    // Starts from the selectedWeight passed to the constructor. copy and createFromParcel run the
    // initialisers again, so they re-seed it from the new object's selectedWeight and drop any
    // value that was set only on the state.
    @IgnoredOnParcel
    var selectedWeightState: Float by mutableFloatStateOf(selectedWeight)

    // Seeded from the Float maxWeight. parse(ProductObject) fills that field with 0f when the
    // stored text is null or not a number, so the state then also starts at 0f.
    @IgnoredOnParcel
    var maxWeightState: Float by mutableFloatStateOf(maxWeight)

    // A Boolean MutableState rather than a primitive holder. Reading it inside a composable
    // subscribes that composable to later assignments of this property.
    @IgnoredOnParcel
    var isAddedToProductListState: Boolean by mutableStateOf(isAddedToProductList)

    // The list flags under the names the list screens use (same values; JVM setters renamed so they
    // don't clash with the is-properties' setters).
    var addedToProductList: Boolean
        get() = isAddedToProductList
        // From Java this setter is reached as setAddedToProductListFlag, while the getter stays
        // getAddedToProductList. Writing through it changes only the plain field, not
        // isAddedToProductListState, so a Compose screen reading the state does not see the
        // change.
        @JvmName("setAddedToProductListFlag") set(value) { isAddedToProductList = value }
    var itemDeletedFromList: Boolean
        get() = isItemDeletedFromList
        // Same value as isItemDeletedFromList with no state holder behind it, so a composable is
        // not recomposed by a write through this setter.
        @JvmName("setItemDeletedFromListFlag") set(value) { isItemDeletedFromList = value }
    var addedToProductListState: Boolean
        get() = isAddedToProductListState
        // This one writes the Compose state, which recomposes its readers, but leaves
        // isAddedToProductList untouched. To keep the row, equals and the parcel in step with the
        // screen, set addedToProductList as well.
        @JvmName("setAddedToProductListStateFlag") set(value) { isAddedToProductListState = value }

    // This holds the same list reference as offers at construction (an empty list when offers is
    // null). Reassigning either one afterwards does not affect the other.
    @IgnoredOnParcel
    var offersState: List<OfferObject> by mutableStateOf(offers ?: emptyList())

    // Starts null on every instance and is outside the parcel, copy and equals. Whoever shows the
    // label must set it on the instance the UI actually holds.
    @IgnoredOnParcel
    var saveAndScheduleLabel: String? by mutableStateOf(null)

    // Hidden (false) at construction. A copied or restored model starts hidden again even if the
    // original was showing the label.
    @IgnoredOnParcel
    var saveAndScheduleVisibility: Boolean by mutableStateOf(false)

    @IgnoredOnParcel
    private val basketId = 0

    companion object {
        /**
         * Bit values that getChannelAvailability tests against channelEligibility; 0 has no bit
         * set. Delivery, pickup and in-store are 1, 2 and 4, so they combine: delivery plus
         * in-store is 1 or 4 = 5. The isAvailableFor methods pass these same numbers as literals
         * rather than through the constants.
         */
        const val CHANNEL_ELIGIBILITY: Int = 0
        const val CHANNEL_ELIGIBILITY_DELIVERY: Int = 1
        const val CHANNEL_ELIGIBILITY_PICKUP: Int = 2
        const val CHANNEL_ELIGIBILITY_INSTORE: Int = 4

        /**
         * The two beacon markers. onViewBeaconId passes the same text as
         * MULTI_AD_RESPONSE_BEACON_KEY as a literal, so changing this constant alone does not
         * change that lookup.
         */
        const val MULTI_AD_RESPONSE_BEACON_KEY_PREFIX = "rm?rm_e="
        const val MULTI_AD_RESPONSE_BEACON_KEY = "rm?"

        @JvmField
        val CREATOR: Parcelable.Creator<ProductModel> = Creator()

        /** A list row that only titles the rows below it (e.g. a quick basket's "items added"). */
        fun getSectionHeaderModel(title: String?): ProductModel =
            ProductModel(name = title, viewType = ViewType.SECTION_HEADER)

        /**
         * Returns a new mutable list holding the same ProductModel instances as response.items, or
         * null when items is null. Adding to or removing from the list leaves the response alone;
         * changing an element changes the response's object too.
         */
        fun getProductModelList(response: EDVProductsResponse): MutableList<ProductModel?>? {
            return response.items?.toMutableList()
        }

        /**
         * Same as the EDV form, but for a channel products response. The elements are typed as
         * nullable, so callers must handle null entries.
         */
        fun getProductModelList(response: ChannelProductsResponse): MutableList<ProductModel?>? {
            return response.items?.toMutableList()
        }

        @JvmStatic
        @JvmOverloads
        fun parse(productObject: ProductObject, isForNewArrivalsScreen: Boolean = false,
                        isHomeDepartmentsScreen: Boolean = false, viewType: ViewType? = null): ProductModel {
            // Maps the fields a ProductObject keeps (a stored or older-screen product); the rest keep
            // their defaults. The card shows the name as its description. The screen flags have no
            // field of their own here.
            return ProductModel(
                id = productObject.productId ?: productObject.bpnId, name = productObject.name, description = productObject.name,
                imageUrl = productObject.imageLink, qty = productObject.quantity.toInt(),
                price = productObject.price, originalPrice = productObject.promoPrice.takeIf { it > 0.0 },
                pricePer = productObject.pricePer, promoEndDate = productObject.promoEndDate,
                promoText = productObject.promoText, promoDescription = productObject.promoDesc,
                upc = productObject.productUpc, bpnId = productObject.bpnId, itemType = productObject.itemType,
                aisleId = productObject.aisleId, aisleName = productObject.aisleName,
                aisleLocation = productObject.aisleLocation, shelfName = productObject.shelfName,
                displayType = productObject.displayType, displayUnitQuantityText = productObject.displayUnitQuantityText,
                displayEstimateText = productObject.displayEstimateText, unitOfMeasure = productObject.unitOfMeasure,
                sellByWeight = productObject.sellByWeight, maxWeight = productObject.maxWeight?.toFloatOrNull() ?: 0f,
                maxPurchaseQty = productObject.maxPurchaseQty, isItemOutOfStock = productObject.isItemOutOfStock,
                channelInventory = if (productObject.isChannelInventoryAvailable) ChannelInventory(
                    productObject.deliveryChannelInventory, productObject.pickupChannelInventory,
                    productObject.instoreChannelInventory) else null,
                unavailableReason = productObject.unavailableReason, inStoreShoppingElig = productObject.inStoreShoppingEligible,
                productReviewDisplayEligible = productObject.productReviewDisplayEligible,
                productReviewWriteEligible = productObject.productReviewWriteEligible,
                isMtoProduct = productObject.isMtoProduct, isCustomizable = productObject.isCustomizable,
                preparationTime = productObject.preparationTime, isArProduct = productObject.isArProduct,
                serviceDeptNum = productObject.serviceDeptNum, temperatureFlag = productObject.temperatureFlag,
                fulfillmentStartTime = productObject.fulfillmentStartTime, fulfillmentEndTime = productObject.fulfillmentEndTime,
                fulfillmentStartTimeSaturday = productObject.fulfillmentStartTimeSaturday,
                fulfillmentEndTimeSaturday = productObject.fulfillmentEndTimeSaturday,
                fulfillmentStartTimeSunday = productObject.fulfillmentStartTimeSunday,
                fulfillmentEndTimeSunday = productObject.fulfillmentEndTimeSunday,
                fulfillmentStartTimeHoliday = productObject.fulfillmentStartTimeHoliday,
                fulfillmentEndTimeHoliday = productObject.fulfillmentEndTimeHoliday,
                productTrackingIsDisabled = productObject.isProductTrackingDisabled,
                itemPackageQty = productObject.itemPackageQty, itemPackageUOM = productObject.itemPackageUOM,
                itemSizeQty = productObject.itemSizeQty, offers = productObject.offers?.toMutableList(),
                viewType = viewType ?: ViewType.PRODUCT
            )
        }

        /** The search screens' form: (product, new-arrivals flag, view type). */
        @JvmStatic
        fun parse(productObject: ProductObject, isForNewArrivalsScreen: Boolean, viewType: ViewType?): ProductModel =
            parse(productObject, isForNewArrivalsScreen, false, viewType)

        /**
         * Despite sharing the name, this returns a ProductObject, not a ProductModel; callers hand
         * the result to parse(ProductObject) to get a row. Fields are filled one by one on a fresh
         * ProductObject. The order matters wherever a step reads a field set earlier, and wherever
         * a field is assigned twice, in which case the later assignment wins.
         */
        @JvmStatic
        fun parse(cp: CatalogProduct, viewType: ViewType = ViewType.PRODUCT): ProductObject = cp.let {
            // Starts from ProductObject's own defaults, and any field not assigned below keeps
            // them.
            val p = ProductObject()
            // Set first because the cart-quantity lookup just below reads p.productId.
            p.productId = it.bpnId
            // An unparseable price string gives 0.0. The same field is assigned again further down
            // from priceInfo.price with the same rule, and that later value is the one that stays.
            it.priceInfo?.price?.let { price -> p.price = price.toDoubleOrNull() ?: 0.0 }
            // A non-empty p.sellerId selects the seller-aware cart lookup; otherwise the count is
            // looked up by product id alone. Either result is turned into a Float for quantity,
            // which parse(ProductObject) later truncates to the model's Int qty.
            p.quantity = if (p.sellerId.isNullOrEmpty())
                Settings.getCartQtyByProductId(p.productId).toFloat()
            else Settings.getCartQtyForMKPByProductId(p.productId, p.sellerId).toFloat()
            // When getImageUrl yields a URL, a 100x100 size segment in it is swapped for 200x200,
            // so a path ending /100x100/a.jpg becomes /200x200/a.jpg. When it yields null, the
            // catalog product's imageUrl is used instead, or an empty string if that is null too.
            val image = p.getImageUrl(ProductObject.ProductImageDimensions.DETAILS)
                ?.replace("100x100", "200x200") ?: it.imageUrl.orEmpty()
            p.imageLink = image.orEmpty()

            // Only the promotion's end date is reformatted here. A product without a promotion
            // passes null to the formatter.
            p.promoEndDate = ProductParser.Companion.getMonthDateYearFormat(it.promotion?.promoEndDate)
            // basePrice lands in promoPrice, which parse(ProductObject) turns into originalPrice
            // only when it is positive. A basePrice of "4.99" gives originalPrice 4.99, while a
            // missing or non-numeric basePrice gives 0.0 and so a null originalPrice.
            p.promoPrice = it.priceInfo?.basePrice?.toDoubleOrNull() ?: 0.0
            // pricePer and price both fall back to 0.0 on missing or non-numeric text. A 0.0 price
            // later makes isProductUnavailable return true for the row.
            p.pricePer = it.priceInfo?.pricePer?.toDoubleOrNull() ?: 0.0
            p.price = it.priceInfo?.price?.toDoubleOrNull() ?: 0.0
            // Only the first aisle entry is used. An empty or missing aisleInfo list leaves
            // aisleLocation null.
            p.aisleLocation = it.aisleInfo?.firstOrNull()?.aisleLocation
            // Text such as "3" becomes 3, and null or non-numeric text becomes 0. The value 3 is
            // the one getSelectWeightVisibility checks, together with sellByWeight "W".
            p.displayType = it.displayType?.toIntOrNull() ?: 0
            p.displayUnitQuantityText = it.displayUnitQuantityText
            // Kept as text on the ProductObject. The model's body property of the same name is set
            // only by parseProduct, from a BaseProduct's averageWeight().
            p.averageWeight = it.priceInfo?.averageWeight
            p.displayEstimateText = it.displayEstimateText
            p.sellByWeight = it.priceInfo?.sellByWeight
            // Stored as text here. parse(ProductObject) converts it with toFloatOrNull, so "12.5"
            // becomes 12.5f and anything non-numeric becomes 0f.
            p.maxWeight = it.priceInfo?.maxWeight
            // This value does not last: promoType is assigned again from it.promoType() further
            // down, and only that later value remains on p.
            p.promoType = it.promotion?.promoType
            // Promo text and description become empty strings, not null, when there is no
            // promotion or it lacks them. parse(ProductObject) passes them on unchanged.
            p.promoText = it.promotion?.promoText ?: ""
            p.promoDesc = it.promotion?.promoDescription ?: ""
            p.unitOfMeasure = it.unitOfMeasure
            // The catalog's primary UPC becomes productUpc, which parse(ProductObject) maps to the
            // model's upc.
            p.productUpc = it.primaryUpc
            p.bpnId = it.bpnId
            // aisleId comes from the shelf id, not from aisleInfo, and is null when shelf is
            // missing.
            p.aisleId = it.shelf?.id
            p.name = it.name

            p.isItemOutOfStock = it.isItemOutOfStock
            // Missing channel inventory gives 0 for each channel. On its own that could not be
            // told apart from a real 0, so the presence flag below records whether the catalog
            // product had inventory at all.
            p.deliveryChannelInventory = it.channelInventory?.delivery ?: 0
            p.pickupChannelInventory = it.channelInventory?.pickup ?: 0
            p.instoreChannelInventory = it.channelInventory?.instore ?: 0
            // parse(ProductObject) builds a ChannelInventory only when this is true. A catalog
            // product without channelInventory therefore ends with a null channelInventory rather
            // than one holding zeros, and every isAvailableFor check on it returns false.
            p.isChannelInventoryAvailable = it.channelInventory != null
            // Aisle and shelf names come from the catalog product's helper methods rather than
            // from its raw fields.
            p.aisleName = it.aisleName()
            p.shelfName = it.shelfName()
            // Resolves to the ProductObject overload, which waits in runBlocking until the offers
            // are read, so p.offers is filled before this function returns.
            setOffersValues(p, it)
            // This is the promoType that stays on p.
            p.promoType = it.promoType()
            // Both review flags are null when the catalog product has no productReview.
            p.productReviewDisplayEligible = it.productReview?.isReviewDisplayEligible()
            p.productReviewWriteEligible = it.productReview?.isReviewWriteEligible()
            p.isMtoProduct = it.isMtoProduct()
            p.preparationTime= it.preparationTime()
            p.isArProduct = it.isArProduct()
            p.serviceDeptNum = it.serviceDeptNum
            // The eight fulfilment times are copied as text with no conversion, in weekday,
            // Saturday, Sunday and holiday order.
            p.fulfillmentStartTime = it.fulfillmentStartTime
            p.fulfillmentEndTime = it.fulfillmentEndTime
            p.fulfillmentStartTimeSaturday = it.fulfillmentStartTimeSaturday
            p.fulfillmentEndTimeSaturday = it.fulfillmentEndTimeSaturday
            p.fulfillmentStartTimeSunday = it.fulfillmentStartTimeSunday
            p.fulfillmentEndTimeSunday = it.fulfillmentEndTimeSunday
            p.fulfillmentStartTimeHoliday = it.fulfillmentStartTimeHoliday
            p.fulfillmentEndTimeHoliday = it.fulfillmentEndTimeHoliday
            // These three become empty strings, not null, when the helper gives nothing.
            p.isCustomizable = it.isCustomizableMtoProduct().orEmpty()
            p.inStoreShoppingEligible = it.inStoreShoppingElig().orEmpty()
            p.unavailableReason = it.unavailableReason().orEmpty()
            // A missing maxPurchaseQty becomes 0 here, not null.
            p.maxPurchaseQty = it.maxPurchaseQty?.toInt() ?: 0
            p.temperatureFlag = it.temperatureFlag
            // Comparing with true turns a null answer into false.
            p.isProductTrackingDisabled = it.isProductTrackingDisabled() == true
            p.itemPackageQty = it.itemPackageQty
            p.itemPackageUOM = it.itemPackageUOM
            p.itemSizeQty = it.itemSizeQty
            // The last expression of the lambda, so cp.let returns p.
            p
        }

        /**
         * Returns at once. The read runs on Dispatchers.IO in a CoroutineScope created just for
         * it, and offers is replaced whenever the read finishes, so code right after this call
         * still sees the old list. The argument order differs between the two loadOffersValues
         * overloads; the argument types choose the right one.
         */
        private fun setOffersValues(productObject: ProductModel, baseProduct: BaseProduct) {
            CoroutineScope(Dispatchers.IO).launch {
                loadOffersValues(baseProduct, productObject)
            }
        }

        /**
         * Blocks the calling thread until loadOffersValues finishes, so the ProductObject has its
         * offers when parse(CatalogProduct) carries on.
         */
        private fun setOffersValues(productObject: ProductObject, baseProduct: BaseProduct) {
            runBlocking {
                loadOffersValues(productObject, baseProduct)
            }
        }

        /** Reads the offers of [baseProduct]'s item from the offers store into the model. */
        private suspend fun loadOffersValues(baseProduct: BaseProduct, productModel: ProductModel) {
            // Replaces the whole list, so earlier offers on the model are dropped, including any
            // that parseProduct appended.
            productModel.offers = baseProduct.offersSuspend()
        }

        /**
         * Replaces productObject.offers wholesale. parse(ProductObject) later copies this list
         * into the model.
         */
        private suspend fun loadOffersValues(productObject: ProductObject, baseProduct: BaseProduct) {
            productObject.offers = baseProduct.offersSuspend()
        }

        /**
         * The model comes from transform(isUnifiedSearch). This function then overwrites viewType,
         * mkpCrossSellerProduct, isForWine and isForMarketPlace with the arguments, even when
         * those are defaults or null, appends any CartItem offers, and sets averageWeight before
         * calling iterator. Because offers is reassigned after the model was constructed,
         * offersState is not updated by this call and does not contain the appended offers.
         */
        @JvmStatic
        @JvmOverloads
        fun parseProduct(
            productObject: BaseProduct, isForMarketplace: Boolean = false, isForWine: Boolean = false,
            isForDeli: Boolean = false, isFromCartApi: Boolean = false,
            mkpCrossSellerProduct: MkpCrossSellerSearchProduct? = null,
            isUnifiedSearch: Boolean = false,
            viewType: ViewType = ViewType.PRODUCT,
            iterator: ((ProductModel) -> Unit)? = null
        ): ProductModel {

                // Only a CartItem carries offers here. Every other type contributes an empty list.
                val offerObject = (productObject as? CartItem)?.offers?.toMutableList() ?: mutableListOf()

                return productObject.transform(isUnifiedSearch)
                    .apply {
                    // A caller's view type always wins over whatever transform set.
                    this.viewType = viewType
                    // Offers from the source are appended to what transform produced, not
                    // substituted for it.
                    this.offers = this.offers.orEmpty() + offerObject
                    // Set even when the argument is null, so a value transform put here is cleared
                    // unless the caller passes one.
                    this.mkpCrossSellerProduct = mkpCrossSellerProduct
                    // Both channel flags follow the arguments, false by default, and replace
                    // transform's values.
                    this.isForWine = isForWine
                    this.isForMarketPlace = isForMarketplace
                    // averageWeight is a body property, so it is lost on copy or parcelling and
                    // has to be set again after either.
                    this.averageWeight = productObject.averageWeight()
                    // Runs last, so the callback sees every field set above. parseProducts sets
                    // isItemAddedFromSearch only after this returns, so the callback sees that
                    // flag as transform left it.
                    iterator?.invoke(this)
                }
        }

        /** The product of a newer product details answer (its first document); null when it has none. */
        @JvmStatic
        fun parseProduct(response: ProductDetailResponseV2): ProductModel? =
            response.catalog?.response?.docs?.firstOrNull()?.let { parseProduct(it) }

        /**
         * Calls parseProduct for each element in turn, forwarding every argument, including
         * isForDeli and isFromCartApi. An empty list gives an empty list. The search flag is only
         * ever set to true here, never cleared.
         */
        @JvmStatic
        @JvmOverloads
        fun parseProducts(
            productList: List<BaseProduct>, isForMarketplace: Boolean = false, isForWine: Boolean = false,
            isForDeli: Boolean = false, isFromCartApi: Boolean = false,
            mkpCrossSellerProduct: MkpCrossSellerSearchProduct? = null,
            isUnifiedSearch: Boolean = false,
            viewType: ViewType = ViewType.PRODUCT,
            isFromSearch: Boolean = false,
            iterator: ((ProductModel) -> Unit)? = null
        ): List<ProductModel> {
            // This keeps the input order and produces one model per input entry. Products of a
            // search ([isFromSearch]) are marked as found by search (analytics report them so).
            return productList.map {
                // The iterator runs inside this call. For search results it therefore runs before
                // the apply below sets isItemAddedFromSearch.
                parseProduct(
                    productObject = it, isForMarketplace = isForMarketplace, isForWine = isForWine,
                    isFromCartApi = isFromCartApi,
                    isForDeli = isForDeli,
                    mkpCrossSellerProduct = mkpCrossSellerProduct,
                    isUnifiedSearch = isUnifiedSearch,
                    viewType = viewType,
                    iterator = iterator
                ).apply { if (isFromSearch) isItemAddedFromSearch = true }
            }
        }

        /**
         * Null entries are skipped, so the output can be shorter than the input: [a, null, b]
         * yields two models, in the order a, b. Each call ends in the four-parameter parse with
         * isHomeDepartmentsScreen false.
         */
        @JvmStatic
        @JvmOverloads
        fun parse(productList: List<ProductObject?>, isForNewArrivalsScreen: Boolean = false, viewType: ViewType? = null): List<ProductModel> {
            // A fresh list on every call, which callers may add to.
            val list: MutableList<ProductModel> = mutableListOf()
            for (p in productList) {
                if (p != null) {
                    list.add(
                        parse(
                            productObject = p, isForNewArrivalsScreen = isForNewArrivalsScreen,
                            viewType = viewType
                        )
                    )
                }
            }
            return list
        }
    }

    // Needs both the delivery bit in channelEligibility and a delivery inventory of exactly 1.
    // With channelEligibility 3 and delivery 1 this gives true. With delivery 0, a null
    // channelInventory or channelEligibility 2, it gives false.
    fun isAvailableForDelivery(): Boolean {
        // Channel 1 is delivery
        if (getChannelAvailability(1)) {
            // Both the inventory object and its delivery value must be non-null before they are
            // compared, and that is what lets the !! below pass.
            if (null != this.channelInventory
                && (null != this.channelInventory!!.delivery)
            ) {
                // Only the value 1 counts. Any other number, 2 for example, leaves delivery
                // unavailable.
                if (this.channelInventory!!.delivery == 1) {
                    return true
                }
            }
        }
        // Every failed check ends here.
        return false
    }

    // Pickup uses bit 2 and channelInventory.pickup. channelEligibility 6 with pickup 1 is
    // available; channelEligibility 5 is not, whatever pickup holds.
    fun isAvailableForPickup(): Boolean {
        // Channel 2 is pickup
        if (getChannelAvailability(2)) {
            if (null != this.channelInventory && (null != this.channelInventory!!.pickup)) {
                // As with delivery, an inventory value other than 1 means not available.
                if (this.channelInventory!!.pickup == 1) {
                    return true
                }
            }
        }
        return false
    }

    // In-store uses bit 4 and channelInventory.instore. channelEligibility 4, 5, 6 or 7 passes the
    // bit test, while 0 to 3 fail it before the inventory is looked at.
    fun isAvailableForInStore(): Boolean {
        // Channel 4 is in-store
        if (getChannelAvailability(4)) {
            if (null != this.channelInventory && (null != this.channelInventory!!.instore)) {
                if (this.channelInventory!!.instore == 1) {
                    return true
                }
            }
        }
        return false
    }

    // True only for sellByWeight exactly "W", together with displayType 3. The match is
    // case-sensitive, so "w" fails, and a null sellByWeight gives false.
    fun getSelectWeightVisibility(): Boolean {
        return if (this.sellByWeight == "W" && this.displayType == 3) {
            true
        } else {
            false
        }
    }

    // Not read-only: when GeoExt.isNull reports maxPurchaseQty as null, 20 is stored into the
    // field, which also changes equals, hashCode and what gets parcelled. The list quantity is
    // then capped, so 25 with a cap of 20 gives 20 and 5 gives 5. A value below zero is returned
    // unchanged.
    fun productDisplayQuantity(): Int {
        if (GeoExt.isNull(this.maxPurchaseQty)) {
            this.maxPurchaseQty = 20
        }
        if (this.quantityAddedInProductList > this.maxPurchaseQty!!) {
            return this.maxPurchaseQty!!
        }
        return this.quantityAddedInProductList
    }


    // Caps the weight chosen in the list at the list's own maximum. When that maximum is 0F it is
    // looked up in Settings by id instead, and not stored back. With a selection of 3.5, a list
    // maximum of 0 and a Settings maximum of 2, the result is 2.0. If the Settings value is also
    // 0, any positive selection gives 0.
    fun myListProductDisplayWeight(): Float {
        var maxWeight = this.maxWeightForProductList
        if (maxWeight == 0F) {
            maxWeight =
                Settings.getMaxWeightByProductId(this.id).toFloat()
        }
        // minOf returns the smaller value, so a selection of 1.5 under a maximum of 4.0 comes back
        // as 1.5.
        val quantity = minOf(this.selectedWeightInProductList, maxWeight)
        return quantity
    }
    // True only with exactly one offer. A null list compares null with 1 and gives false, as do
    // zero or two offers.
    fun hasSingleCoupon() = offers?.size == 1


    /** A product of the search spotlight banner's carousel (tagged with the banner's placement). */
    fun isSpotlightItemCarousel() =
        productModelForAnalytics?.mediaPlacementSource == com.dornerel.mcommerce.android.util.Constants.SPOTLIGHT_BANNER_ANALYTICS_TAG

    /** The product of a spotlight video ad (it carries the ad's video). */
    fun isSpotlightVideoAd() = videoContent != null

    // All three must hold: the row uses the substitution card layout and is both auto-selected and
    // selected. A card the user selected by hand fails the isAutoSelected test.
    fun isSubstitutionCardAutoSelected() =
        uiType == R.layout.viewholder_substitution_card && isAutoSelected && isItemSelected


    // Beacon id taken from the on-view beacon URL, after its "rm?" marker
    val onViewBeaconId: String?
        get() = eventTracking?.beacons?.onViewBeacon?.beaconId("rm?")

    /** The product was found by a search started from an app shortcut (the last search). */
    var isFromShortcut: Boolean = false

    // channelEligibility is a bit mask with one bit per channel type
    private fun getChannelAvailability(channelType: Int): Boolean {
        // Kotlin's infix calls bind tighter than !=, so this reads as (channelEligibility and
        // channelType) != 0, where channelType is itself a channel mask (1, 2 or 4). For example,
        // channelEligibility = 5 (binary 101) gives true for channelType 1 and 4, and false for 2.
        // A value of 0 gives false for every type.
        return channelEligibility and channelType != 0
    }

    // Properties from here on sit outside the constructor, so equals, hashCode, toString, copy and
    // the parcel all ignore them. A copied or restored model has priceString back at "".
    var priceString: String = ""
    var basePricePerString: String=""
    // Nullable, but starts at false, so null appears only if something assigns it.
    var hasMore: Boolean? = false
    @ProductException.Purchase_Type
    var purchaseType: String? = null
    val eligiblePickupWindows: ArrayList<EligiblePickupWindow>? = null
    var listIndex: Int = 0
    var substitutionAlgo: String? = null
    var userInterval: Int = 0
    var bppUpc: String? = null
    val preferredPickupTimes: ArrayList<String>? = null
    var showDotMenu: Boolean = false
    var isUpdate: Boolean = false
    var cartProductItemId: String? = null
    var isBopisIneligible: Boolean = false
    // True only for the exact text "SBWF". Null or any other value, including lower case, gives
    // false.
    val isSelectedWeightTypeFixed: Boolean
        get() {
            return when (selectedWeightType) {
                "SBWF" -> true
                else -> false
            }
        }
    // qty is the cart count and quantity the separate Float count, and either reaching 1 is
    // enough. A fractional quantity such as 0.5 with qty 0 does not count as added.
    private val isQuantityAdded: Boolean
        get() {
            return this.qty >=  1 || quantity >=  1
        }
    // Empty unless a weight or quantity has been added. The multiplier is the item count for
    // by-each items, otherwise the estimated or selected weight. The result is that multiplier
    // times minWeightStepper, rounded to two decimals. A by-each item with qty 3 and
    // minWeightStepper 0.25 gives "0.75". A by-weight item that is not EST, with selectedWeight
    // 1.5 and minWeightStepper 2.0, gives "3.0" before the suffix is removed.
    val totalWeightAvailable: String
        get() {
            if (isWeightAdded || isQuantityAdded) {
                val quantityMultiplier: Double
                // For by-each items qty wins when it is positive. Otherwise the Float quantity is
                // used, so an order or list count still produces a weight.
                quantityMultiplier = if (isWeightByEA) {
                    (if (this.qty > 0) this.qty else this.quantity).toDouble()
                } else {
                    (if (this.displayType == CartConstants.DISPLAY_TYPE_EST) this.estimatedWeight.toDouble() else this.selectedWeight).toDouble()
                }

                // minWeightStepper!! throws a NullPointerException when it is null on this path.
                // Math.round rounds to a Long, with ties going up, and dividing by 100.0 keeps two
                // decimals: 0.3333 x 100 = 33.33 rounds to 33, giving 0.33. The
                // CartConstants.DECIMAL_POINT_ZERO suffix is then removed if the text ends with
                // it. This local named quantity hides the quantity property for the rest of the
                // getter.
                val quantity = (Math.round(minWeightStepper!! * quantityMultiplier * 100) / 100.0).toString().trim()
                    .removeSuffix(CartConstants.DECIMAL_POINT_ZERO)
                return "$quantity"
            }
            // Also returned when nothing was added, whatever the weight fields hold.
            return ""
        }
    var isDoornDashApplicable: Boolean = false
    var displayTrueNetWeightFlag: String? = null
    var isFrom: String? = null
    // Used by totalWeightAvailable instead of selectedWeight when displayType equals
    // CartConstants.DISPLAY_TYPE_EST.
    var estimatedWeight: Float = 0f
    /** The product's count where it is kept apart from the cart's qty (a list or an order). */
    var quantity: Float = 0f
    /** Sold by weight but counted in items (each): the weight shown is the item count times the step weight. */
    var isWeightByEA: Boolean = false
    var swapCriteria: String? = null

    // Every constructor field takes its default. isBopisIneligible is a body property, so it does
    // not survive copy or a parcel and reads false on the result of either.
    constructor(bopisIneligible: Boolean) : this() {
        this.isBopisIneligible = bopisIneligible
    }

    // Builds a new ProductModel from the given values; a field not given keeps this model's value
    fun copy(
        id: String? = this.id, status: String? = this.status, imageUrl: String? = this.imageUrl, qty: Int = this.qty, maxQty: Int = this.maxQty, previousQty: Int = this.previousQty,
        price: Double = this.price, originalPrice: Double? = this.originalPrice, priceUnit: String? = this.priceUnit, netPromotionAmount: Double = this.netPromotionAmount,
        netPromotionAmountPer: Double = this.netPromotionAmountPer, pricePer: Double? = this.pricePer, basePricePer: Double? = this.basePricePer, showApprox: Boolean = this.showApprox, restricted: Boolean = this.restricted,
        description: String? = this.description, substitutionValue: String? = this.substitutionValue, noSubstitutionChecked: Boolean = this.noSubstitutionChecked, comment: String? = this.comment,
        weightString: String? = this.weightString, weightDescription: String? = this.weightDescription, showSponsored: Boolean = this.showSponsored, showBuyItAgain: Boolean = this.showBuyItAgain,
        bogoAvailable: Boolean = this.bogoAvailable, aisleId: String? = this.aisleId, shelfName: String? = this.shelfName, offers: List<OfferObject>? = this.offers, upc: String? = this.upc, bpnId: String? = this.bpnId,
        itemType: Int = this.itemType, departmentName: String? = this.departmentName, aisleName: String? = this.aisleName, aisleLocation: String? = this.aisleLocation, aislePositionTxt: String? = this.aislePositionTxt,
        shelfXcoordinateNbr: String? = this.shelfXcoordinateNbr, shelfYcoordinateNbr: String? = this.shelfYcoordinateNbr, slotXcoordinateNbr: String? = this.slotXcoordinateNbr,
        slotYcoordinateNbr: String? = this.slotYcoordinateNbr, fixtureXcoordinateNbr: String? = this.fixtureXcoordinateNbr, fixtureYcoordinateNbr: String? = this.fixtureYcoordinateNbr,
        shelfDimensionDpth: String? = this.shelfDimensionDpth, displayUnitQuantityText: String? = this.displayUnitQuantityText, unitOfMeasure: String? = this.unitOfMeasure, name: String? = this.name,
        showDivider: Boolean = this.showDivider, showProp65Text: Boolean? = this.showProp65Text, showProp65Icon: Boolean? = this.showProp65Icon, viewType: ViewType = this.viewType,
        preferenceViewExpanded: Boolean = this.preferenceViewExpanded, promoEndDate: String? = this.promoEndDate, unitQuantity: String? = this.unitQuantity, isItemAdded: Boolean = this.isItemAdded,
        algoType: String? = this.algoType, productModelForAnalytics: ProductModelForAnalytics = this.productModelForAnalytics, productModelForView: ProductModelForView = this.productModelForView,
        clippedOffers: List<ClippedOffer>? = this.clippedOffers, appliedOffers: List<AppliedOffer>? = this.appliedOffers, displayEstimateText: String? = this.displayEstimateText,
        linkPluNumber: String? = this.linkPluNumber, facets: ProductFacets? = this.facets, isItemOutOfStock: Boolean = this.isItemOutOfStock, productIdList: List<String>? = this.productIdList,
        subheader: String? = this.subheader, itemAvailabilityEnabledForCart: Boolean = this.itemAvailabilityEnabledForCart, isAvailable: Boolean = this.isAvailable, channelEligibility: Int = this.channelEligibility,
        channelInventory: ChannelInventory? = this.channelInventory, productAvgRating: String? = this.productAvgRating, productRatingBPN: String? = this.productRatingBPN,
        productReviewCount: String? = this.productReviewCount, isMtoProduct: String? = this.isMtoProduct, preparationTime: String? = this.preparationTime, isArProduct: String? = this.isArProduct,
        snsSub: SnsSubscription? = this.snsSub, isSNSProduct: Boolean? = this.isSNSProduct, productReviewDisplayEligible: String? = this.productReviewDisplayEligible,
        productReviewWriteEligible: String? = this.productReviewWriteEligible, productCount: Int = this.productCount, prop65WarningText: String? = this.prop65WarningText,
        isLastUnavailableItem: Boolean = this.isLastUnavailableItem, snapEligible: Boolean = this.snapEligible, isSubstitutionV2PreferenceSet: Boolean = this.isSubstitutionV2PreferenceSet,
        substitutionPreferenceV2: String? = this.substitutionPreferenceV2, substitutionItemList: List<CartItem>? = this.substitutionItemList, adaFocusViewId: Int? = this.adaFocusViewId,
        adaFocusRequire: Boolean? = this.adaFocusRequire, adaFocusPosition: Int? = this.adaFocusPosition, isItemSelected: Boolean = this.isItemSelected, isItemAddedFromSearch: Boolean = this.isItemAddedFromSearch,
        adId: String? = this.adId, eventTracking: EventTracking? = this.eventTracking, cartProductId: String? = this.cartProductId, uiType: Int = this.uiType, isSCPEnabled: Boolean = this.isSCPEnabled,
        isAutoSelected: Boolean = this.isAutoSelected, isBasketExpanded: Boolean = this.isBasketExpanded, selectedWeightType: String? = this.selectedWeightType, displayType: Int = this.displayType,
        sellByWeight: String? = this.sellByWeight, selectedWeight: Float = this.selectedWeight, incrementWeight: Float = this.incrementWeight, maxWeight: Float = this.maxWeight, seller: Seller? = this.seller,
        isForMarketPlace: Boolean = this.isForMarketPlace, isForWine: Boolean = this.isForWine, weightStepper: Double? = this.weightStepper, weightIncrement: Double? = this.weightIncrement,
        maxWeightStepper: Double? = this.maxWeightStepper, isWeightAdded: Boolean = this.isWeightAdded, minWeightStepper: Double? = this.minWeightStepper, showAddButton: Boolean = this.showAddButton,
        isAddedToProductList: Boolean = this.isAddedToProductList, isItemDeletedFromList: Boolean = this.isItemDeletedFromList, quantityAddedInProductList: Int = this.quantityAddedInProductList,
        selectedWeightInProductList: Float = this.selectedWeightInProductList, maxWeightForProductList: Float = this.maxWeightForProductList, weightIncrementForProductList: Double = this.weightIncrementForProductList,
        isFromBuyItAgain: Boolean = this.isFromBuyItAgain, cartCategory: String? = this.cartCategory, isBrPathWay: Boolean = this.isBrPathWay, promoDescription: String? = this.promoDescription,
        promoText: String? = this.promoText, cfTitle: String? = this.cfTitle, isCustomizable: String? = this.isCustomizable, inStoreShoppingElig: String? = this.inStoreShoppingElig, serviceDeptNum: String? = this.serviceDeptNum,
        temperatureFlag: String? = this.temperatureFlag, fulfillmentStartTime: String? = this.fulfillmentStartTime, fulfillmentEndTime: String? = this.fulfillmentEndTime,
        fulfillmentStartTimeSaturday: String? = this.fulfillmentStartTimeSaturday, fulfillmentEndTimeSaturday: String? = this.fulfillmentEndTimeSaturday, fulfillmentStartTimeSunday: String? = this.fulfillmentStartTimeSunday,
        fulfillmentEndTimeSunday: String? = this.fulfillmentEndTimeSunday, fulfillmentStartTimeHoliday: String? = this.fulfillmentStartTimeHoliday, fulfillmentEndTimeHoliday: String? = this.fulfillmentEndTimeHoliday,
        unavailableReason: String? = this.unavailableReason, optionsItem: List<OptionsItem>? = this.optionsItem, isMadeToOrderProduct: Boolean = this.isMadeToOrderProduct,
        isMtoCustomizeProduct: Boolean = this.isMtoCustomizeProduct, maxPurchaseQty: Int? = this.maxPurchaseQty, entryId: Int = this.entryId, comments: String? = this.comments,
        smartProductModel: SmartProductModel? = this.smartProductModel, mkpCrossSellerProduct: MkpCrossSellerSearchProduct? = this.mkpCrossSellerProduct,
        hasWeeklyAdToCartEligibleOffers: Boolean = this.hasWeeklyAdToCartEligibleOffers, isApplicableForFeaturedItems: Boolean? = this.isApplicableForFeaturedItems,
        displaySubscribeAndSaveLink: Boolean = this.displaySubscribeAndSaveLink, isFromPersonalizedCarousel: Boolean? = this.isFromPersonalizedCarousel, isDynamicCarousel: Boolean = this.isDynamicCarousel,
        isMkpItem: Boolean = this.isMkpItem, isFromLandingPage: Boolean = this.isFromLandingPage, pageUid: String? = this.pageUid, isUnifiedSearch: Boolean = this.isUnifiedSearch,
        isItemCheckedInList: Boolean = this.isItemCheckedInList, onViewBeaconCalled: Boolean = this.onViewBeaconCalled, productTrackingIsDisabled: Boolean? = this.productTrackingIsDisabled,
        aemZoneUiModel: AEMZoneUiModel? = this.aemZoneUiModel, spotlightUiModel: SpotlightUiModel? = this.spotlightUiModel, videoContent: VideoContent? = this.videoContent,
        spaCarouselUiModel: SpaCarouselUiModel? = this.spaCarouselUiModel, variantDetailsData: VariantDetailsData? = this.variantDetailsData, carouselTitle: String? = this.carouselTitle,
        searchUiModel: SearchUiModel? = this.searchUiModel, isToShowBaseVariantPDP: Boolean = this.isToShowBaseVariantPDP, isWrapperProduct: Boolean = this.isWrapperProduct,
        isBaseVariantLinkClicked: Boolean = this.isBaseVariantLinkClicked, isPdpBaseVariantClick: Boolean = this.isPdpBaseVariantClick, restrictBaseVariantNotificatinCall: Boolean = this.restrictBaseVariantNotificatinCall,
        productDescription: String? = this.productDescription, isProductInFeaturedPastCarousel: Boolean = this.isProductInFeaturedPastCarousel, itemPackageQty: String? = this.itemPackageQty,
        itemPackageUOM: String? = this.itemPackageUOM, itemSizeQty: String? = this.itemSizeQty, sizeTagUnitOfMeasure: String? = this.sizeTagUnitOfMeasure, listId: String? = this.listId, listItemId: String? = this.listItemId,
        showShimmer: Boolean = this.showShimmer
    ): ProductModel {
        // Arguments are positional and must follow the primary constructor's order exactly; a
        // shifted one either fails to compile or silently lands in a neighbouring field of the
        // same type. The BOGO card fields and isAdditionalItem have no copy parameter and always
        // come from this model. References such as offers, productModelForAnalytics and seller are
        // passed as they are, so the copy shares those objects. Body properties start again from
        // their initialisers, and the Compose states are re-seeded from the new values.
        return ProductModel(id, status, imageUrl, qty, maxQty, previousQty, price, originalPrice, priceUnit,
            netPromotionAmount, netPromotionAmountPer, pricePer, basePricePer, showApprox, restricted, description,
            substitutionValue, noSubstitutionChecked, comment, weightString, weightDescription, showSponsored,
            showBuyItAgain, bogoAvailable, aisleId, shelfName, offers, upc, bpnId, itemType, departmentName,
            aisleName, aisleLocation, aislePositionTxt, shelfXcoordinateNbr, shelfYcoordinateNbr,
            slotXcoordinateNbr, slotYcoordinateNbr, fixtureXcoordinateNbr, fixtureYcoordinateNbr,
            shelfDimensionDpth, displayUnitQuantityText, unitOfMeasure, name, showDivider, showProp65Text,
            showProp65Icon, viewType, preferenceViewExpanded, promoEndDate, unitQuantity, isItemAdded, algoType,
            productModelForAnalytics, productModelForView, clippedOffers, appliedOffers, displayEstimateText,
            linkPluNumber, facets, isItemOutOfStock, productIdList, subheader, itemAvailabilityEnabledForCart,
            isAvailable, channelEligibility, channelInventory, productAvgRating, productRatingBPN,
            productReviewCount, isMtoProduct, preparationTime, isArProduct, snsSub, isSNSProduct,
            productReviewDisplayEligible, productReviewWriteEligible, productCount, prop65WarningText,
            isLastUnavailableItem, snapEligible, isSubstitutionV2PreferenceSet, substitutionPreferenceV2,
            substitutionItemList, adaFocusViewId, adaFocusRequire, adaFocusPosition, isItemSelected,
            isItemAddedFromSearch, adId, eventTracking, cartProductId, uiType, isSCPEnabled, isAutoSelected,
            isBasketExpanded, selectedWeightType, displayType, sellByWeight, selectedWeight, incrementWeight,
            maxWeight, seller, isForMarketPlace, isForWine, weightStepper, weightIncrement, maxWeightStepper,
            isWeightAdded, minWeightStepper, showAddButton, isAddedToProductList, isItemDeletedFromList,
            quantityAddedInProductList, selectedWeightInProductList, maxWeightForProductList,
            weightIncrementForProductList, isFromBuyItAgain, cartCategory, isBrPathWay, promoDescription, promoText,
            cfTitle, isCustomizable, inStoreShoppingElig, serviceDeptNum, temperatureFlag, fulfillmentStartTime,
            fulfillmentEndTime, fulfillmentStartTimeSaturday, fulfillmentEndTimeSaturday,
            fulfillmentStartTimeSunday, fulfillmentEndTimeSunday, fulfillmentStartTimeHoliday,
            fulfillmentEndTimeHoliday, unavailableReason, optionsItem, isMadeToOrderProduct, isMtoCustomizeProduct,
            maxPurchaseQty, entryId, comments, smartProductModel, mkpCrossSellerProduct,
            hasWeeklyAdToCartEligibleOffers, isApplicableForFeaturedItems, displaySubscribeAndSaveLink,
            isFromPersonalizedCarousel, isDynamicCarousel, isMkpItem, isFromLandingPage, pageUid, isUnifiedSearch,
            isItemCheckedInList, onViewBeaconCalled, productTrackingIsDisabled, aemZoneUiModel, spotlightUiModel,
            videoContent, spaCarouselUiModel, variantDetailsData, carouselTitle, searchUiModel,
            isToShowBaseVariantPDP, isWrapperProduct, isBaseVariantLinkClicked, isPdpBaseVariantClick,
            restrictBaseVariantNotificatinCall, productDescription, isProductInFeaturedPastCarousel, itemPackageQty,
            itemPackageUOM, itemSizeQty, sizeTagUnitOfMeasure, listId, listItemId, showShimmer, categoryId,
            bogoCardType, cardLayout, deptName, deptCardText, isAdditionalItem)
    }

    // 0 declares no special contents, such as file descriptors, for this parcelable.
    override fun describeContents(): Int {
        return 0
    }

    // Compares every constructor field from id to showShimmer. categoryId, bogoCardType,
    // cardLayout, deptName, deptCardText, isAdditionalItem and all body properties are left out.
    // Two BOGO cards that differ only in deptName therefore compare equal, and so do two rows that
    // differ only in qtyState.
    override fun equals(other: Any?): Boolean {
        // The same instance returns true before any field is read.
        if (this === other) return true
        // Anything that is not a ProductModel, null included, is unequal.
        if (other !is ProductModel) return false
        if (id != other.id) return false
        if (status != other.status) return false
        if (imageUrl != other.imageUrl) return false
        if (qty != other.qty) return false
        if (maxQty != other.maxQty) return false
        if (previousQty != other.previousQty) return false
        // Double.compareTo gives a total order, so NaN equals NaN and 0.0 differs from -0.0,
        // unlike with ==.
        if (price.compareTo(other.price) != 0) return false
        // The cast to Any? makes the comparison call equals on the boxed values instead of using
        // IEEE comparison, which matches the compareTo rule used for the non-null prices. Two
        // nulls are equal; null and 0.0 are not.
        if (originalPrice as Any? != other.originalPrice as Any?) return false
        if (priceUnit != other.priceUnit) return false
        if (netPromotionAmount.compareTo(other.netPromotionAmount) != 0) return false
        if (netPromotionAmountPer.compareTo(other.netPromotionAmountPer) != 0) return false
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
        // Lists compare element by element, in order. The same offers in a different order compare
        // unequal, and a null list differs from an empty one.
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
        if (showProp65Text != other.showProp65Text) return false
        if (showProp65Icon != other.showProp65Icon) return false
        // Enum constants compare by identity, and a restored name resolves to the same constant
        // through valueOf.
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
        if (productIdList != other.productIdList) return false
        if (subheader != other.subheader) return false
        if (itemAvailabilityEnabledForCart != other.itemAvailabilityEnabledForCart) return false
        if (isAvailable != other.isAvailable) return false
        if (channelEligibility != other.channelEligibility) return false
        if (channelInventory != other.channelInventory) return false
        if (productAvgRating != other.productAvgRating) return false
        if (productRatingBPN != other.productRatingBPN) return false
        if (productReviewCount != other.productReviewCount) return false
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
        // The Floats follow the same compareTo rule as the Doubles above.
        if (selectedWeight.compareTo(other.selectedWeight) != 0) return false
        if (incrementWeight.compareTo(other.incrementWeight) != 0) return false
        if (maxWeight.compareTo(other.maxWeight) != 0) return false
        if (seller != other.seller) return false
        if (isForMarketPlace != other.isForMarketPlace) return false
        if (isForWine != other.isForWine) return false
        if (weightStepper as Any? != other.weightStepper as Any?) return false
        if (weightIncrement as Any? != other.weightIncrement as Any?) return false
        if (maxWeightStepper as Any? != other.maxWeightStepper as Any?) return false
        if (isWeightAdded != other.isWeightAdded) return false
        if (minWeightStepper as Any? != other.minWeightStepper as Any?) return false
        if (showAddButton != other.showAddButton) return false
        if (isAddedToProductList != other.isAddedToProductList) return false
        if (isItemDeletedFromList != other.isItemDeletedFromList) return false
        if (quantityAddedInProductList != other.quantityAddedInProductList) return false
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
        if (showShimmer != other.showShimmer) return false
        // Reached only when every compared field matches.
        return true
    }

    // Booleans contribute 1 or 0 to the hash
    override fun hashCode(): Int {
        // Walks the same fields as equals, in the same order, so equal models hash alike. Null
        // contributes 0, and each step multiplies by 31 before adding. For example, id "a" gives
        // 97, and then a null status gives 97 * 31 + 0 = 3007.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + qty.hashCode()
        result = 31 * result + maxQty.hashCode()
        result = 31 * result + previousQty.hashCode()
        // Double.hashCode comes from the bit pattern, which agrees with the compareTo test in
        // equals; 0.0 and -0.0 hash differently, just as they compare differently.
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
        // offers is nullable, and hashCode called on a nullable receiver returns 0 for null, the
        // same result as the ?: 0 form used elsewhere.
        result = 31 * result + offers.hashCode()
        result = 31 * result + (upc?.hashCode() ?: 0)
        result = 31 * result + (bpnId?.hashCode() ?: 0)
        result = 31 * result + itemType.hashCode()
        // departmentName may be null; the nullable hashCode call yields 0 in that case.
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
        result = 31 * result + (showProp65Text?.hashCode() ?: 0)
        result = 31 * result + (showProp65Icon?.hashCode() ?: 0)
        // Enum hashCode is identity-based, so this hash can differ between process runs and should
        // not be stored.
        result = 31 * result + (viewType?.hashCode() ?: 0)
        result = 31 * result + (if (preferenceViewExpanded) 1 else 0)
        result = 31 * result + (promoEndDate?.hashCode() ?: 0)
        result = 31 * result + (unitQuantity?.hashCode() ?: 0)
        result = 31 * result + (if (isItemAdded) 1 else 0)
        result = 31 * result + (algoType?.hashCode() ?: 0)
        result = 31 * result + productModelForAnalytics.hashCode()
        result = 31 * result + productModelForView.hashCode()
        result = 31 * result + (clippedOffers?.hashCode() ?: 0)
        result = 31 * result + (appliedOffers?.hashCode() ?: 0)
        result = 31 * result + (displayEstimateText?.hashCode() ?: 0)
        result = 31 * result + (linkPluNumber?.hashCode() ?: 0)
        result = 31 * result + (facets?.hashCode() ?: 0)
        result = 31 * result + (if (isItemOutOfStock) 1 else 0)
        // A null productIdList hashes to 0 here, the same as an absent list elsewhere.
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
        result = 31 * result + uiType.hashCode()
        result = 31 * result + (if (isSCPEnabled) 1 else 0)
        result = 31 * result + (if (isAutoSelected) 1 else 0)
        result = 31 * result + (if (isBasketExpanded) 1 else 0)
        result = 31 * result + (selectedWeightType?.hashCode() ?: 0)
        result = 31 * result + (displayType.hashCode())
        result = 31 * result + (sellByWeight?.hashCode() ?: 0)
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
        // carouselTitle and productDescription use the nullable hashCode call, so null gives 0 for
        // both.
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
        return result
    }

    // Body property: false on every new, copied or restored instance until something sets it.
    var isFromCartResponseApi: Boolean = false
    // Unavailable when it has no price, is not available or is out of stock
    fun isProductUnavailable() : Boolean{
        // A negative price also counts as unavailable. A NaN price does not, because NaN <= 0.0 is
        // false, so such a row depends on the other two flags.
        return price <= 0.0 || !isAvailable || isItemOutOfStock
    }

    // Prints the same fields that equals compares, from id to showShimmer. Body properties and the
    // BOGO card fields are not shown.
    override fun toString(): String {
        return "ProductModel(id=$id, status=$status, imageUrl=$imageUrl, qty=$qty, maxQty=$maxQty, previousQty=$previousQty, price=$price, originalPrice=$originalPrice, priceUnit=$priceUnit, netPromotionAmount=$netPromotionAmount, netPromotionAmountPer=$netPromotionAmountPer, pricePer=$pricePer, basePricePer=$basePricePer, showApprox=$showApprox, restricted=$restricted, description=$description, substitutionValue=$substitutionValue, noSubstitutionChecked=$noSubstitutionChecked, comment=$comment, weightString=$weightString, weightDescription=$weightDescription, showSponsored=$showSponsored, showBuyItAgain=$showBuyItAgain, bogoAvailable=$bogoAvailable, aisleId=$aisleId, shelfName=$shelfName, offers=$offers, upc=$upc, bpnId=$bpnId, itemType=$itemType, departmentName=$departmentName, aisleName=$aisleName, aisleLocation=$aisleLocation, aislePositionTxt=$aislePositionTxt, shelfXcoordinateNbr=$shelfXcoordinateNbr, shelfYcoordinateNbr=$shelfYcoordinateNbr, slotXcoordinateNbr=$slotXcoordinateNbr, slotYcoordinateNbr=$slotYcoordinateNbr, fixtureXcoordinateNbr=$fixtureXcoordinateNbr, fixtureYcoordinateNbr=$fixtureYcoordinateNbr, shelfDimensionDpth=$shelfDimensionDpth, displayUnitQuantityText=$displayUnitQuantityText, unitOfMeasure=$unitOfMeasure, name=$name, showDivider=$showDivider, showProp65Text=$showProp65Text, showProp65Icon=$showProp65Icon, viewType=$viewType, preferenceViewExpanded=$preferenceViewExpanded, promoEndDate=$promoEndDate, unitQuantity=$unitQuantity, isItemAdded=$isItemAdded, algoType=$algoType, productModelForAnalytics=$productModelForAnalytics, productModelForView=$productModelForView, clippedOffers=$clippedOffers, appliedOffers=$appliedOffers, displayEstimateText=$displayEstimateText, linkPluNumber=$linkPluNumber, facets=$facets, isItemOutOfStock=$isItemOutOfStock, productIdList=$productIdList, subheader=$subheader, itemAvailabilityEnabledForCart=$itemAvailabilityEnabledForCart, isAvailable=$isAvailable, channelEligibility=$channelEligibility, channelInventory=$channelInventory, productAvgRating=$productAvgRating, productRatingBPN=$productRatingBPN, productReviewCount=$productReviewCount, isMtoProduct=$isMtoProduct, preparationTime=$preparationTime, isArProduct=$isArProduct, snsSub=$snsSub, isSNSProduct=$isSNSProduct, productReviewDisplayEligible=$productReviewDisplayEligible, productReviewWriteEligible=$productReviewWriteEligible, productCount=$productCount, prop65WarningText=$prop65WarningText, isLastUnavailableItem=$isLastUnavailableItem, snapEligible=$snapEligible, isSubstitutionV2PreferenceSet=$isSubstitutionV2PreferenceSet, substitutionPreferenceV2=$substitutionPreferenceV2, substitutionItemList=$substitutionItemList, adaFocusViewId=$adaFocusViewId, adaFocusRequire=$adaFocusRequire, adaFocusPosition=$adaFocusPosition, isItemSelected=$isItemSelected, isItemAddedFromSearch=$isItemAddedFromSearch, adId=$adId, eventTracking=$eventTracking, cartProductId=$cartProductId, uiType=$uiType, isSCPEnabled=$isSCPEnabled, isAutoSelected=$isAutoSelected, isBasketExpanded=$isBasketExpanded, selectedWeightType=$selectedWeightType, displayType=$displayType, sellByWeight=$sellByWeight, selectedWeight=$selectedWeight, incrementWeight=$incrementWeight, maxWeight=$maxWeight, seller=$seller, isForMarketPlace=$isForMarketPlace, isForWine=$isForWine, weightStepper=$weightStepper, weightIncrement=$weightIncrement, maxWeightStepper=$maxWeightStepper, isWeightAdded=$isWeightAdded, minWeightStepper=$minWeightStepper, showAddButton=$showAddButton, isAddedToProductList=$isAddedToProductList, isItemDeletedFromList=$isItemDeletedFromList, quantityAddedInProductList=$quantityAddedInProductList, selectedWeightInProductList=$selectedWeightInProductList, maxWeightForProductList=$maxWeightForProductList, weightIncrementForProductList=$weightIncrementForProductList, isFromBuyItAgain=$isFromBuyItAgain, cartCategory=$cartCategory, isBrPathWay=$isBrPathWay, promoDescription=$promoDescription, promoText=$promoText, cfTitle=$cfTitle, isCustomizable=$isCustomizable, inStoreShoppingElig=$inStoreShoppingElig, serviceDeptNum=$serviceDeptNum, temperatureFlag=$temperatureFlag, fulfillmentStartTime=$fulfillmentStartTime, fulfillmentEndTime=$fulfillmentEndTime, fulfillmentStartTimeSaturday=$fulfillmentStartTimeSaturday, fulfillmentEndTimeSaturday=$fulfillmentEndTimeSaturday, fulfillmentStartTimeSunday=$fulfillmentStartTimeSunday, fulfillmentEndTimeSunday=$fulfillmentEndTimeSunday, fulfillmentStartTimeHoliday=$fulfillmentStartTimeHoliday, fulfillmentEndTimeHoliday=$fulfillmentEndTimeHoliday, unavailableReason=$unavailableReason, optionsItem=$optionsItem, isMadeToOrderProduct=$isMadeToOrderProduct, isMtoCustomizeProduct=$isMtoCustomizeProduct, maxPurchaseQty=$maxPurchaseQty, entryId=$entryId, comments=$comments, smartProductModel=$smartProductModel, mkpCrossSellerProduct=$mkpCrossSellerProduct, hasWeeklyAdToCartEligibleOffers=$hasWeeklyAdToCartEligibleOffers, isApplicableForFeaturedItems=$isApplicableForFeaturedItems, displaySubscribeAndSaveLink=$displaySubscribeAndSaveLink, isFromPersonalizedCarousel=$isFromPersonalizedCarousel, isDynamicCarousel=$isDynamicCarousel, isMkpItem=$isMkpItem, isFromLandingPage=$isFromLandingPage, pageUid=$pageUid, isUnifiedSearch=$isUnifiedSearch, isItemCheckedInList=$isItemCheckedInList, onViewBeaconCalled=$onViewBeaconCalled, productTrackingIsDisabled=$productTrackingIsDisabled, aemZoneUiModel=$aemZoneUiModel, spotlightUiModel=$spotlightUiModel, videoContent=$videoContent, spaCarouselUiModel=$spaCarouselUiModel, variantDetailsData=$variantDetailsData, carouselTitle=$carouselTitle, searchUiModel=$searchUiModel, isToShowBaseVariantPDP=$isToShowBaseVariantPDP, isWrapperProduct=$isWrapperProduct, isBaseVariantLinkClicked=$isBaseVariantLinkClicked, isPdpBaseVariantClick=$isPdpBaseVariantClick, restrictBaseVariantNotificatinCall=$restrictBaseVariantNotificatinCall, productDescription=$productDescription, isProductInFeaturedPastCarousel=$isProductInFeaturedPastCarousel, itemPackageQty=$itemPackageQty, itemPackageUOM=$itemPackageUOM, itemSizeQty=$itemSizeQty, sizeTagUnitOfMeasure=$sizeTagUnitOfMeasure, listId=$listId, listItemId=$listItemId, showShimmer=$showShimmer)"
    }

    // Nullable primitives go out as a presence Int (0 absent, 1 present), followed by the value
    // only when it is present. Booleans go out as Int 1 or 0. Body properties are not written, so
    // the restored object re-seeds its Compose states from the restored fields.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(status)
        out.writeString(imageUrl)
        out.writeInt(qty)
        out.writeInt(maxQty)
        out.writeInt(previousQty)
        out.writeDouble(price)
        // originalPrice 3.49 writes 1 and then 3.49. A null writes only 0, and the reader skips
        // its readDouble in that case.
        if (originalPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(originalPrice)
        }
        out.writeString(priceUnit)
        out.writeDouble(netPromotionAmount)
        out.writeDouble(netPromotionAmountPer)
        if (pricePer == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(pricePer)
        }
        if (basePricePer == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(basePricePer)
        }
        // The reader takes any non-zero Int as true.
        out.writeInt(if (showApprox) 1 else 0)
        out.writeInt(if (restricted) 1 else 0)
        out.writeString(description)
        out.writeString(substitutionValue)
        out.writeInt(if (noSubstitutionChecked) 1 else 0)
        out.writeString(comment)
        out.writeString(weightString)
        out.writeString(weightDescription)
        out.writeInt(if (showSponsored) 1 else 0)
        out.writeInt(if (showBuyItAgain) 1 else 0)
        out.writeInt(if (bogoAvailable) 1 else 0)
        out.writeString(aisleId)
        out.writeString(shelfName)
        // The count comes first, then each OfferObject writes itself. A null list writes count 0,
        // and because the reader always rebuilds an ArrayList, a null list comes back as an empty
        // one.
        out.writeInt(offers?.size ?: 0)
        for (`object` in offers.orEmpty()) {
            // No class name is written, so the reader must use OfferObject.CREATOR for every
            // element.
            `object`.writeToParcel(out, flags)
        }
        out.writeString(upc)
        out.writeString(bpnId)
        out.writeInt(itemType)
        out.writeString(departmentName)
        out.writeString(aisleName)
        out.writeString(aisleLocation)
        out.writeString(aislePositionTxt)
        out.writeString(shelfXcoordinateNbr)
        out.writeString(shelfYcoordinateNbr)
        out.writeString(slotXcoordinateNbr)
        out.writeString(slotYcoordinateNbr)
        out.writeString(fixtureXcoordinateNbr)
        out.writeString(fixtureYcoordinateNbr)
        out.writeString(shelfDimensionDpth)
        out.writeString(displayUnitQuantityText)
        out.writeString(unitOfMeasure)
        out.writeString(name)
        out.writeInt(if (showDivider) 1 else 0)
        // A three-state Boolean: 0 for null, otherwise 1 followed by 1 or 0, so null, false and
        // true all survive the round trip.
        if (showProp65Text == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (showProp65Text!!) 1 else 0)
        }
        if (showProp65Icon == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (showProp65Icon!!) 1 else 0)
        }
        if (viewType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(viewType!!.name)
        }
        out.writeInt(if (preferenceViewExpanded) 1 else 0)
        out.writeString(promoEndDate)
        out.writeString(unitQuantity)
        out.writeInt(if (isItemAdded) 1 else 0)
        out.writeString(algoType)
        // writeValue writes a type tag and then the value. The reader casts it back and
        // substitutes a fresh default object when it reads null. writeValue throws a
        // RuntimeException for a type it cannot write.
        out.writeValue(productModelForAnalytics)
        out.writeValue(productModelForView)
        // Presence flag, then size, then each element.
        if (clippedOffers == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(clippedOffers!!.size)
            for (clippedOffer in clippedOffers!!) {
                // Each element goes through Java serialization, which needs the class to be
                // Serializable rather than Parcelable.
                out.writeSerializable(clippedOffer)
            }
        }
        if (appliedOffers == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(appliedOffers!!.size)
            for (appliedOffer in appliedOffers!!) {
                out.writeSerializable(appliedOffer)
            }
        }
        out.writeString(displayEstimateText)
        out.writeString(linkPluNumber)
        out.writeValue(facets)
        out.writeInt(if (isItemOutOfStock) 1 else 0)
        // writeStringList handles null itself, and createStringArrayList gives null back for it,
        // so no presence flag is needed here.
        out.writeStringList(productIdList)
        out.writeString(subheader)
        out.writeInt(if (itemAvailabilityEnabledForCart) 1 else 0)
        out.writeInt(if (isAvailable) 1 else 0)
        out.writeInt(channelEligibility)
        // The nullable object is written with a type tag; writeValue records null directly, and
        // the reader gets null back.
        out.writeValue(channelInventory)
        out.writeString(productAvgRating)
        out.writeString(productRatingBPN)
        out.writeString(productReviewCount)
        out.writeString(isMtoProduct)
        out.writeString(preparationTime)
        out.writeString(isArProduct)
        out.writeValue(snsSub)
        if (isSNSProduct == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isSNSProduct!!) 1 else 0)
        }
        out.writeString(productReviewDisplayEligible)
        out.writeString(productReviewWriteEligible)
        out.writeInt(productCount)
        out.writeString(prop65WarningText)
        out.writeInt(if (isLastUnavailableItem) 1 else 0)
        out.writeInt(if (snapEligible) 1 else 0)
        out.writeInt(if (isSubstitutionV2PreferenceSet) 1 else 0)
        out.writeString(substitutionPreferenceV2)
        // Substitution items go as a presence flag, a count and then each CartItem through
        // writeValue; the reader casts each one back to CartItem.
        if (substitutionItemList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(substitutionItemList!!.size)
            for (item in substitutionItemList!!) {
                out.writeValue(item)
            }
        }
        if (adaFocusViewId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A nullable Int needs the presence flag because a bare Int cannot encode null.
            out.writeInt(adaFocusViewId!!)
        }
        if (adaFocusRequire == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (adaFocusRequire!!) 1 else 0)
        }
        if (adaFocusPosition == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(adaFocusPosition!!)
        }
        out.writeInt(if (isItemSelected) 1 else 0)
        out.writeInt(if (isItemAddedFromSearch) 1 else 0)
        out.writeString(adId)
        // eventTracking writes its own fields with no type tag, so the reader calls
        // EventTracking.CREATOR directly after the presence flag.
        if (eventTracking == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            eventTracking!!.writeToParcel(out, flags)
        }
        out.writeString(cartProductId)
        out.writeInt(uiType)
        out.writeInt(if (isSCPEnabled) 1 else 0)
        out.writeInt(if (isAutoSelected) 1 else 0)
        out.writeInt(if (isBasketExpanded) 1 else 0)
        out.writeString(selectedWeightType)
        out.writeInt(displayType)
        out.writeString(sellByWeight)
        // Three Floats in the order selectedWeight, incrementWeight, maxWeight; the reader calls
        // readFloat three times in that same order.
        out.writeFloat(selectedWeight)
        out.writeFloat(incrementWeight)
        out.writeFloat(maxWeight)
        // Seller goes through Java serialization. The cast to Serializable? compiles, but at run
        // time it throws ClassCastException if a non-null seller is not Serializable.
        out.writeSerializable(seller as Serializable?)
        out.writeInt(if (isForMarketPlace) 1 else 0)
        out.writeInt(if (isForWine) 1 else 0)
        // Each of the four weight-stepper Doubles has its own presence flag, with isWeightAdded
        // sitting between the third and the fourth; the reader follows the same interleaving.
        if (weightStepper == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(weightStepper!!)
        }
        if (weightIncrement == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(weightIncrement!!)
        }
        if (maxWeightStepper == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(maxWeightStepper!!)
        }
        out.writeInt(if (isWeightAdded) 1 else 0)
        if (minWeightStepper == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(minWeightStepper!!)
        }
        out.writeInt(if (showAddButton) 1 else 0)
        out.writeInt(if (isAddedToProductList) 1 else 0)
        out.writeInt(if (isItemDeletedFromList) 1 else 0)
        out.writeInt(quantityAddedInProductList)
        out.writeFloat(selectedWeightInProductList)
        out.writeFloat(maxWeightForProductList)
        // A Double, unlike the two Float fields before it; the reader must call readDouble here,
        // or every later value is read from the wrong position.
        out.writeDouble(weightIncrementForProductList)
        out.writeInt(if (isFromBuyItAgain) 1 else 0)
        out.writeString(cartCategory)
        out.writeInt(if (isBrPathWay) 1 else 0)
        out.writeString(promoDescription)
        out.writeString(promoText)
        out.writeString(cfTitle)
        out.writeString(isCustomizable)
        out.writeString(inStoreShoppingElig)
        out.writeString(serviceDeptNum)
        out.writeString(temperatureFlag)
        // The eight fulfilment times go in weekday, Saturday, Sunday and holiday order, with start
        // before end each time.
        out.writeString(fulfillmentStartTime)
        out.writeString(fulfillmentEndTime)
        out.writeString(fulfillmentStartTimeSaturday)
        out.writeString(fulfillmentEndTimeSaturday)
        out.writeString(fulfillmentStartTimeSunday)
        out.writeString(fulfillmentEndTimeSunday)
        out.writeString(fulfillmentStartTimeHoliday)
        out.writeString(fulfillmentEndTimeHoliday)
        out.writeString(unavailableReason)
        // Options items: presence flag, count, then each item through writeValue.
        if (optionsItem == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(optionsItem!!.size)
            for (item in optionsItem!!) {
                out.writeValue(item)
            }
        }

        out.writeInt(if (isMadeToOrderProduct) 1 else 0)
        out.writeInt(if (isMtoCustomizeProduct) 1 else 0)

        // The presence flag keeps a null maxPurchaseQty distinct from 0 across the round trip.
        if (maxPurchaseQty == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(maxPurchaseQty!!)
        }

        out.writeInt(entryId)
        out.writeString(comments)
        // smartProductModel writes itself directly after a presence flag and is read back with
        // SmartProductModel.CREATOR.
        if (smartProductModel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            smartProductModel!!.writeToParcel(out, flags)
        }
        // Goes the same serialization path as seller, with the same cast rule.
        out.writeSerializable(mkpCrossSellerProduct as Serializable?)
        out.writeInt(if (hasWeeklyAdToCartEligibleOffers) 1 else 0)
        if (isApplicableForFeaturedItems == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isApplicableForFeaturedItems!!) 1 else 0)
        }

        out.writeInt(if (displaySubscribeAndSaveLink) 1 else 0)
        if (isFromPersonalizedCarousel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isFromPersonalizedCarousel!!) 1 else 0)
        }

        out.writeInt(if (isDynamicCarousel) 1 else 0)
        out.writeInt(if (isMkpItem) 1 else 0)
        out.writeInt(if (isFromLandingPage) 1 else 0)
        out.writeString(pageUid)
        out.writeInt(if (isUnifiedSearch) 1 else 0)
        out.writeInt(if (isItemCheckedInList) 1 else 0)
        out.writeInt(if (onViewBeaconCalled) 1 else 0)
        // productTrackingIsDisabled is non-null in this branch, so comparing it with true simply
        // unwraps it.
        if (productTrackingIsDisabled == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (productTrackingIsDisabled == true) 1 else 0)
        }

        // writeToParcel returns Unit, which is not null, so the let block's result stops the
        // elvis, and writeInt(0) runs only when the receiver itself is null. The same pattern
        // follows for the other UI models below.
        aemZoneUiModel?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)

        spotlightUiModel?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)

        videoContent?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)

        spaCarouselUiModel?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)

        variantDetailsData?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        // carouselTitle is a plain string placed between two flagged objects, and the reader has a
        // readString at the same spot.
        out.writeString(carouselTitle)

        searchUiModel?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)

        out.writeInt(if (isToShowBaseVariantPDP) 1 else 0)
        out.writeInt(if (isWrapperProduct) 1 else 0)
        out.writeInt(if (isBaseVariantLinkClicked) 1 else 0)
        out.writeInt(if (isPdpBaseVariantClick) 1 else 0)
        out.writeInt(if (restrictBaseVariantNotificatinCall) 1 else 0)
        out.writeString(productDescription)
        out.writeInt(if (isProductInFeaturedPastCarousel) 1 else 0)
        out.writeString(itemPackageQty)
        out.writeString(itemPackageUOM)
        out.writeString(itemSizeQty)
        out.writeString(sizeTagUnitOfMeasure)
        out.writeString(listId)
        out.writeString(listItemId)
        // showShimmer is the last field that equals and copy know about. The fields after it are
        // parcelled but not compared.
        out.writeInt(if (showShimmer) 1 else 0)
        // The BOGO card fields and isAdditionalItem close the stream, matching the last arguments
        // the Creator reads.
        out.writeString(categoryId)
        out.writeInt(bogoCardType)
        out.writeInt(cardLayout)
        out.writeString(deptName)
        out.writeString(deptCardText)
        out.writeInt(if (isAdditionalItem) 1 else 0)

    }

    // Reached through CREATOR. Android asks it for single models, and for arrays when a list or
    // array of models is unparcelled.
    class Creator : Parcelable.Creator<ProductModel> {
        /**
         * Kotlin evaluates call arguments left to right, so each read below takes the next value
         * in the same order writeToParcel wrote it. If the parcel ends early or was written with a
         * different field layout, these reads return wrong or default values instead of stopping
         * at the mismatch.
         */
        override fun createFromParcel(parcel: Parcel): ProductModel = ProductModel(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            parcel.readDouble(),
            parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            ArrayList<OfferObject>().also { list ->
                repeat(parcel.readInt()) {
                    // Reads exactly the count written first, building each OfferObject with its
                    // own CREATOR.
                    list += OfferObject.CREATOR.createFromParcel(parcel)
                }
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) ViewType.PRODUCT else ViewType.valueOf(parcel.readString()!!),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readValue(ProductModel::class.java.classLoader) as ProductModelForAnalytics? ?: ProductModelForAnalytics(),
            parcel.readValue(ProductModel::class.java.classLoader) as ProductModelForView? ?: ProductModelForView(),
            if (parcel.readInt() == 0) null else ArrayList<ClippedOffer>().also { list ->
                repeat(parcel.readInt()) {
                    // Each element is cast back to ClippedOffer; a deserialised object of any
                    // other type throws ClassCastException.
                    list += parcel.readSerializable() as ClippedOffer
                }
            },
            if (parcel.readInt() == 0) null else ArrayList<AppliedOffer>().also { list ->
                repeat(parcel.readInt()) {
                    list += parcel.readSerializable() as AppliedOffer
                }
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(ProductModel::class.java.classLoader) as ProductFacets?,
            parcel.readInt() != 0,
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readValue(ProductModel::class.java.classLoader) as ChannelInventory?,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(ProductModel::class.java.classLoader) as SnsSubscription?,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else ArrayList<CartItem>().also { list ->
                repeat(parcel.readInt()) {
                    // The ProductModel class loader is passed so that readValue can find the
                    // CartItem class.
                    list += parcel.readValue(ProductModel::class.java.classLoader) as CartItem
                }
            },
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else EventTracking.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readSerializable() as Seller?,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readDouble(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else ArrayList<OptionsItem>().also { list ->
                repeat(parcel.readInt()) {
                    // Options items are read with the same class loader as the CartItem elements
                    // above.
                    list += parcel.readValue(ProductModel::class.java.classLoader) as OptionsItem
                }
            },
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else SmartProductModel.CREATOR.createFromParcel(parcel),
            parcel.readSerializable() as MkpCrossSellerSearchProduct?,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else AEMZoneUiModel.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else SpotlightUiModel.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else VideoContent.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else SpaCarouselUiModel.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else VariantDetailsData.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0) null else SearchUiModel.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0
        )

        /**
         * Returns an array of the requested size filled with nulls, for the framework to fill in.
         */
        override fun newArray(size: Int): Array<ProductModel?> = arrayOfNulls(size)
    }
}
