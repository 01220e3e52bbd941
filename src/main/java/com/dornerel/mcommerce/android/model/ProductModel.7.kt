package com.dornerel.mcommerce.android.model

import android.os.Parcel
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

class ProductModel : BaseUiModel, Parcelable {
    var id: String? = null
    var status: String? = null
    var imageUrl: String? = null
    var qty: Int = 0
    var maxQty: Int = 0
    var previousQty: Int = 0
    var price: Double = 0.0                         // Cart > substitution price

    var priceString: String = ""
    var originalPrice: Double? = null               // Cart
    var priceUnit: String? = null                   // Cart > only for substitution
    var netPromotionAmount: Double = 0.0
    var netPromotionAmountPer: Double = 0.0
    var pricePer: Double? = null                    // Cart

    var basePricePerString: String=""
    var basePricePer: Double? = null
    var showApprox: Boolean = false                 // Cart > substitution
    var restricted: Boolean = false                 // Cart

    var description: String? = null
    var substitutionValue: String? = null           // Cart
    var noSubstitutionChecked: Boolean? = null      // Cart
    var comment: String? = null
    /**
     * Reading before assignment throws UninitializedPropertyAccessException. A model built by the
     * Parcel constructor never assigns it.
     */
    lateinit var weightString: String
    var weightDescription: String? = null           // Cart
    var showSponsored: Boolean = false               // ShopList
    var showBuyItAgain: Boolean = false               // ShopList
    var bogoAvailable: Boolean = false                //ShopList
    var aisleId: String? = null
    var shelfName: String? = null
    var hasMore: Boolean? = false
    var offers: List<OfferObject> = mutableListOf()                  // ShopList
    var upc: String? = null                          // ShopList
    var bpnId: String? = null                          // ShopList
    var itemType: Int = 0                           // ShopList
    var departmentName: String? = null               // ShopList
    var aisleName: String? = null                   // ShopList
    var aisleLocation: String? = null                // ShopList
    var aislePositionTxt: String? = null              // ShopList
    var shelfXcoordinateNbr: String? = null           // ShopList
    var shelfYcoordinateNbr: String? = null           // ShopList
    var slotXcoordinateNbr: String? = null            // ShopList

    var slotYcoordinateNbr: String? = null            // ShopList
    var fixtureXcoordinateNbr: String? = null         // ShopList
    var fixtureYcoordinateNbr: String? = null         // ShopList
    var shelfDimensionDpth: String? = null            // ShopList
    var displayUnitQuantityText: String? = null       // ShopList
    var unitOfMeasure: String? = null                 // ShopList

    //Substitution
    var name: String? = null
    var showDivider: Boolean? = null
    var showProp65Text: Boolean? = null
    var showProp65Icon: Boolean? = null
    var productModelForAnalytics: ProductModelForAnalytics? = null
    var productModelForView: ProductModelForView? = null

    var viewType: ViewType? = ViewType.PRODUCT
    var promoEndDate: String? = null
    var unitQuantity: String? = null
    var isItemAdded: Boolean = false
    var preferenceViewExpanded: Boolean = false
    var algoType: String? = null
    private var clippedOffers: List<ClippedOffer>? = null
    private var appliedOffers: List<AppliedOffer>? = null

    var displayEstimateText: String? = null

    var linkPluNumber: String? = null
    var facets: ProductFacets? = null

    var isItemOutOfStock: Boolean = false

    /**
     * Never assigned by the shown constructors, so reading it before it is set throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var productIdList: List<String>
    var subheader: String? = null

    var itemAvailabilityEnabledForCart: Boolean = false
    var isAvailable: Boolean = false
    /**
     * Any nonzero value switches viewType to PRODUCT_WITH_CHANNEL_AVAILABILITY. Setting it back to
     * zero leaves viewType unchanged.
     */
    var channelEligibility: Int = 0
        set(value) {
            field = value
            if (value != 0) {
                this.viewType = ViewType.PRODUCT_WITH_CHANNEL_AVAILABILITY
            }
        }
    /**
     * isAvailable is true only when presentationLevel is exactly the string "2". Assigning null
     * inventory, or any other level, sets isAvailable to false.
     */
    var channelInventory: ChannelInventory? = null
        set(value) {
            field = value
            this.isAvailable = value?.presentationLevel == "2"
        }

    var productAvgRating: String? = null
    var productRatingBPN: String? = null
    var productReviewCount: String? = null
    var isMtoProduct: String? = null
    var preparationTime: String? = null
    var isArProduct: String? = null
    @ProductException.Purchase_Type
    var purchaseType: String? = null
    /**
     * A non-null subscription copies its defaultIndex into listIndex. Assigning null keeps the
     * previous listIndex.
     */
    var snsSub: SnsSubscription? = null
        set(value) {
            field = value
            if (value != null) {
                this.listIndex = value.defaultIndex
            }
        }

    var isSNSProduct: Boolean? = null
    var productReviewDisplayEligible: String? = null
    var productReviewWriteEligible: String? = null
    var productCount: Int = 0
    var prop65WarningText: String? = null
    val eligiblePickupWindows: ArrayList<EligiblePickupWindow>? = null

    var listIndex: Int = 0
    var substitutionAlgo: String? = null
    var userInterval: Int = 0
    var bppUpc: String? = null
    var isLastUnavailableItem: Boolean = false
    val preferredPickupTimes: ArrayList<String>? = null
    var snapEligible: Boolean = false
    var isSubstitutionV2PreferenceSet: Boolean = null ?: false
    var substitutionPreferenceV2: String? = null
    private var substitutionItemList: List<CartItem>? = null
    var showDotMenu: Boolean = false
    var isUpdate: Boolean = false
    var cartProductItemId: String? = null
    var adaFocusViewId: Int? = null
    var adaFocusRequire: Boolean? = null
    var adaFocusPosition: Int? = null
    var isItemSelected: Boolean = false
    var isItemAddedFromSearch: Boolean = false
    var isBopisIneligible: Boolean = false
    var adId: String? = null
    var eventTracking: EventTracking? = null
    var cartProductId: String? = null
    /**
     * Only CATEGORY_ITEM, LIST_ITEM and GALLERY_ITEM trigger a view setup. Any other value is only
     * stored, and the setup from an earlier value stays in effect.
     */
    var uiType: Int = 0
        set(value) {
            field = value
            when (value) {
                Constants.CATEGORY_ITEM -> {
                    setToCategoryViewShoppingCart()
                }
                Constants.LIST_ITEM -> {
                    setToWeeklyListViewShoppingCart()
                }
                Constants.GALLERY_ITEM -> {
                    setTaGalleryViewShoppingCart()
                }
            }
        }
    var isSCPEnabled: Boolean = false
    var isAutoSelected: Boolean = false
    var isBasketExpanded: Boolean = false


    var selectedWeightType: String? = null
    /**
     * Matches only the exact, case-sensitive string "SBWF"; null or any other value gives false.
     */
    val isSelectedWeightTypeFixed: Boolean
        get() {
            return when (selectedWeightType) {
                "SBWF" -> true
                else -> false
            }
        }

    /**
     * isWeightAdded is recomputed only here, from the current selectedWeightType. Set
     * selectedWeightType before displayType. Changing selectedWeightType afterwards does not
     * update isWeightAdded.
     */
    var displayType: Int = CartConstants.DISPLAY_TYPE_EA
        set(value) {
            field = value
            this.isWeightAdded = isSelectedWeightTypeFixed && value != CartConstants.DISPLAY_TYPE_EA
        }

    /**
     * True if either count is at least one. A negative or zero qty still counts as added when
     * quantity is positive.
     */
    private val isQuantityAdded: Boolean
        get() {
            return this.qty >=  1 || quantity >=  1
        }

    var sellByWeight: String? = null
    var selectedWeight:Float = 0f
    /**
     * weightStepper mirrors this value on every assignment. Writing weightStepper directly does
     * not change incrementWeight.
     */
    var incrementWeight: Float = 0f
        set(value) {
            field = value
            this.weightStepper = value.toDouble()
        }
    /**
     * maxWeightStepper mirrors this value on every assignment. Writing maxWeightStepper directly
     * does not change maxWeight.
     */
    var maxWeight:Float = 0f
        set(value) {
            field = value
            this.maxWeightStepper = value.toDouble()
        }
    var seller: Seller? = null
    var isForMarketPlace:Boolean = false
    var isForWine:Boolean = false

    var weightStepper: Double? = null
    var weightIncrement: Double? = null
    var maxWeightStepper: Double? = null
    var isWeightAdded = false
    var minWeightStepper: Double? = null

    /**
     * Returns "" unless a weight or a quantity has been added. With isWeightByEA, the multiplier
     * is the item count: qty, or quantity when qty is zero. Otherwise it is a weight:
     * estimatedWeight when displayType is DISPLAY_TYPE_EST, else selectedWeight.
     */
    val totalWeightAvailable: String
        get() {
            if (isWeightAdded || isQuantityAdded) {
                val quantityMultiplier: Double
                quantityMultiplier = if (isWeightByEA) {
                    (if (this.qty > 0) this.qty else this.quantity).toDouble()
                } else {
                    (if (this.displayType == CartConstants.DISPLAY_TYPE_EST) this.estimatedWeight.toDouble() else this.selectedWeight).toDouble()
                }

                // Throws NullPointerException if minWeightStepper is still null. Otherwise it
                // rounds to two decimals: a minWeightStepper of 0.25 times a multiplier of 3 gives
                // Math.round(75.0) / 100.0, which is "0.75".
                val quantity = (Math.round(minWeightStepper!! * quantityMultiplier * 100) / 100.0).toString().trim()
                quantity.replace(CartConstants.DECIMAL_POINT_ZERO, "")
                return "$quantity"
            }
            return ""
        }

    var showAddButton: Boolean = true



    /**
     * Whenever productId is null, the getter overwrites the stored value with false. A true
     * assigned while productId is null is lost on the next read.
     */
    var isAddedToProductList = false
        get() {
            if (productId == null) {
                field = false
            }
            return field
        }

    var isItemDeletedFromList = false
    var quantityAddedInProductList: Int = 0
    /**
     * The getter ignores the backing field, so an assigned value is never returned. With
     * incrementWeight 0.5 and selectedWeight 4, this reads 2.0.
     */
    var selectedWeightInProductList = 0f
        get() {
            return incrementWeight * selectedWeight
        }
    /**
     * The getter ignores the backing field and returns incrementWeight times maxWeight. With
     * incrementWeight 0.5 and maxWeight 10, this reads 5.0.
     */
    var maxWeightForProductList = 0f
        get() {
            return incrementWeight * maxWeight
        }
    /**
     * Always reads back incrementWeight widened to Double; assignments have no visible effect.
     */
    var weightIncrementForProductList = 0.0
        get() {
            return incrementWeight.toDouble()
        }
    var isFromBuyItAgain: Boolean = false

    //Floral Featuring
    var cartCategory: String? = null
    var isBrPathWay: Boolean = false

    var promoDescription: String? = null

    var promoText: String? = null

    var cfTitle: String? = null

    var isCustomizable: String? = null

    var inStoreShoppingElig: String? = null

    var serviceDeptNum: String? = null
        set(serviceDeptNum) {
            field = serviceDeptNum
        }

    var temperatureFlag: String? = null

    //getServingOptionTime
    var fulfillmentStartTime: String? = null

    var fulfillmentEndTime: String? = null

    var fulfillmentStartTimeSaturday: String? = null

    var fulfillmentEndTimeSaturday: String? = null

    var fulfillmentStartTimeSunday: String? = null

    var fulfillmentEndTimeSunday: String? = null

    var fulfillmentStartTimeHoliday: String? = null

    var fulfillmentEndTimeHoliday: String? = null

    var unavailableReason: String? = null
    var isDoornDashApplicable: Boolean = false

    private var optionsItem: List<OptionsItem>? = null
    var isMadeToOrderProduct: Boolean = false
    var isMtoCustomizeProduct: Boolean = false
    var maxPurchaseQty: Int? = null

    var entryId: Int =0
    var comments: String? = null


    var displayTrueNetWeightFlag: String? = null
    var isFrom: String? = null
    var estimatedWeight: Float = 0f
    var swapCriteria: String? = null

    var smartProductModel: SmartProductModel? = null

    var mkpCrossSellerProduct: MkpCrossSellerSearchProduct? = null

    var hasWeeklyAdToCartEligibleOffers: Boolean = false

    var isApplicableForFeaturedItems: Boolean? = null

    var displaySubscribeAndSaveLink: Boolean = false

    var isFromPersonalizedCarousel: Boolean? = null

    var isDynamicCarousel: Boolean = false


    //MKP_DATA
    var isMkpItem: Boolean = false

    var isFromLandingPage: Boolean = false
    var pageUid: String? = null

    var isUnifiedSearch: Boolean = false
    var isItemCheckedInList: Boolean = false

    var onViewBeaconCalled: Boolean = false

    var productTrackingIsDisabled: Boolean? = false

    var aemZoneUiModel: AEMZoneUiModel? = null

    var spotlightUiModel: SpotlightUiModel? = null

    var videoContent: VideoContent? = null

    var spaCarouselUiModel: SpaCarouselUiModel? = null

    var variantDetailsData: VariantDetailsData? = null

    var carouselTitle: String = ""

    var searchUiModel: SearchUiModel? = null

    var isToShowBaseVariantPDP: Boolean = false

    var isWrapperProduct: Boolean = false

    var isBaseVariantLinkClicked: Boolean = false

    var isPdpBaseVariantClick: Boolean = false

    var restrictBaseVariantNotificatinCall: Boolean = false

    var productDescription: String = ""

    var isProductInFeaturedPastCarousel: Boolean = false

    var itemPackageQty: String? = null
    var itemPackageUOM: String? = null
    var itemSizeQty: String? = null
    var sizeTagUnitOfMeasure: String? = null

    var listId: String? = null
    var listItemId: String? = null
    var showShimmer: Boolean = false


    enum class ViewType {
        //View type for normal PLP view
        PRODUCT,
        //View type for PLP with channel availability
        PRODUCT_WITH_CHANNEL_AVAILABILITY,
        //View type for cart item view
        CART_ITEM
    }

    constructor()

    /**
     * Sets only isBopisIneligible; every other field keeps its declared default, including
     * viewType PRODUCT.
     */
    constructor(bopisIneligible: Boolean) {
        this.isBopisIneligible = bopisIneligible
    }

    /**
     * Restores only id from the parcel; every other field keeps its declared default. A null id
     * makes requireNotNull throw IllegalArgumentException, so unparcelling fails instead of
     * yielding a model without an id.
     */
    @Throws(Exception::class)
    private constructor(source: Parcel) {
        val currentId = source.readString()
        requireNotNull(currentId) { "id cannot be null" }
        this.id = currentId
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * unparcel this class.
     */
    companion object CREATOR : Parcelable.Creator<ProductModel> {

        override fun createFromParcel(source: Parcel): ProductModel {
            return ProductModel(source)
        }

        /**
         * Entries start as null; the framework fills them via createFromParcel.
         */
        override fun newArray(size: Int): Array<ProductModel?> {
            return arrayOfNulls(size)
        }

        /**
         * Returns null when the response has no items. Otherwise it returns a new mutable list, so
         * adding or removing entries does not alter response.items.
         */
        fun getProductModelList(response: EDVProductsResponse): MutableList<ProductModel?>? {
            return response.items?.toMutableList()
        }

        /**
         * Same contract as the EDVProductsResponse overload: null for missing items, otherwise a
         * new mutable list.
         */
        fun getProductModelList(response: ChannelProductsResponse): MutableList<ProductModel?>? {
            return response.items?.toMutableList()
        }
    }

    // Builds a new ProductModel from the given values for every field
    fun copy(
        id: String?, status: String?, imageUrl: String?, qty: Int, maxQty: Int, previousQty: Int,
        price: Double, originalPrice: Double?, priceUnit: String?, netPromotionAmount: Double,
        netPromotionAmountPer: Double, pricePer: Double?, basePricePer: Double?, showApprox: Boolean, restricted: Boolean,
        description: String?, substitutionValue: String?, noSubstitutionChecked: Boolean, comment: String?,
        weightString: String?, weightDescription: String?, showSponsored: Boolean, showBuyItAgain: Boolean,
        bogoAvailable: Boolean, aisleId: String?, shelfName: String?, offers: List<OfferObject>, upc: String?, bpnId: String?,
        itemType: Int, departmentName: String?, aisleName: String?, aisleLocation: String?, aislePositionTxt: String?,
        shelfXcoordinateNbr: String?, shelfYcoordinateNbr: String?, slotXcoordinateNbr: String?,
        slotYcoordinateNbr: String?, fixtureXcoordinateNbr: String?, fixtureYcoordinateNbr: String?,
        shelfDimensionDpth: String?, displayUnitQuantityText: String?, unitOfMeasure: String?, name: String?,
        showDivider: Boolean, showProp65Text: Boolean?, showProp65Icon: Boolean?, viewType: ViewType?,
        preferenceViewExpanded: Boolean, promoEndDate: String?, unitQuantity: String?, isItemAdded: Boolean,
        algoType: String?, productModelForAnalytics: ProductModelForAnalytics, productModelForView: ProductModelForView,
        clippedOffers: List<ClippedOffer>?, appliedOffers: List<AppliedOffer>?, displayEstimateText: String?,
        linkPluNumber: String?, facets: ProductFacets?, isItemOutOfStock: Boolean, productIdList: List<String>,
        subheader: String?, itemAvailabilityEnabledForCart: Boolean, isAvailable: Boolean, channelEligibility: Int,
        channelInventory: ChannelInventory?, productAvgRating: String?, productRatingBPN: String?,
        productReviewCount: String?, isMtoProduct: String?, preparationTime: String?, isArProduct: String?,
        snsSub: SnsSubscription?, isSNSProduct: Boolean?, productReviewDisplayEligible: String?,
        productReviewWriteEligible: String?, productCount: Int, prop65WarningText: String?,
        isLastUnavailableItem: Boolean, snapEligible: Boolean, isSubstitutionV2PreferenceSet: Boolean,
        substitutionPreferenceV2: String?, substitutionItemList: List<CartItem>?, adaFocusViewId: Int?,
        adaFocusRequire: Boolean?, adaFocusPosition: Int?, isItemSelected: Boolean, isItemAddedFromSearch: Boolean,
        adId: String?, eventTracking: EventTracking?, cartProductId: String?, uiType: Int, isSCPEnabled: Boolean,
        isAutoSelected: Boolean, isBasketExpanded: Boolean, selectedWeightType: String?, displayType: Int,
        sellByWeight: String?, selectedWeight: Float, incrementWeight: Float, maxWeight: Float, seller: Seller?,
        isForMarketPlace: Boolean, isForWine: Boolean, weightStepper: Double?, weightIncrement: Double?,
        maxWeightStepper: Double?, isWeightAdded: Boolean, minWeightStepper: Double?, showAddButton: Boolean,
        isAddedToProductList: Boolean, isItemDeletedFromList: Boolean, quantityAddedInProductList: Int,
        selectedWeightInProductList: Float, maxWeightForProductList: Float, weightIncrementForProductList: Double,
        isFromBuyItAgain: Boolean, cartCategory: String?, isBrPathWay: Boolean, promoDescription: String?,
        promoText: String?, cfTitle: String?, isCustomizable: String?, inStoreShoppingElig: String?, serviceDeptNum: String?,
        temperatureFlag: String?, fulfillmentStartTime: String?, fulfillmentEndTime: String?,
        fulfillmentStartTimeSaturday: String?, fulfillmentEndTimeSaturday: String?, fulfillmentStartTimeSunday: String?,
        fulfillmentEndTimeSunday: String?, fulfillmentStartTimeHoliday: String?, fulfillmentEndTimeHoliday: String?,
        unavailableReason: String?, optionsItem: List<OptionsItem>?, isMadeToOrderProduct: Boolean,
        isMtoCustomizeProduct: Boolean, maxPurchaseQty: Int?, entryId: Int, comments: String?,
        smartProductModel: SmartProductModel?, mkpCrossSellerProduct: MkpCrossSellerSearchProduct?,
        hasWeeklyAdToCartEligibleOffers: Boolean, isApplicableForFeaturedItems: Boolean?,
        displaySubscribeAndSaveLink: Boolean, isFromPersonalizedCarousel: Boolean?, isDynamicCarousel: Boolean,
        isMkpItem: Boolean, isFromLandingPage: Boolean, pageUid: String?, isUnifiedSearch: Boolean,
        isItemCheckedInList: Boolean, onViewBeaconCalled: Boolean, productTrackingIsDisabled: Boolean?,
        aemZoneUiModel: AEMZoneUiModel?, spotlightUiModel: SpotlightUiModel?, videoContent: VideoContent?,
        spaCarouselUiModel: SpaCarouselUiModel?, variantDetailsData: VariantDetailsData?, carouselTitle: String,
        searchUiModel: SearchUiModel?, isToShowBaseVariantPDP: Boolean, isWrapperProduct: Boolean,
        isBaseVariantLinkClicked: Boolean, isPdpBaseVariantClick: Boolean, restrictBaseVariantNotificatinCall: Boolean,
        productDescription: String, isProductInFeaturedPastCarousel: Boolean, itemPackageQty: String?,
        itemPackageUOM: String?, itemSizeQty: String?, sizeTagUnitOfMeasure: String?, listId: String?, listItemId: String?,
        showShimmer: Boolean
    ): ProductModel {
        // Arguments are passed by position. Many neighbours share a type (String?, Boolean, Int),
        // so a reordering that does not match the constructor's parameter order still compiles but
        // silently swaps values.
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
            itemPackageUOM, itemSizeQty, sizeTagUnitOfMeasure, listId, listItemId, showShimmer)
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
