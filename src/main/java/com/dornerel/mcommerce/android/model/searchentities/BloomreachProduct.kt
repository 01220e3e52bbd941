/*
 * Turns one product of a search answer into a BaseProduct. Gson fills the constructor fields from
 * the JSON keys, and each override reads one field. Some keys are renamed on the way: basePrice
 * becomes originalPrice, pricePer becomes basePricePer and featured becomes sponsored. Others are
 * normalized: a missing price becomes 0.0, averageWeight is cut to its first entry and
 * restrictedValue becomes a Boolean. searchTerm is set after parsing. The two JvmName renames keep
 * the property accessors from having the same JVM signatures as the isItemOutOfStock override and
 * setSearchTerm.
 */
package com.dornerel.mcommerce.android.model.searchentities

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.BaseProduct

/**
 * A product of a product search (BloomReach) answer, read as a [BaseProduct] when the search
 * results are parsed into product cards. [searchTerm] is not part of the answer: the app stamps
 * the query that found the product on it.
 */
data class BloomreachProduct(
    @SerializedName("pid") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("upc") val upc: String? = null,
    @SerializedName("price") val price: Double? = null,
    @SerializedName("basePrice") val basePrice: Double? = null,
    @SerializedName("pricePer") val pricePer: Double? = null,
    @SerializedName("unitOfMeasure") val unitOfMeasure: String? = null,
    @SerializedName("unitQuantity") val unitQuantity: String? = null,
    @SerializedName("sellByWeight") val sellByWeight: String? = null,
    @SerializedName("displayType") val displayType: String? = null,
    @SerializedName("averageWeight") val averageWeight: List<String>? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("restrictedValue") val restrictedValue: String? = null,
    @SerializedName("isItemOutOfStock")
    @get:JvmName("itemOutOfStock")
    val isItemOutOfStock: Boolean = false,
    @SerializedName("maxPurchaseQty") val maxPurchaseQty: Int? = null,
    @SerializedName("aisleId") val aisleId: String? = null,
    @SerializedName("aisleName") val aisleName: String? = null,
    @SerializedName("aisleLocation") val aisleLocation: String? = null,
    @SerializedName("departmentName") val departmentName: String? = null,
    @SerializedName("promoType") val promoType: String? = null,
    @SerializedName("promoText") val promoText: String? = null,
    @SerializedName("promoDescription") val promoDescription: String? = null,
    @SerializedName("promoEndDate") val promoEndDate: String? = null,
    @SerializedName("sellerId") val sellerId: String? = null,
    @SerializedName("sellerName") val sellerName: String? = null,
    @SerializedName("snapEligible") val snapEligible: Boolean? = null,
    @SerializedName("productAvgRating") val productAvgRating: String? = null,
    @SerializedName("productReviewCount") val productReviewCount: String? = null,
    @SerializedName("featured") val featured: Boolean = false,
    @SerializedName("adId") val adId: String? = null,
    @SerializedName("eventTracking") val eventTracking: EventTracking? = null,
    @SerializedName("searchTerm")
    @set:JvmName("assignSearchTerm")
    var searchTerm: String? = null
) : BaseProduct {

    /** Stamps the query that found this product (Java-style form some callers use). */
    fun setSearchTerm(term: String?) {
        // This goes through the property setter, whose JVM name is assignSearchTerm. Without that
        // rename, the generated setSearchTerm(String) would clash with this method.
        searchTerm = term
    }

    override fun id(): String? = id
    override fun name(): String? = name
    override fun upc(): String? = upc
    // A product with no "price" key reads as 0.0, never null.
    override fun price(): Double = price ?: 0.0
    // The search answer names these two fields basePrice and pricePer, so they are renamed here to
    // the interface's names.
    override fun originalPrice(): Double? = basePrice
    override fun basePricePer(): Double? = pricePer
    override fun unitOfMeasure(): String? = unitOfMeasure
    override fun unitQuantity(): String? = unitQuantity
    override fun sellByWeight(): String? = sellByWeight
    override fun displayType(): String? = displayType
    // Only the first entry is used, so ["1.5 lb", "2 lb"] gives "1.5 lb". A missing or empty list
    // gives null.
    override fun averageWeight(): String? = averageWeight?.firstOrNull()
    override fun status(): String? = status
    // Returns true for "true" in any case (so "TRUE" counts) or for "1". Null, "false", "0" and
    // any other text give false.
    override fun restricted(): Boolean = restrictedValue.equals("true", true) || restrictedValue == "1"
    // The value is never null here; it is false when the key is absent. The property's JVM getter
    // is named itemOutOfStock, so this override can keep this name.
    override fun isItemOutOfStock(): Boolean? = isItemOutOfStock
    override fun maxPurchaseQty(): Int? = maxPurchaseQty
    override fun aisleId(): String? = aisleId
    override fun aisleName(): String? = aisleName
    override fun aisleLocation(): String? = aisleLocation
    override fun departmentName(): String? = departmentName
    override fun promoType(): String? = promoType
    override fun promoText(): String? = promoText
    override fun promoDescription(): String? = promoDescription
    override fun promoEndDate(): String? = promoEndDate
    override fun sellerId(): String? = sellerId
    override fun sellerName(): String? = sellerName
    override fun snapEligible(): Boolean? = snapEligible
    override fun productAvgRating(): String? = productAvgRating
    override fun productReviewCount(): String? = productReviewCount
    // Comes from the "featured" key and is false when it is absent.
    override fun sponsored(): Boolean = featured
    override fun adId(): String? = adId
    override fun eventTracking(): EventTracking? = eventTracking
    // Stays null until a caller stamps the query on the product.
    override fun searchTerm(): String? = searchTerm
}
