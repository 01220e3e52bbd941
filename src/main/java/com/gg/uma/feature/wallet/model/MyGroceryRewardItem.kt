package com.gg.uma.feature.wallet.model

import com.google.gson.annotations.SerializedName

/** One grocery reward of the user (clipped, redeemed or available) with its offer details. */
data class MyGroceryRewardItem(
    @SerializedName("groceryRewardId")
    val groceryRewardId: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("brand")
    val brand: String? = null,
    @SerializedName("category")
    val category: String? = null,
    @SerializedName("categoryRank")
    val categoryRank: String? = null,
    @SerializedName("offerPgm")
    val offerPgm: String? = null,
    @SerializedName("offerSubPgm")
    val offerSubPgm: String? = null,
    @SerializedName("offerPrice")
    val offerPrice: String? = null,
    @SerializedName("priceType")
    val priceType: String? = null,
    @SerializedName("priceSubType")
    val priceSubType: String? = null,
    @SerializedName("rewardsRequired")
    val rewardsRequired: String? = null,
    @SerializedName("usageType")
    val usageType: String? = null,
    @SerializedName("purchaseInd")
    val purchaseInd: String? = null,
    @SerializedName("startDate")
    val startDate: String? = null,
    @SerializedName("endDate")
    val endDate: String? = null,
    @SerializedName("displayEndDate")
    val displayEndDate: String? = null,
    @SerializedName("clipTs")
    val clipTs: String? = null,
    @SerializedName("offerTs")
    val offerTs: String? = null,
    @SerializedName("generalDisclaimer")
    val generalDisclaimer: String? = null,
    @SerializedName("vndrBannerCd")
    val vndrBannerCd: String? = null,
    @SerializedName("isAddedToMyList")
    val isAddedToMyList: Boolean? = null
)
