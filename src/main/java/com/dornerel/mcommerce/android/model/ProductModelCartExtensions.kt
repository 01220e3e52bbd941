@file:JvmName("ProductModelKt")
@file:JvmMultifileClass

package com.dornerel.mcommerce.android.model

import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

/*
 * Cart and analytics helpers of ProductModel (see also ProductModelExtensions.kt: the same JVM
 * class, ProductModelKt, for Java callers).
 */

/**
 * Gives the product the carousel title its analytics report when none was set: the title of the
 * carousel the product was shown in. Returns the product itself.
 */
fun ProductModel.setDefaultCarouselTitle(): ProductModel {
    if (productModelForAnalytics?.carouselTitle.isNullOrEmpty()) {
        productModelForAnalytics?.carouselTitle = carouselTitle.orEmpty()
    }
    return this
}

/** The applied offers of [appliedOffers] that belong to [product] (same UPC). */
private fun offersOf(product: ProductModel, appliedOffers: List<AppliedOffer>?): List<AppliedOffer> =
    appliedOffers.orEmpty().filter { !it.upc.isNullOrEmpty() && it.upc == product.upc }

/** The texts of the offers applied to [product], "|"-separated, as analytics report them. */
fun getAppliedOffersText(product: ProductModel, appliedOffers: List<AppliedOffer>?): String =
    offersOf(product, appliedOffers).mapNotNull { it.displayOfferTxt?.takeIf { text -> text.isNotBlank() } }
        .joinToString("|")

/** The programs of the offers applied to [product], "|"-separated, as analytics report them. */
fun getAppliedOffersType(product: ProductModel, appliedOffers: List<AppliedOffer>?): String =
    offersOf(product, appliedOffers).mapNotNull { it.offerProgram?.takeIf { program -> program.isNotBlank() } }
        .joinToString("|")

/** ProductModel.isSpotlightItemCarousel for Java callers (ProductModelKt.isSpotlightItemCarousel(product)). */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun ProductModel.isSpotlightItemCarousel(): Boolean = this.isSpotlightItemCarousel()

/** ProductModel.isSpotlightVideoAd for Java callers (ProductModelKt.isSpotlightVideoAd(product)). */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun ProductModel.isSpotlightVideoAd(): Boolean = this.isSpotlightVideoAd()

/**
 * The cart entry a new made-to-order line of this product gets: made-to-order items are added as
 * separate entries, numbered from 1 on after the ones the cart already holds of the product.
 */
fun ProductModel.getEntryIdForMtoProduct(): Int = Settings.getCartQtyForMtoByProductId(id) + 1

/**
 * The cart entry the product details page works on: opened from the cart, the entry being edited
 * (its entryId); else the next new entry of the product. Null without a product.
 */
fun getEntryIdForMtoProduct(productModel: ProductModel?, isFromCartPage: Boolean): Int? = productModel?.let {
    if (isFromCartPage && it.entryId > 0) it.entryId else it.getEntryIdForMtoProduct()
}

/**
 * How many of a made-to-order product may be added: the product's own purchase limit when it has
 * one, never more than the made-to-order maximum. [entryId] names the cart entry being changed.
 */
@JvmOverloads
fun maxQtyForMtoProduct(productId: String?, maxPurchaseQty: Int?, entryId: Int? = null): Int =
    maxPurchaseQty?.takeIf { it > 0 }?.coerceAtMost(Settings.getMaxQtyMTO()) ?: Settings.getMaxQtyMTO()

/** Whether the subscribe-and-save offer may be shown for [product] at all. */
fun snsVisibilityCheck(product: ProductModel): Boolean = product.displaySubscribeAndSaveLink

/** Whether this cart line is a made-to-order item (own cart entry per line, see [entryId]). */
fun ProductModel.isMTOCartItem(): Boolean =
    isMadeToOrderProduct || cartCategory.equals(CartCategory.ONE_P_MTO.label, ignoreCase = true)

/**
 * Whether the cart line offers substitution and shopper's notes: only the banner's own items,
 * which its shoppers pick; made-to-order, marketplace sellers' and wine items are not substituted.
 */
fun ProductModel.isToShowSubstitutionAndPrefs(): Boolean =
    !isForMarketPlace && !isForWine && !isMTOCartItem() &&
        (cartCategory.isNullOrEmpty() || CartCategory.isBannerCartCategory(cartCategory))

/** [ProductModel.isToShowSubstitutionAndPrefs] of [product], for callers that pass it as an argument. */
@JvmName("isToShowSubstitutionAndPrefsOf")
fun isToShowSubstitutionAndPrefs(product: ProductModel): Boolean = product.isToShowSubstitutionAndPrefs()

/**
 * Whether the cart line can be moved to a list from the in-store cart: in-store eCommerce with
 * cart-to-list on, for a line of the banner's own cart.
 */
fun ProductModel.isInStoreAvailableForCartToList(): Boolean =
    UtilFeatureFlagRetriever.enableECommerceInStore() && UtilFeatureFlagRetriever.isCartToListEnabled() &&
        isToShowSubstitutionAndPrefs()
