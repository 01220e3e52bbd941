package com.gg.uma.room.companion_offer

import com.gg.uma.feature.personalization.commons.entities.PersonalizationAdobeMetrics
import com.google.gson.annotations.SerializedName

/**
 * An offer recommended to the user (personalization service): the offer's own fields, as in
 * [CompanionOffer], and the analytics data of the recommendation.
 */
data class SmartCompanionOffer(
    @SerializedName("offerId") val offerId: String? = null,
    @SerializedName("offerTs") val offerTs: String? = null,
    @SerializedName("brand") val brand: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("ecomDescription") val ecomDescription: String? = null,
    @SerializedName("forUDescription") val forUDescription: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("startDate") val startDate: String? = null,
    @SerializedName("endDate") val endDate: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("isClippable") val isClippable: Boolean? = null,
    @SerializedName("offerPgm") val offerPgm: String? = null,
    @SerializedName("offerProtoType") val offerProtoType: String? = null,
    @SerializedName("programSubtype") val programSubtype: String? = null,
    @SerializedName("purchaseRank") val purchaseRank: String? = null,
    @SerializedName("purchaseInd") val purchaseInd: String? = null,
    @SerializedName("units") val units: String? = null,
    @SerializedName("targetValue") val targetValue: Double? = null,
    @SerializedName("progressValue") val progressValue: Double? = null,
    @SerializedName("progressPercentage") val progressPercentage: Double? = null,
    @SerializedName("challengeAchieved") val challengeAchieved: Boolean? = null,
    @SerializedName("bonusPathStatus") val bonusPathStatus: String? = null,
    @SerializedName("qualificationBehavior") val qualificationBehavior: String? = null,
    @SerializedName("regularPrice") val regularPrice: String? = null,
    @SerializedName("adobeMetrics") val adobeMetrics: PersonalizationAdobeMetrics? = null,
    /** The offer image's id on the image server. */
    @SerializedName("imageId") val imageId: String? = null,
    /** Whether the offer was withdrawn (a stale offer still listed). */
    @SerializedName("deleted") val deleted: Boolean? = null,
    /** Where the offer comes from, as the recommendation service names it. */
    @SerializedName("source") val source: String? = null
)
