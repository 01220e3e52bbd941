package com.gg.uma.room.companion_offer

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * One offer (coupon, personalized deal, challenge) of the store's offer gallery as the offers
 * service sends it and as it is kept in the local database: its id and time stamp, texts and
 * image, validity, clip status ("C" when clipped), the program it belongs to, the events and
 * categories it is listed under, and the progress of a challenge offer.
 */
@Entity(tableName = "companion_offer")
data class CompanionOffer(
    @PrimaryKey
    @SerializedName("offerId") var offerId: String = "",
    @SerializedName("offerTs") var offerTs: String? = null,
    @SerializedName("brand") var brand: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("offerDescription") var offerDescription: String? = null,
    @SerializedName("ecomDescription") var ecomDescription: String? = null,
    @SerializedName("forUDescription") var forUDescription: String? = null,
    @SerializedName("image") var image: String? = null,
    @SerializedName("startDate") var startDate: String? = null,
    @SerializedName("endDate") var endDate: String? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("isClippable") var isClippable: Boolean? = null,
    @SerializedName("offerPgm") var offerPgm: String? = null,
    @SerializedName("offerProtoType") var offerProtoType: String? = null,
    @SerializedName("programSubtype") var programSubtype: String? = null,
    @SerializedName("purchaseRank") var purchaseRank: String? = null,
    @SerializedName("purchaseInd") var purchaseInd: String? = null,
    @SerializedName("units") var units: String? = null,
    @SerializedName("targetValue") var targetValue: Double? = null,
    @SerializedName("progressValue") var progressValue: Double? = null,
    @SerializedName("progressPercentage") var progressPercentage: Double? = null,
    @SerializedName("challengeAchieved") var challengeAchieved: Boolean? = null,
    @SerializedName("bonusPathStatus") var bonusPathStatus: String? = null,
    @SerializedName("qualificationBehavior") var qualificationBehavior: String? = null,
    @SerializedName("regularPrice") var regularPrice: String? = null,
    @SerializedName("offerPrice") var offerPrice: String? = null,
    @SerializedName("price") var price: Double? = null,
    @SerializedName("category") var category: String? = null,
    @SerializedName("categories") var categories: List<String>? = null,
    @SerializedName("events") var events: List<String>? = null,
    /** When the offer last changed, as the server writes it; newer offers sort first. */
    @SerializedName("lastModified") var lastModified: String? = null,
    /** The offer image's id on the image server (the card URL is built from it when [image] is absent). */
    @SerializedName("imageId") var imageId: String? = null,
    /** The coupon kind as the offers service names it. */
    @SerializedName("couponType") var couponType: String? = null,
    /** The clip's id and time stamp, once clipped. */
    @SerializedName("clipId") var clipId: String? = null,
    @SerializedName("clipTs") var clipTimeStamp: String? = null,
    /** Whether products (UPCs) are linked to the offer. */
    @SerializedName("hasUpcs") var hasUpcs: Boolean? = null
) {
    /** Whether the offer is clipped (status "C"). */
    val isClipped: Boolean
        get() = status == CLIPPED

    companion object {
        const val CLIPPED = "C"
    }
}
