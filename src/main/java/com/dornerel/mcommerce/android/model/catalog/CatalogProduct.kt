/*
 * Gson fills the constructor fields from catalog JSON, and every field has a default, so a missing
 * key leaves null, or false for isItemOutOfStock. The BaseProduct overrides below only read fields
 * and share no state. Most return a field as is, but a few choose between two sources: bpnId over
 * id, primaryUpc over upc, the top-level aisleLocation and promoType over their nested copies. The
 * price text is parsed into a Double. The nested types mirror the price, promotion, shelf, stock
 * and review blocks of the JSON.
 */
package com.dornerel.mcommerce.android.model.catalog

import com.dornerel.coreui.customviews.multipleImages.model.MultipleImgModel
import com.dornerel.mcommerce.android.model.BaseProduct
import com.dornerel.mcommerce.android.model.ProductDetails
import com.google.gson.annotations.SerializedName

/**
 * A product of the store catalog (product details, scan, products by id): identity, prices and
 * promotion, where it sits in the store, stock per channel, made-to-order settings and packaging.
 * Prices arrive as text. It answers the [BaseProduct] questions from these fields.
 */
data class CatalogProduct(
    @SerializedName("id") val id: String? = null,
    @SerializedName("bpnId") val bpnId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("upc") val upc: String? = null,
    @SerializedName("primaryUpc") val primaryUpc: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("displayType") val displayType: String? = null,
    @SerializedName("displayUnitQuantityText") val displayUnitQuantityText: String? = null,
    @SerializedName("displayEstimateText") val displayEstimateText: String? = null,
    @SerializedName("unitOfMeasure") val unitOfMeasure: String? = null,
    @SerializedName("departmentName") val departmentName: String? = null,
    @SerializedName("priceInfo") val priceInfo: PriceInfo? = null,
    @SerializedName("promotion") val promotion: Promotion? = null,
    @SerializedName("aisleInfo") val aisleInfo: List<AisleInfo>? = null,
    @SerializedName("shelf") val shelf: Shelf? = null,
    @SerializedName("aisleName") val aisleNameText: String? = null,
    @SerializedName("shelfName") val shelfNameText: String? = null,
    @SerializedName("aisleLocation") val aisleLocation: String? = null,
    @SerializedName("aislePositionTxt") val aislePositionTxt: String? = null,
    @SerializedName("shelfXcoordinateNbr") val shelfXcoordinateNbr: String? = null,
    @SerializedName("shelfYcoordinateNbr") val shelfYcoordinateNbr: String? = null,
    @SerializedName("slotXcoordinateNbr") val slotXcoordinateNbr: String? = null,
    @SerializedName("slotYcoordinateNbr") val slotYcoordinateNbr: String? = null,
    @SerializedName("fixtureXcoordinateNbr") val fixtureXcoordinateNbr: String? = null,
    @SerializedName("fixtureYcoordinateNbr") val fixtureYcoordinateNbr: String? = null,
    @SerializedName("shelfDimensionDpth") val shelfDimensionDpth: String? = null,
    @SerializedName("isItemOutOfStock")
    @get:JvmName("itemOutOfStock")
    val isItemOutOfStock: Boolean = false,
    @SerializedName("channelInventory") val channelInventory: ChannelInventoryCounts? = null,
    @SerializedName("productReview") val productReview: ProductReview? = null,
    @SerializedName("serviceDeptNum") val serviceDeptNum: String? = null,
    @SerializedName("fulfillmentStartTime") val fulfillmentStartTime: String? = null,
    @SerializedName("fulfillmentEndTime") val fulfillmentEndTime: String? = null,
    @SerializedName("fulfillmentStartTimeSaturday") val fulfillmentStartTimeSaturday: String? = null,
    @SerializedName("fulfillmentEndTimeSaturday") val fulfillmentEndTimeSaturday: String? = null,
    @SerializedName("fulfillmentStartTimeSunday") val fulfillmentStartTimeSunday: String? = null,
    @SerializedName("fulfillmentEndTimeSunday") val fulfillmentEndTimeSunday: String? = null,
    @SerializedName("fulfillmentStartTimeHoliday") val fulfillmentStartTimeHoliday: String? = null,
    @SerializedName("fulfillmentEndTimeHoliday") val fulfillmentEndTimeHoliday: String? = null,
    @SerializedName("maxPurchaseQty") val maxPurchaseQty: String? = null,
    @SerializedName("temperatureFlag") val temperatureFlag: String? = null,
    @SerializedName("itemPackageQty") val itemPackageQty: String? = null,
    @SerializedName("itemPackageUOM") val itemPackageUOM: String? = null,
    @SerializedName("itemSizeQty") val itemSizeQty: String? = null,
    @SerializedName("cfTitle") val cfTitle: String? = null,
    @SerializedName("isWrapperProductMTO") val isWrapperProductMTO: Boolean? = null,
    @SerializedName("snapEligible") val snapEligible: Boolean? = null,
    @SerializedName("details") val details: ProductDetails? = null,
    @SerializedName("isMtoProduct") val mtoProduct: String? = null,
    @SerializedName("preparationTime") val preparationTimeText: String? = null,
    @SerializedName("isArProduct") val arProduct: String? = null,
    @SerializedName("isCustomizable") val customizable: String? = null,
    @SerializedName("inStoreShoppingElig") val inStoreShoppingEligible: String? = null,
    @SerializedName("unavailableReason") val unavailableReasonText: String? = null,
    @SerializedName("promoType") val promoTypeText: String? = null,
    @SerializedName("productTrackingDisabled") val productTrackingDisabled: Boolean? = null,
    @SerializedName("modifiers") val modifiers: List<ProductModifier>? = null,
    @SerializedName("productImages") val productImages: List<MultipleImgModel>? = null,
    @SerializedName("productDetail") val productDetail: ProductDetail? = null,
    @SerializedName("incrementWeight") val incrementWeight: String? = null,
    @SerializedName("maxWeight") val maxWeight: String? = null,
    @SerializedName("minWeight") val minWeight: String? = null,
    @SerializedName("incrementPriceList") val incrementPriceList: List<IncrementPrice>? = null
) : BaseProduct {

    // bpnId is used when it is present; id is read only when bpnId is null. For example, bpnId
    // "970" with id "12" gives "970", and bpnId null with id "12" gives "12".
    override fun id(): String? = bpnId ?: id
    override fun name(): String? = name
    // The same fallback as id(): primaryUpc is used when it is non-null, otherwise the plain upc
    // field, so both can be null only if the JSON has neither key.
    override fun upc(): String? = primaryUpc ?: upc
    override fun price(): Double = priceInfo?.price?.toDoubleOrNull() ?: 0.0
    override fun unitOfMeasure(): String? = unitOfMeasure
    override fun departmentName(): String? = departmentName
    // The aisle id comes from the shelf block's id, not from aisleInfo, and is null whenever the
    // JSON has no shelf object.
    override fun aisleId(): String? = shelf?.id
    // The top-level aisleLocation key is used first. Otherwise the first AisleInfo entry is used.
    // An empty or missing aisleInfo list gives null through firstOrNull, and later entries are
    // never read.
    override fun aisleLocation(): String? = aisleLocation ?: aisleInfo?.firstOrNull()?.aisleLocation
    // Reads the JSON key "aisleName", which is stored in the aisleNameText property; shelfName()
    // below does the same with "shelfName".
    override fun aisleName(): String? = aisleNameText
    override fun shelfName(): String? = shelfNameText
    override fun aislePositionTxt(): String? = aislePositionTxt
    // Comes from priceInfo, and is null when that block is missing. It is returned as text, not
    // turned into a Boolean.
    override fun sellByWeight(): String? = priceInfo?.sellByWeight
    // The top-level "promoType" key wins over promotion.promoType. So a product with both returns
    // the top-level value, even if the promotion block says something else.
    override fun promoType(): String? = promoTypeText ?: promotion?.promoType
    // This and the next two calls read the promotion block only, and return null when the JSON has
    // none.
    override fun promoText(): String? = promotion?.promoText
    override fun promoDescription(): String? = promotion?.promoDescription
    override fun promoEndDate(): String? = promotion?.promoEndDate
    override fun displayType(): String? = displayType
    override fun displayEstimateText(): String? = displayEstimateText
    override fun displayUnitQuantityText(): String? = displayUnitQuantityText
    // The JSON key "isMtoProduct" is returned as its raw string. This call and the flag-like calls
    // down to unavailableReason() do no Boolean conversion, so callers compare the text
    // themselves.
    override fun isMtoProduct(): String? = mtoProduct
    override fun preparationTime(): String? = preparationTimeText
    override fun isArProduct(): String? = arProduct
    override fun isCustomizableMtoProduct(): String? = customizable
    override fun inStoreShoppingElig(): String? = inStoreShoppingEligible
    override fun unavailableReason(): String? = unavailableReasonText
    // Returns the same nullable field as isProductTrackingDisabled below. Null means the key was
    // missing, and callers must decide whether that counts as disabled.
    override fun productTrackingIsDisabled(): Boolean? = productTrackingDisabled

    /** Whether the product must not be tracked for analytics. */
    fun isProductTrackingDisabled(): Boolean? = productTrackingDisabled
    // The property's getter is renamed to itemOutOfStock on the JVM by @get:JvmName. Without that,
    // its generated isItemOutOfStock() getter would clash with this function's JVM signature. The
    // value returned here is never null, and it is false when the key is missing.
    override fun isItemOutOfStock(): Boolean? = isItemOutOfStock
    // Collapses the nullable flag: both null and false give false, so only an explicit true marks
    // a wrapper product.
    override fun isWrapperProduct(): Boolean = isWrapperProductMTO == true
    override fun snapEligible(): Boolean? = snapEligible
    override fun serviceDeptNum(): String? = serviceDeptNum
    override fun temperatureFlag(): String? = temperatureFlag
    override fun cfTitle(): String? = cfTitle
    // Returns bpnId as is, with no fallback, unlike id(), which falls back to the id field when
    // bpnId is null.
    override fun bpnId(): String? = bpnId

    /** Prices as text ("3.99"), unit price, and the weight rules of products sold by weight. */
    data class PriceInfo(
        @SerializedName("price") val price: String? = null,
        @SerializedName("basePrice") val basePrice: String? = null,
        @SerializedName("pricePer") val pricePer: String? = null,
        @SerializedName("averageWeight") val averageWeight: String? = null,
        @SerializedName("sellByWeight") val sellByWeight: String? = null,
        @SerializedName("maxWeight") val maxWeight: String? = null,
        @SerializedName("minWeight") val minWeight: String? = null,
        @SerializedName("incrementWeight") val incrementWeight: String? = null,
        @SerializedName("incrementPriceList") val incrementPriceList: List<IncrementPrice>? = null
    )

    /** The product details block of the newer response: the warnings and disclaimer texts. */
    data class ProductDetail(
        @SerializedName("details") val details: ProductDetails? = null
    )

    /** The running promotion of the product. */
    data class Promotion(
        @SerializedName("promoType") val promoType: String? = null,
        @SerializedName("promoText") val promoText: String? = null,
        @SerializedName("promoDescription") val promoDescription: String? = null,
        @SerializedName("promoEndDate") val promoEndDate: String? = null
    )

    /** The shelf (aisle id) of the product. */
    data class Shelf(
        @SerializedName("id") val id: String? = null
    )

    /** Stock per channel: 1 in stock, 0 not. */
    data class ChannelInventoryCounts(
        @SerializedName("delivery") val delivery: Int? = null,
        @SerializedName("pickup") val pickup: Int? = null,
        @SerializedName("instore") val instore: Int? = null
    )

    /** Whether reviews of the product may be shown and written ("true"/"false"). */
    data class ProductReview(
        @SerializedName("reviewDisplayEligible") val reviewDisplayEligible: String? = null,
        @SerializedName("reviewWriteEligible") val reviewWriteEligible: String? = null
    ) {
        // Returns the raw string, not a Boolean, so callers must compare it against the text value
        // themselves; null means the key was missing.
        fun isReviewDisplayEligible(): String? = reviewDisplayEligible
        // Same as the display check: the write eligibility is handed back as unparsed text, or
        // null.
        fun isReviewWriteEligible(): String? = reviewWriteEligible
    }
}
