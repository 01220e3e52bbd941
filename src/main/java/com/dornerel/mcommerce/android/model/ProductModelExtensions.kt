@file:JvmName("ProductModelKt")
@file:JvmMultifileClass

package com.dornerel.mcommerce.android.model

import android.view.View
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.catalog.AisleInfo
import com.dornerel.mcommerce.android.util.Settings

/*
 * Helpers on ProductModel that the product cards, the search and the analytics use. They live in
 * the ProductModelKt facade (Java callers reach them as ProductModelKt.xxx(product, ...)).
 */

/** "search" for a product found by a search, "non-search" otherwise (analytics payload part). */
fun ProductModel.getSearch(): String =
    if (isItemAddedFromSearch || searchUiModel != null) "search" else "non-search"

/** Same as [getSearch], as a property. */
val ProductModel.search: String
    @JvmName("searchValue")
    get() = getSearch()

/**
 * The recommendation algorithm that put the product on screen (analytics payload part), or
 * "non-recommendation" for products not shown by a recommendation.
 */
fun ProductModel.getRecommendations(): String =
    algoType?.takeIf { it.isNotBlank() } ?: "non-recommendation"

/** Same as [getRecommendations], for callers that pass the product. */
@JvmName("recommendationsOf")
fun getRecommendations(product: ProductModel): String = product.getRecommendations()

/** Same as [getRecommendations], as a property. */
val ProductModel.recommendations: String
    @JvmName("recommendationsValue")
    get() = getRecommendations()

/**
 * Row and slot of the product for analytics, "#rNN#sNN": the slot is the product's place in
 * [products] (1-based), the row the place in [rows] of the entry holding it (1 when unknown).
 * Example: the third product of the first row gives "#r01#s03".
 */
fun ProductModel.getCoordinatesFrom(products: List<*>?, rows: List<*>?): String {
    val slot = (products?.indexOfFirst { it === this || (it is ProductModel && it.id != null && it.id == id) } ?: -1)
        .let { if (it < 0) 1 else it + 1 }
    val row = (rows?.indexOfFirst { entry ->
        entry === this || (entry is Collection<*> && entry.any { it === this })
    } ?: -1).let { if (it < 0) 1 else it + 1 }
    return String.format("#r%02d#s%02d", row, slot)
}

/**
 * Why the product cannot be added, or "" when it can: out of stock, or no longer sold / not
 * available here. With [includeInactive] false an "inactive" status alone does not count.
 */
@JvmOverloads
fun ProductModel?.getUnavailabilityMessage(includeInactive: Boolean = true): String {
    val product = this ?: return ""
    val context = Settings.GetSingltone().appContext ?: return ""
    return when {
        product.isItemOutOfStock -> context.getString(R.string.out_of_stock_product)
        !product.isAvailable -> context.getString(R.string.unavailable_text)
        includeInactive && product.status.equals(STATUS_INACTIVE, ignoreCase = true) ->
            context.getString(R.string.unavailable_text)
        else -> ""
    }
}

/** Same as [getUnavailabilityMessage], for callers that pass the product. */
@JvmName("unavailabilityMessageOf")
@JvmOverloads
fun getUnavailabilityMessage(product: ProductModel?, includeInactive: Boolean = true): String =
    product.getUnavailabilityMessage(includeInactive)

/** A product sold by weight: chosen by weight ("W") and shown with the weight selector (type 3). */
fun ProductModel?.isWeightedProduct(): Boolean =
    this != null && sellByWeight.equals(SELL_BY_WEIGHT, ignoreCase = true) && displayType == DISPLAY_TYPE_WEIGHT

/** Same as [isWeightedProduct], for callers that pass the product. */
@JvmName("isWeightedProductOf")
fun isWeightedProduct(product: ProductModel?): Boolean = product.isWeightedProduct()

/** The product's place in the store (aisle and planogram coordinates) for the store map. */
fun getAisleInfo(product: ProductModel): AisleInfo = AisleInfo(
    aisleLocation = product.aisleLocation,
    aislePositionText = product.aislePositionTxt,
    shelfXCoordinate = product.shelfXcoordinateNbr,
    shelfYCoordinate = product.shelfYcoordinateNbr,
    slotXCoordinate = product.slotXcoordinateNbr,
    slotYCoordinate = product.slotYcoordinateNbr,
    fixtureXCoordinate = product.fixtureXcoordinateNbr,
    fixtureYCoordinate = product.fixtureYcoordinateNbr,
    shelfDepth = product.shelfDimensionDpth
)

/** [getAisleInfo] in the receiver form the product rows use. */
@JvmName("aisleInfoOf")
fun ProductModel.getAisleInfo(): AisleInfo = getAisleInfo(this)

/**
 * Whether one more of the product fits in the cart: always for ordinary products; a made-to-order
 * product only while its quantity is below its purchase limit (20 when none is set).
 */
fun canAddProductToMtoCart(product: ProductModel?): Boolean {
    if (product == null || !product.isMadeToOrderProduct) return true
    val limit = product.maxPurchaseQty ?: DEFAULT_MAX_PURCHASE_QTY
    return product.qty < limit
}

/**
 * Visibility of the "see similar items" link: shown for products that cannot be added (out of
 * stock or unavailable), except made-to-order products and rows of the cart.
 */
fun showSimilarItemVisibility(product: ProductModel?, isCartItem: Boolean): Int =
    if (product != null && !isCartItem && !product.isMadeToOrderProduct &&
        product.getUnavailabilityMessage().isNotEmpty()
    ) View.VISIBLE else View.GONE

/**
 * Visibility of the similar-items link of the older card layout: the link's own visibility
 * ([similarVisibility]), never on a cart row.
 */
fun viewSimilarOld(product: ProductModel?, isCartItem: Boolean, similarVisibility: Int): Int =
    if (product == null || isCartItem) View.GONE else similarVisibility

/** True when a product with [id] is in the list. */
fun List<ProductModel>?.containsId(id: String?): Boolean =
    id != null && this?.any { it.id == id } == true

/** True when a product with one of the [ids] is in the list. */
@JvmName("containsAnyId")
fun List<ProductModel>?.containsId(ids: List<String?>): Boolean =
    this?.any { it.id != null && it.id in ids } == true

/** Tags every product with the carousel section it is shown in (analytics), row [row]. */
@JvmOverloads
fun List<ProductModel>.setCarouselSectionTitle(title: String?, row: Int = 1) {
    forEachIndexed { index, product ->
        product.productModelForAnalytics?.carouselSection = title
        product.productModelForAnalytics?.rowSlotPosition = String.format("#r%02d#s%02d", row, index + 1)
    }
}

/** Sets the title of the carousel the products are shown in. */
fun List<ProductModel>.setCarouselTitle(title: String?) {
    forEach { it.carouselTitle = title }
}

private const val STATUS_INACTIVE = "inactive"
private const val SELL_BY_WEIGHT = "W"
private const val DISPLAY_TYPE_WEIGHT = 3
private const val DEFAULT_MAX_PURCHASE_QTY = 20

/**
 * Visibility of a product's offer (coupon) line: shown when its offer text may show
 * ([isToShowOfferText]: offers, a price, available), never on a cart row.
 */
fun ProductModel?.getOffer(isCartItem: Boolean, isToShowOfferText: Boolean): Int =
    if (this != null && !isCartItem && isToShowOfferText) View.VISIBLE else View.GONE

/** Visibility of the "sold and shipped by" label: a marketplace product with a named seller. */
fun ProductModel?.getVisibilityForSoldAndShippedBySeller(): Int =
    if (this != null && (isForMarketPlace || isMkpItem) && !seller?.sellerName.isNullOrEmpty()) View.VISIBLE else View.GONE

/**
 * Whether the product is a made-to-order item chosen by weight (weight stepper): its amount sheet is
 * the MTO one (LbVsEachBottomSheetFragmentV2, "estimated total" / "final cost by weight" texts).
 */
fun isMtoWeightEnable(productModel: ProductModel): Boolean =
    productModel.isMadeToOrderProduct && productModel.displayType == DISPLAY_TYPE_WEIGHT
