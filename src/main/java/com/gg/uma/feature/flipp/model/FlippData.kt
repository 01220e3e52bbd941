/*
 * Holds one flyer item parsed by Gson, mapping its JSON keys onto renamed nullable properties, and
 * derives a display string for the item's validity range.
 */
package com.gg.uma.feature.flipp.model

import com.google.gson.annotations.SerializedName

/**
 * Only the constructor properties take part in equals, hashCode, copy and toString, so
 * flyerValidDates is left out of them.
 */
data class FlippData(
    @SerializedName("id")
    var itemId: Int? = null,
    @SerializedName("item_type")
    var itemType: Int? = null,
    @SerializedName("categories")
    var categoryName: List<String>? = null,
    @SerializedName("x_large_image_url")
    var imageUrl:String? = null,
    @SerializedName("name")
    var title:String? = null,
    @SerializedName("sale_story")
    var couponSaleStory:String? = null,
    @SerializedName("disclaimer")
    var disclaimer: String? = null,
    @SerializedName("description")
    var couponDescription:String? = "",
    @SerializedName("valid_from")
    var flyerItemValidFrom:String? = null,
    @SerializedName("valid_to")
    var flyerItemValidTo:String? = null,
    @SerializedName("current_price")
    var flyerPrice:String? = null,
    @SerializedName("pre_price_text")
    var prePriceText:String? = null,
    @SerializedName("post_price_text")
    var postPriceText:String? = null,
    @SerializedName("custom_id_field_3")
    var offerIds: List<String>? = null
) {
    /**
     * The getter rebuilds the text from both date fields on every read and ignores any assigned
     * value; a null date prints as "null", so from "A" with no end date yields "A - null".
     */
    var flyerValidDates = ""
        get() = "$flyerItemValidFrom - $flyerItemValidTo"
}
