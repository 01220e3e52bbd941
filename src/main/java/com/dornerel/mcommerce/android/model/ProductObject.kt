package com.dornerel.mcommerce.android.model

import java.io.Serializable

/**
 * A product as the older shopping screens and the local product tables keep it (one row per
 * product; the table columns are these field names): ids, name and image, price and promotion,
 * weight selling, aisle and shelf, per-channel stock, made-to-order and fulfilment hours, and the
 * cart quantity. Built from a catalog product by ProductModel.parse(CatalogProduct).
 */
class ProductObject : Serializable {

    companion object {
        /** The format the promotion end date is kept in (e.g. "05/31/2025"). */
        const val DATE_FORMAT = "MM/dd/yyyy"
    }

    /** Image sizes of a product image: the list tile and the details screen. */
    enum class ProductImageDimensions(val size: String) {
        LIST("100x100"),
        DETAILS("200x200")
    }

    var productId: String? = null
    var bpnId: String? = null
    var name: String? = null
    var productUpc: String? = null
    var sellerId: String? = null
    var sellerName: String? = null
    var departmentId: String? = null
    /** The cart change in progress: cart_add, add_quantity, remove_quantity or remove_cart. */
    var actionName: String? = null
    /** The analytics page the product is shown on (e.g. "product-details"). */
    var pageName: String? = null
    var imageLink: String = ""

    var price: Double = 0.0
    var pricePer: Double = 0.0
    var promoPrice: Double = 0.0
    var promoEndDate: String? = null
    var promoType: String? = null
    var promoText: String = ""
    var promoDesc: String = ""

    /** Units (or, for items sold by weight, the weight) of the product in the cart. */
    var quantity: Float = 0f
    var displayType: Int = 0
    var displayUnitQuantityText: String? = null
    var displayEstimateText: String? = null
    var unitOfMeasure: String? = null
    var averageWeight: String? = null
    var sellByWeight: String? = null
    var maxWeight: String? = null
    var maxPurchaseQty: Int = 0

    var departmentName: String? = null
    var aisleId: String? = null
    var aisleName: String? = null
    var aisleLocation: String? = null

    /** The row kind in a product list: 0 a product, 2 an aisle heading (only aisleName set). */
    var itemType: Int = 0
    var shelfName: String? = null

    var isItemOutOfStock: Boolean = false
    /** 1 when the store cannot supply the item (an MFC cart marks it so). */
    var isUnAvailable: Int = 0
    var isChannelInventoryAvailable: Boolean = false
    var deliveryChannelInventory: Int = 0
    var pickupChannelInventory: Int = 0
    var instoreChannelInventory: Int = 0
    var unavailableReason: String = ""
    var inStoreShoppingEligible: String = ""

    var productReviewDisplayEligible: String? = null
    var productReviewWriteEligible: String? = null

    var isMtoProduct: String? = null
    var isCustomizable: String = ""
    var preparationTime: String? = null
    var isArProduct: String? = null
    var serviceDeptNum: String? = null
    var fulfillmentStartTime: String? = null
    var fulfillmentEndTime: String? = null
    var fulfillmentStartTimeSaturday: String? = null
    var fulfillmentEndTimeSaturday: String? = null
    var fulfillmentStartTimeSunday: String? = null
    var fulfillmentEndTimeSunday: String? = null
    var fulfillmentStartTimeHoliday: String? = null
    var fulfillmentEndTimeHoliday: String? = null

    var temperatureFlag: String? = null
    var isProductTrackingDisabled: Boolean = false
    var itemPackageQty: String? = null
    var itemPackageUOM: String? = null
    var itemSizeQty: String? = null

    /** The offers found for the product (set after the offers are read). */
    var offers: List<OfferObject>? = null

    /** The cart quantity before the change in progress (add, update). */
    var oldQuantity: Float = 0f

    /** The substitution choice code and the shopper note, as kept and as being edited. */
    var substitutionValue: String? = null
    var comment: String? = null
    var commentTemp: String? = null

    /** Whether SNAP benefits may pay for the product. */
    var snapEligible: Boolean = false

    /** The wine shop's eligibility of the product ("WE", "ALL", ...); null when not a wine. */
    var wineEligible: String? = null

    // Where the product was opened from, for the product page's analytics.
    var isFeatured: Boolean = false
    var featuredProductId: String? = null
    var pageImpressionId: String? = null
    var carouselSection: String? = null
    /** The page the product was found on ("home:<carousel>"), for analytics. */
    var pfm: String? = null
    var agreementId: String? = null
    var isPastPurchased: Boolean = false
    /** The page action the product was opened with. */
    var evar12: String? = null
    var aemZoneAnalytics: String? = null

    /**
     * The product image at [dimension]: the stored image link with its size token swapped, or
     * null while the product has no image link.
     */
    fun getImageUrl(dimension: ProductImageDimensions): String? {
        if (imageLink.isBlank()) return null
        return ProductImageDimensions.values().fold(imageLink) { url, size -> url.replace(size.size, dimension.size) }
    }
}
