package com.dornerel.mcommerce.android.model.order

import com.dornerel.mcommerce.android.model.BaseProduct
import com.google.gson.annotations.SerializedName

/**
 * One item of a placed order as the order service sends and takes it: the body of an order-item
 * update (quantity, or selectedWeight for items sold by weight; the substitution choice and the
 * shopper's note) and an entry of a non-SNAP cart's item list.
 */
data class OrderItems(
    @SerializedName("itemId") val itemId: String? = null,
    @SerializedName("quantity") var quantity: Int? = null,
    @SerializedName("selectedWeight") var selectedWeight: Float? = null,
    @SerializedName("comment") val comment: String? = null,
    @SerializedName("comments") val comments: String? = null,
    @SerializedName("productNote") val productNote: String? = null,
    @SerializedName("substitutionPreference") val substitutionPreference: String? = null,
    @SerializedName("substitutionOption") val substitutionOption: String? = null,
    @SerializedName("substitutionItems") val substitutionItems: List<OrderSubstitutionItem>? = null
) : BaseProduct {

    override fun id(): String? = itemId
    override fun comment(): String? = comment ?: comments ?: productNote
}
