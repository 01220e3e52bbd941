/*
 * Holds one item's dates, image, price, savings, titles and status, plus an error code and
 * message, as read from JSON by Gson.
 */
package com.dornerel.client.android.model

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName gives the JSON key for its field. Every field is nullable and defaults to
 * null, so a key missing from the JSON leaves its field null.
 */
data class AutoClipItems(
    @SerializedName("endDate") val endDate: String? = null,
    @SerializedName("imageId") val imageId: String? = null,
    @SerializedName("itemId") val itemId: Int? = null,
    @SerializedName("itemType") val itemType: String? = null,
    @SerializedName("priceMethodCd") val priceMethodCd: String? = null,
    @SerializedName("priceTitle") val priceTitle: String? = null,
    @SerializedName("priceValue") val priceValue: String? = null,
    @SerializedName("productDesc1") val productDesc1: String? = null,
    @SerializedName("savingsValue") val savingsValue: String? = null,
    @SerializedName("status") val status: Int? = null,
    @SerializedName("title1") val title1: String? = null,
    @SerializedName("title2") val title2: String? = null,
    @SerializedName("vndrBannerCd") val vndrBannerCd: String? = null,
    @SerializedName("errorCd") val errorCd: String? = null,
    @SerializedName("errorMsg") val errorMsg: String? = null
)
