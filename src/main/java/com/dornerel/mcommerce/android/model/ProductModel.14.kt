package com.dornerel.mcommerce.android.model

import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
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
import java.io.Serializable

/**
 * A product row as it travels between screens. Its Parcelable form is a flat, positional stream:
 * the Parcel constructor reads fields in exactly the order writeToParcel writes them. Any field
 * added, removed or moved must change both methods at the same place, or every later field is read
 * from the wrong bytes.
 */
class ProductModel : BaseUiModel, Parcelable {
    var id: String? = null
    val status: String?
    val imageUrl: String?
    var qty = 0
    private var maxQty = 0
    private var previousQty = 0
    var price = 0.0
    private val originalPrice: Double?
    private val priceUnit: String?
    private var netPromotionAmount = 0.0
    var netPromotionAmountPer = 0.0
    private val pricePer: Double?
    private val basePricePer: Double?
    private val showApprox: Boolean
    private val restricted: Boolean
    private var description: String? = null
    private var substitutionValue: String? = null
    private var noSubstitutionChecked = false
    private var comment: String? = null
    private val weightString: String?
    private val weightDescription: String?
    private val showSponsored: Boolean
    private var showBuyItAgain = false
    private val bogoAvailable: Boolean
    private val aisleId: String?
    private val shelfName: String?
    var offers = mutableListOf<com.dornerel.mcommerce.android.model.OfferObject>()
    var upc: String? = null

    val bpnId: String?
    var itemType = 0
    var departmentName: String? = null
    val aisleName: String?
    private var aisleLocation: String? = null
    private var aislePositionTxt: String? = null
    private var shelfXcoordinateNbr: String? = null
    private var shelfYcoordinateNbr: String? = null
    private var slotXcoordinateNbr: String? = null
    private var slotYcoordinateNbr: String? = null
    private var fixtureXcoordinateNbr: String? = null
    private var fixtureYcoordinateNbr: String? = null
    private var shelfDimensionDpth: String? = null
    var displayUnitQuantityText: String? = null
    var unitOfMeasure: String? = null
    private val name: String?
    private var showDivider = false
    var showProp65Text: Boolean? = null
    var showProp65Icon: Boolean? = null
    var viewType: ViewType? = null
    private var preferenceViewExpanded = false
    val promoEndDate: String?
    var unitQuantity: String? = null
    var isItemAdded = false
    val algoType: String?
    var productModelForAnalytics: ProductModelForAnalytics? = null
    val productModelForView: ProductModelForView?
    var clippedOffers: List<ClippedOffer?>? = null
    var appliedOffers: List<AppliedOffer?>? = null
    var displayEstimateText: String? = null
    var linkPluNumber: String? = null
    private var facets: ProductFacets? = null
    var isItemOutOfStock = false
    var productIdList: MutableList<String?>? = null
    var subheader: String? = null
    var itemAvailabilityEnabledForCart = false
    var isAvailable = false

    var channelEligibility = 0
    var channelInventory: ChannelInventory? = null

    private var productAvgRating: String? = null
    private var productRatingBPN: String? = null
    private var productReviewCount: String? = null
    var isMtoProduct: String? = null
    var preparationTime: String? = null
    var isArProduct: String? = null
    var snsSub: SnsSubscription? = null
    var isSNSProduct: Boolean? = null
    private var productReviewDisplayEligible: String? = null
    private var productReviewWriteEligible: String? = null
    var productCount = 0
    private var prop65WarningText: String? = null
    private var isLastUnavailableItem = false;

    private var snapEligible = false

    private var isSubstitutionV2PreferenceSet = false
    private var substitutionPreferenceV2: String? = null
    var substitutionItemList: MutableList<CartItem?>? = null
    var adaFocusViewId: Int? = null
    private var adaFocusRequire: Boolean? = null
    private var adaFocusPosition: Int? = null

    private var isItemSelected = false
    private var isItemAddedFromSearch = false
    private var adId: String? = null
    var eventTracking: EventTracking? = null
    var cartProductId: String? = null
    var uiType = 0
    private var isSCPEnabled = false
    private var isAutoSelected = false
    private var isBasketExpanded = false
    private var selectedWeightType: String? = null
    private var displayType = 100
    private val sellByWeight: String?
    private var selectedWeight = 0f
    private var incrementWeight = 0f
    private var maxWeight = 0f
    var seller: Seller? = null
    var isForMarketPlace = false
    var isForWine = false
    private var weightStepper: Double? = null
    private var weightIncrement: Double? = null
    var maxWeightStepper: Double? = null
    var isWeightAdded = false
    var minWeightStepper: Double? = null
    var showAddButton = false
    var isAddedToProductList = false
    var isItemDeletedFromList = false
    var quantityAddedInProductList = 0
    var selectedWeightInProductList = 0.0f
    var maxWeightForProductList = 0.0f
    var weightIncrementForProductList = 0.0
    var isFromBuyItAgain = false
    var cartCategory: String? = null
    var isBrPathWay = false
    var promoDescription: String? = null
    var promoText: String? = null
    private var cfTitle: String? = null
    var isCustomizable: String? = null
    var inStoreShoppingElig: String? = null
    var serviceDeptNum: String? = null
    var temperatureFlag: String? = null
    var fulfillmentStartTime : String? = null
    var fulfillmentEndTime : String? = null
    var fulfillmentStartTimeSaturday : String? = null
    var fulfillmentEndTimeSaturday : String? = null
    var fulfillmentStartTimeSunday : String? = null
    var fulfillmentEndTimeSunday : String? = null
    var fulfillmentStartTimeHoliday : String? = null
    var fulfillmentEndTimeHoliday : String? = null
    private var unavailableReason : String? = null
    private var optionsItem : MutableList<OptionsItem?>? = null
    private var isMadeToOrderProduct : Boolean = false
    private var isMtoCustomizeProduct : Boolean = false
    /**
     * Starts at -1 rather than null. Only a parcel carrying the null flag sets it to null.
     */
    var maxPurchaseQty: Int? = -1
    private var entryId = 0
    private var comments : String? = null
    private var smartProductModel: SmartProductModel? = null
    var mkpCrossSellerProduct: MkpCrossSellerSearchProduct? = null
    var hasWeeklyAdToCartEligibleOffers: Boolean = false
    var isApplicableForFeaturedItems: Boolean? = null
    var displaySubscribeAndSaveLink: Boolean = false
    private var isFromPersonalizedCarousel: Boolean? = null
    private var isDynamicCarousel = false
    private var isMkpItem = false
    private var isFromLandingPage: Boolean = false
    private var pageUid: String? = null
    private var isUnifiedSearch: Boolean = false
    private var isItemCheckedInList: Boolean = false
    private var onViewBeaconCalled: Boolean = false
    var productTrackingIsDisabled: Boolean? = null
    var aemZoneUiModel: AEMZoneUiModel? = null
    var spotlightUiModel: SpotlightUiModel? = null
    var videoContent: VideoContent? = null
    var spaCarouselUiModel: SpaCarouselUiModel? = null
    var variantDetailsData: VariantDetailsData? = null
    var carouselTitle: String? = null
    var searchUiModel: SearchUiModel? = null
    var isToShowBaseVariantPDP = false
    var isWrapperProduct: Boolean = false
    var isBaseVariantLinkClicked: Boolean = false
    var isPdpBaseVariantClick: Boolean = false
    var restrictBaseVariantNotificatinCall = false

    /**
     * writeToParcel reads this property, so it must be assigned before the product is written, or
     * the access throws.
     */
    private lateinit var productDescription: String
    private var isProductInFeaturedPastCarousel: Boolean = false
    var itemPackageQty: String? = null
    var itemPackageUOM: String? = null
    var itemSizeQty: String? = null
    var sizeTagUnitOfMeasure: String? = null
    var listId: String? = null
    var listItemId: String? = null
    var showShimmer: Boolean = false

    enum class ViewType {
        DEFAULT, CART, FYP, EXPANDED, PRODUCT
    }

    /**
     * Rebuilds a product from a parcel written by writeToParcel. A nullable value is preceded by
     * an int flag: 0 means null, and anything else means a value follows. Booleans travel as ints,
     * where 1 means true and any other value means false.
     */
    constructor(`in`: Parcel) {
        id = `in`.readString()
        status = `in`.readString()
        imageUrl = `in`.readString()
        qty = `in`.readInt()
        maxQty = `in`.readInt()
        previousQty = `in`.readInt()
        price = `in`.readDouble()
        // Flag 0 means no original price follows. Reading a double here without checking the flag
        // would consume the next field's bytes.
        originalPrice = if (`in`.readInt() == 0) {
            null
        } else {
            `in`.readDouble()
        }
        priceUnit = `in`.readString()
        netPromotionAmount = `in`.readDouble()
        netPromotionAmountPer = `in`.readDouble()
        pricePer = if (`in`.readInt() == 0) {
            null
        } else {
            `in`.readDouble()
        }
        basePricePer = if (`in`.readInt() == 0) {
            null
        } else {
            `in`.readDouble()
        }
        showApprox = `in`.readInt() == 1
        restricted = `in`.readInt() == 1
        description = `in`.readString()
        substitutionValue = `in`.readString()
        noSubstitutionChecked = `in`.readInt() == 1
        comment = `in`.readString()
        weightString = `in`.readString()
        weightDescription = `in`.readString()
        showSponsored = `in`.readInt() == 1
        showBuyItAgain = `in`.readInt() == 1
        bogoAvailable = `in`.readInt() == 1
        aisleId = `in`.readString()
        shelfName = `in`.readString()
        // The count is always written, even when it is 0. A count of 0 or less leaves offers as
        // the empty list it was initialized to, never null.
        val size = `in`.readInt()
        if (size > 0) {
            offers = ArrayList(size)
            for (i in 0 until size) {
                // Each offer is read with OfferObject's own creator. This matches writeToParcel,
                // which calls each offer's writeToParcel directly and puts no class name in the
                // stream.
                val offer =
                    com.dornerel.mcommerce.android.model.OfferObject.CREATOR.createFromParcel(`in`)
                offers.add(offer)
            }
        }
        upc = `in`.readString()
        bpnId = `in`.readString()
        itemType = `in`.readInt()
        departmentName = `in`.readString()
        aisleName = `in`.readString()
        aisleLocation = `in`.readString()
        aislePositionTxt = `in`.readString()
        shelfXcoordinateNbr = `in`.readString()
        shelfYcoordinateNbr = `in`.readString()
        slotXcoordinateNbr = `in`.readString()
        slotYcoordinateNbr = `in`.readString()
        fixtureXcoordinateNbr = `in`.readString()
        fixtureYcoordinateNbr = `in`.readString()
        shelfDimensionDpth = `in`.readString()
        displayUnitQuantityText = `in`.readString()
        unitOfMeasure = `in`.readString()
        name = `in`.readString()
        showDivider = `in`.readInt() == 1
        // A nullable Boolean takes two ints: a presence flag, then 1 or 0 for the value. That way
        // null, false and true all survive the round trip.
        showProp65Text = if (`in`.readInt() == 0) {
            null
        } else {
            `in`.readInt() == 1
        }
        showProp65Icon = if (`in`.readInt() == 0) {
            null
        } else {
            `in`.readInt() == 1
        }
        // The enum travels by its name. Renaming a ViewType constant makes valueOf throw when it
        // reads a parcel written under the old name.
        viewType = if (`in`.readInt() == 0) {
            null
        } else {
            ViewType.valueOf(`in`.readString()!!)
        }
        preferenceViewExpanded = `in`.readInt() == 1
        promoEndDate = `in`.readString()
        unitQuantity = `in`.readString()
        isItemAdded = `in`.readInt() == 1
        algoType = `in`.readString()
        // readValue gets the class loader of the expected type so that the custom type stored by
        // writeValue can be resolved.
        productModelForAnalytics = `in`.readValue(
            ProductModelForAnalytics::class.java
                .classLoader
        ) as ProductModelForAnalytics?
        productModelForView = `in`.readValue(ProductModelForView::class.java.classLoader) as ProductModelForView?
        clippedOffers = if (`in`.readInt() == 0) {
            null
        } else {
            val count = `in`.readInt()
            val clippedOffers: MutableList<ClippedOffer> = ArrayList()
            for (i in 0 until count) {
                // From TIRAMISU on, the typed readSerializable overload is used and is given the
                // expected class. Older releases only have the untyped form, so its result is
                // cast.
                if (SDK_INT >= TIRAMISU) {
                    clippedOffers.add(
                        `in`.readSerializable(
                            ClippedOffer::class.java.classLoader,
                            ClippedOffer::class.java
                        ) as ClippedOffer
                    )
                } else {
                    clippedOffers.add(`in`.readSerializable() as ClippedOffer)
                }
            }
            clippedOffers
        }
        appliedOffers = if (`in`.readInt() == 0) {
            null
        } else {
            val count = `in`.readInt()
            val appliedOffers: MutableList<AppliedOffer> = ArrayList()
            for (i in 0 until count) {
                if (SDK_INT >= TIRAMISU) {
                    appliedOffers.add(
                        `in`.readSerializable(
                            AppliedOffer::class.java.classLoader,
                            AppliedOffer::class.java
                        ) as AppliedOffer
                    )
                } else {
                    appliedOffers.add(`in`.readSerializable() as AppliedOffer)
                }
            }
            appliedOffers
        }
        displayEstimateText = `in`.readString()
        linkPluNumber = `in`.readString()
        facets = `in`.readValue(ProductFacets::class.java.classLoader) as ProductFacets?
        isItemOutOfStock = `in`.readInt() == 1
        // A fresh list is always created here, so productIdList is never null after reading. A
        // null list on the writing side comes back as this empty list.
        productIdList = ArrayList()
        `in`.readStringList(productIdList)
        subheader = `in`.readString()
        itemAvailabilityEnabledForCart = `in`.readInt() == 1
        isAvailable = `in`.readInt() == 1
        channelEligibility = `in`.readInt()
        channelInventory = `in`.readValue(
            com.dornerel.mcommerce.android.model.ChannelInventory::class.java
                .classLoader
        ) as com.dornerel.mcommerce.android.model.ChannelInventory?
        productAvgRating = `in`.readString()
        productRatingBPN = `in`.readString()
        productReviewCount = `in`.readString()
        isMtoProduct = `in`.readString()
        preparationTime = `in`.readString()
        isArProduct = `in`.readString()
        snsSub = `in`.readValue(SnsSubscription::class.java.classLoader) as SnsSubscription?
        isSNSProduct = if (`in`.readInt() == 0) {
            null
        } else {
            `in`.readInt() == 1
        }
        productReviewDisplayEligible = `in`.readString()
        productReviewWriteEligible = `in`.readString()
        productCount = `in`.readInt()
        prop65WarningText = `in`.readString()
        isLastUnavailableItem = `in`.readInt() == 1
        snapEligible = `in`.readInt() == 1
        isSubstitutionV2PreferenceSet = `in`.readInt() == 1
        substitutionPreferenceV2 = `in`.readString()
        // A presence flag, then a count. Each CartItem goes through readValue, so each element
        // carries its own type tag.
        if (`in`.readInt() == 0) {
            substitutionItemList = null
        } else {
            val count = `in`.readInt()
            substitutionItemList = ArrayList(count)
            for (i in 0 until count) {
                substitutionItemList!!.add(`in`.readValue(CartItem::class.java.classLoader) as CartItem)
            }
        }
        adaFocusViewId = if (`in`.readInt() == 0) {
            null
        } else {
            `in`.readInt()
        }
        adaFocusRequire = if (`in`.readInt() == 0) {
            null
        } else {
            `in`.readInt() == 1
        }
        adaFocusPosition = if (`in`.readInt() == 0) {
            null
        } else {
            `in`.readInt()
        }
        isItemSelected = `in`.readInt() == 1
        isItemAddedFromSearch = `in`.readInt() == 1
        adId = `in`.readString()
        // EventTracking reads its own fields straight from this parcel, with no class name before
        // them. It must consume exactly what its writeToParcel wrote.
        eventTracking = if (`in`.readInt() == 0) {
            null
        } else {
            EventTracking(`in`)
        }
        cartProductId = `in`.readString()
        uiType = `in`.readInt()
        isSCPEnabled = `in`.readInt() == 1
        isAutoSelected = `in`.readInt() == 1
        isBasketExpanded = `in`.readInt() == 1
        selectedWeightType = `in`.readString()
        displayType = `in`.readInt()
        sellByWeight = `in`.readString()
        selectedWeight = `in`.readFloat()
        incrementWeight = `in`.readFloat()
        maxWeight = `in`.readFloat()
        // Seller travels as a Serializable. The nullable cast accepts the null that is written
        // when there is no seller.
        seller = `in`.readSerializable() as Seller?
        isForMarketPlace = `in`.readInt() == 1
        isForWine = `in`.readInt() == 1
        weightStepper = if (`in`.readInt() == 0) {
            null
        } else {
            `in`.readDouble()
        }
        weightIncrement = if (`in`.readInt() == 0) {
            null
        } else {
            `in`.readDouble()
        }
        maxWeightStepper = if (`in`.readInt() == 0) {
            null
        } else {
            `in`.readDouble()
        }
        isWeightAdded = `in`.readInt() == 1
        minWeightStepper = if (`in`.readInt() == 0) {
            null
        } else {
            `in`.readDouble()
        }
        showAddButton = `in`.readInt() == 1
        isAddedToProductList = `in`.readInt() == 1
        isItemDeletedFromList = `in`.readInt() == 1
        quantityAddedInProductList = `in`.readInt()
        selectedWeightInProductList = `in`.readFloat()
        maxWeightForProductList = `in`.readFloat()
        weightIncrementForProductList = `in`.readDouble()
        isFromBuyItAgain = `in`.readInt() == 1
        cartCategory = `in`.readString()
        isBrPathWay = `in`.readInt() == 1
        promoDescription = `in`.readString()
        promoText = `in`.readString()
        cfTitle = `in`.readString()
        isCustomizable = `in`.readString()
        inStoreShoppingElig = `in`.readString()
        serviceDeptNum = `in`.readString()
        temperatureFlag = `in`.readString()
        fulfillmentStartTime = `in`.readString()
        fulfillmentEndTime = `in`.readString()
        fulfillmentStartTimeSaturday = `in`.readString()
        fulfillmentEndTimeSaturday = `in`.readString()
        fulfillmentStartTimeSunday = `in`.readString()
        fulfillmentEndTimeSunday = `in`.readString()
        fulfillmentStartTimeHoliday = `in`.readString()
        fulfillmentEndTimeHoliday = `in`.readString()
        unavailableReason = `in`.readString()
        if (`in`.readInt() == 0) {
            optionsItem = null
        } else {
            val count = `in`.readInt()
            optionsItem = ArrayList(count)
            for (i in 0 until count) {
                optionsItem!!.add(`in`.readValue(OptionsItem::class.java.classLoader) as OptionsItem)
            }
        }

        isMadeToOrderProduct =  `in`.readInt() == 1
        isMtoCustomizeProduct = `in`.readInt() == 1
        // Null arrives as flag 0. The round trip keeps null distinct from the -1 default, which
        // travels as flag 1 followed by -1.
        maxPurchaseQty = if (`in`.readInt() == 0) {
            null
        } else {
            `in`.readInt()
        }

        entryId  = `in`.readInt()
        comments = `in`.readString()
        smartProductModel = if (`in`.readInt() == 0) {
            null
        } else {
            SmartProductModel(`in`)
        }
        // The safe cast yields null instead of throwing when the object read is not a
        // MkpCrossSellerSearchProduct.
        mkpCrossSellerProduct = `in`.readSerializable() as? MkpCrossSellerSearchProduct
        hasWeeklyAdToCartEligibleOffers = `in`.readInt() == 1
        isApplicableForFeaturedItems = if (`in`.readInt() == 0) {
            null
        } else {
            `in`.readInt() == 1
        }
        displaySubscribeAndSaveLink = `in`.readInt() == 1

        isFromPersonalizedCarousel = if (`in`.readInt() == 0) {
            null
        } else {
            `in`.readInt() == 1
        }

        isDynamicCarousel = `in`.readInt() == 1
        isMkpItem = `in`.readInt() == 1
        isFromLandingPage = `in`.readInt() == 1
        pageUid = `in`.readString()
        isUnifiedSearch = `in`.readInt() == 1
        isItemCheckedInList = `in`.readInt() == 1
        onViewBeaconCalled =  `in`.readInt() == 1
        productTrackingIsDisabled = if (`in`.readInt() == 0) {
            null
        } else {
            `in`.readInt() == 1
        }
        aemZoneUiModel = if (`in`.readInt() == 0) {
                null
            } else {
                `in`.readParcelable(AEMZoneUiModel::class.java.classLoader)
            }

        spotlightUiModel = if (`in`.readInt() == 0) {
            null
        } else {
            `in`.readParcelable(SpotlightUiModel::class.java.classLoader)
        }

        videoContent = if (`in`.readInt() == 0) {
            null
        } else {
            `in`.readParcelable(VideoContent::class.java.classLoader)
        }

        spaCarouselUiModel = if (`in`.readInt() == 0) {
            null
        } else {
            `in`.readParcelable(SpaCarouselUiModel::class.java.classLoader)
        }

        variantDetailsData = if (`in`.readInt() == 0) {
            null
        } else {
            `in`.readParcelable(VariantDetailsData::class.java.classLoader)
        }
        this.carouselTitle = `in`.readString()

        // Same flag-then-model pattern as the UI models above. The carouselTitle string sits
        // between them, both here and in writeToParcel.
        searchUiModel = if (`in`.readInt() == 0) {
            null
        } else {
            `in`.readParcelable(SearchUiModel::class.java.classLoader)
        }

        isToShowBaseVariantPDP = `in`.readInt() == 1
        isWrapperProduct = `in`.readInt() == 1
        isBaseVariantLinkClicked = `in`.readInt() == 1
        isPdpBaseVariantClick = `in`.readInt() == 1
        restrictBaseVariantNotificatinCall = `in`.readInt() == 1
        // This assignment always initializes the lateinit property, whatever was written.
        productDescription = `in`.readString().toString()
        isProductInFeaturedPastCarousel = `in`.readInt() == 1
        itemPackageQty = `in`.readString()
        itemPackageUOM = `in`.readString()
        itemSizeQty = `in`.readString()
        sizeTagUnitOfMeasure = `in`.readString()
        listId = `in`.readString()
        listItemId = `in`.readString()
        showShimmer = `in`.readInt() == 1
    }

    /**
     * Writes every field in the order the Parcel constructor reads them. Each nullable value gets
     * a 0 or 1 flag first, so null stays distinct from a real 0 or false. For example, a null
     * pricePer writes just 0, while 2.5 writes 1 and then 2.5.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(status)
        out.writeString(imageUrl)
        out.writeInt(qty)
        out.writeInt(maxQty)
        out.writeInt(previousQty)
        out.writeDouble(price)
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
        // The size is written even for an empty list, so the reader always finds a count at this
        // position.
        out.writeInt(offers.size)
        // Offers are written without a class name, so the reader has to use OfferObject's creator
        // for each one.
        for (`object` in offers) {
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
        // Written by name rather than ordinal, so reordering the ViewType constants keeps existing
        // parcels readable, while renaming one does not.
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
        out.writeValue(productModelForAnalytics)
        out.writeValue(productModelForView)
        // Presence flag, then count, then each element as a Serializable, matching the read loop
        // in the Parcel constructor.
        if (clippedOffers == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(clippedOffers!!.size)
            for (clippedOffer in clippedOffers!!) {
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
        // No presence flag precedes this. writeStringList encodes null itself, and the reader
        // turns it into an empty list.
        out.writeStringList(productIdList)
        out.writeString(subheader)
        out.writeInt(if (itemAvailabilityEnabledForCart) 1 else 0)
        out.writeInt(if (isAvailable) 1 else 0)
        out.writeInt(channelEligibility)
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
        // Each element goes through writeValue, which tags its type. The reader relies on that tag
        // when it calls readValue.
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
        // Same flag convention, but the fields are written inline with no class name. This pairs
        // with the EventTracking(in) constructor on read.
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
        out.writeFloat(selectedWeight)
        out.writeFloat(incrementWeight)
        out.writeFloat(maxWeight)
        // The cast lets writeSerializable accept the nullable Seller. The reader casts the value
        // back to Seller?.
        out.writeSerializable(seller as Serializable?)
        out.writeInt(if (isForMarketPlace) 1 else 0)
        out.writeInt(if (isForWine) 1 else 0)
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
        out.writeString(fulfillmentStartTime)
        out.writeString(fulfillmentEndTime)
        out.writeString(fulfillmentStartTimeSaturday)
        out.writeString(fulfillmentEndTimeSaturday)
        out.writeString(fulfillmentStartTimeSunday)
        out.writeString(fulfillmentEndTimeSunday)
        out.writeString(fulfillmentStartTimeHoliday)
        out.writeString(fulfillmentEndTimeHoliday)
        out.writeString(unavailableReason)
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

        // Null is flagged as 0. The -1 default is not null, so it is written as an ordinary value
        // after flag 1.
        if (maxPurchaseQty == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(maxPurchaseQty!!)
        }

        out.writeInt(entryId)
        out.writeString(comments)
        // Written inline after the flag, matching SmartProductModel(in) on read, which must
        // consume exactly these bytes.
        if (smartProductModel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            smartProductModel!!.writeToParcel(out, flags)
        }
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
        if (productTrackingIsDisabled == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (productTrackingIsDisabled == true) 1 else 0)
        }

        // When the model is present, the let block returns the Unit from writeToParcel, which is
        // non-null, so the elvis branch runs only when the model is null. That writes flag 0 and
        // nothing else.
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
        out.writeInt(if (showShimmer) 1 else 0)

    }

}
