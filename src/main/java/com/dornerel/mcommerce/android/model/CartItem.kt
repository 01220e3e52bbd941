package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One item of a cart or order as the cart service sends it: the product, its quantity and price,
 * the offers on it, the substitution choice and comment, and its subscription. Also a substitute
 * offered for an item ([algoType]: how it was chosen).
 */
data class CartItem(
    @get:JvmName("itemIdValue")
    @SerializedName("itemId") val itemId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("upc") val upc: String? = null,
    @SerializedName("quantity") val quantity: Int? = null,
    @SerializedName("price") val price: Double? = null,
    @SerializedName("basePrice") val basePrice: Double? = null,
    @SerializedName("imageUrl") var imageUrl: String? = null,
    @SerializedName("displayType") val displayType: String? = null,
    @SerializedName("comment") val comment: String? = null,
    @SerializedName("substitutionValue") val substitutionValue: String? = null,
    @get:JvmName("algoTypeValue")
    @SerializedName("algoType") val algoType: String? = null,
    @SerializedName("offers") val offers: List<OfferObject>? = null,
    @SerializedName("appliedOffers") val appliedOffers: List<AppliedOffer>? = null,
    @SerializedName("clippedOffers") val clippedOffers: List<ClippedOffer>? = null,
    @SerializedName("snsSubscription") val snsSubscription: SnsSubscription? = null
) : BaseProduct, Serializable {

    fun getItemId(): String? = itemId

    fun getAlgoType(): String? = algoType

    override fun id(): String? = itemId
    override fun name(): String? = name
    override fun upc(): String? = upc
    override fun price(): Double = price ?: 0.0
    override fun originalPrice(): Double? = basePrice
    override fun comment(): String? = comment
    override fun displayType(): String? = displayType
    override fun appliedOffers(): List<AppliedOffer>? = appliedOffers
    override fun clippedOffers(): List<ClippedOffer>? = clippedOffers
    override fun snsSub(): SnsSubscription? = snsSubscription
}
