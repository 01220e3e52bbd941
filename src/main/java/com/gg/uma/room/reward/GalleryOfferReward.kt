package com.gg.uma.room.reward

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * One offer of the rewards gallery (something the member redeems rewards for) as the rewards
 * service sends it and as it is stored: its texts and image, how many rewards it takes, how often
 * it may be clipped and how often it was, and until when it runs.
 */
@Entity(tableName = "gallery_offer_reward")
data class GalleryOfferReward(
    @PrimaryKey
    @SerializedName("offerId") var offerId: String = "",
    @SerializedName("gbraId") var gbraId: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("imageUrl") var imageUrl: String? = null,
    @SerializedName("offerPrice") var offerPrice: String? = null,
    @SerializedName("headerText") var headerText: String? = null,
    @SerializedName("forecolor") var forecolor: String? = null,
    @SerializedName("rewardsRequired") var noOfRewardsRequired: Int? = null,
    @SerializedName("multiClipLimit") var multiClipLimit: Int = 1,
    @SerializedName("clippedCount") var clippedCount: Int = 0,
    @SerializedName("isRefundable") var isRewardRefundable: Boolean? = null,
    @SerializedName("endDate") var endDate: String? = null,
    @SerializedName("status") var status: String? = null
) {
    /** Clipped as often as allowed (status "C" when the service marks it clipped). */
    val isClipped: Boolean
        get() = status == CLIPPED || clippedCount >= multiClipLimit

    companion object {
        const val CLIPPED = "C"
    }
}
