/*
 * Holds one recommended product as Gson parses it and hands it to shared product code through the
 * BaseProduct getters below. Most getters return their field unchanged; a few adapt it: price
 * falls back to 0.0, averageWeight reduces a list to its first entry as text, and the JSON
 * "basePrice" and "pricePer" fields are returned as originalPrice and basePricePer. searchTerm and
 * aemZoneAnalytics are set in code after parsing.
 */
package com.gg.uma.feature.personalization.commons.entities

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.BaseProduct

/**
 * A product recommended by the personalization service (carousels, buy-it-again grid,
 * substitutions, cross-seller search), read as a [BaseProduct] when products are parsed.
 * @property averageWeight average weights of a by-weight product (first one is used)
 * @property searchTerm search the product was found by (set by the app)
 */
data class SmartProductInfo(
    @SerializedName("id") val productId: String? = null,
    @SerializedName("name") val productName: String? = null,
    @SerializedName("upc") val productUpc: String? = null,
    @SerializedName("price") val productPrice: Double? = null,
    @SerializedName("basePrice") val basePrice: Double? = null,
    @SerializedName("pricePer") val pricePer: Double? = null,
    @SerializedName("unitOfMeasure") val unitOfMeasure: String? = null,
    @SerializedName("unitQuantity") val unitQuantity: String? = null,
    @SerializedName("sellByWeight") val sellByWeight: String? = null,
    @SerializedName("displayType") val displayType: String? = null,
    @SerializedName("averageWeight") var averageWeight: List<Any?>? = null,
    @SerializedName("status") val status: String? = null,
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
    @SerializedName("adobeMetrics") val adobeMetrics: PersonalizationAdobeMetrics? = null,
    var searchTerm: String? = null,
) : BaseProduct {
    override fun id(): String? = productId
    override fun name(): String? = productName
    override fun upc(): String? = productUpc
    // A missing or null "price" is reported as 0.0, never null, so callers can do arithmetic on it
    // directly.
    override fun price(): Double = productPrice ?: 0.0
    // The JSON "pricePer" value is returned here; the JSON "basePrice" value is returned by
    // originalPrice instead.
    override fun basePricePer(): Double? = pricePer
    override fun unitOfMeasure(): String? = unitOfMeasure
    override fun unitQuantity(): String? = unitQuantity
    override fun sellByWeight(): String? = sellByWeight
    override fun displayType(): String? = displayType
    // Only the first weight counts. [2.5, 3.0] gives "2.5", while an empty or absent list gives
    // null. Gson reads numbers in an untyped list as Double, so a JSON 2 comes out as "2.0".
    override fun averageWeight(): String? = averageWeight?.firstOrNull()?.toString()
    override fun status(): String? = status
    // The property's JVM getter is renamed to itemOutOfStock because its default name would clash
    // with this override, which returns Boolean? instead of Boolean.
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
    // The price before a promotion comes from the JSON "basePrice" field.
    override fun originalPrice(): Double? = basePrice
    override fun sellerId(): String? = sellerId
    override fun sellerName(): String? = sellerName
    override fun snapEligible(): Boolean? = snapEligible
    override fun productAvgRating(): String? = productAvgRating
    override fun productReviewCount(): String? = productReviewCount
    override fun adobeMetrics(): PersonalizationAdobeMetrics? = adobeMetrics
    // Has no SerializedName, so it is read under its own field name if present; callers normally
    // assign it after the search.
    override fun searchTerm(): String? = searchTerm

    /** The AEM zone (zone, spot, carousel title) the product is shown in; set by the app. */
    @Transient
    var aemZoneAnalytics: com.dornerel.mcommerce.android.util.analytics.AEMZoneAnalytics? = null

    // The backing field is @Transient, so Gson neither reads nor writes it; it stays null until
    // code assigns it.
    override fun aemZoneAnalytics(): com.dornerel.mcommerce.android.util.analytics.AEMZoneAnalytics? = aemZoneAnalytics
}
