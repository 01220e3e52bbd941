/*
 * Holds the display data for one clipped deal card and decides which cards count as the same.
 * Equality and hashing use only dealId, bonusPathState, bonusPathChallengeText and isHealthCoupon,
 * so cards that differ only in text, image, clip or tracking fields compare equal.
 */
package com.gg.uma.ui.compose.uimodel

import java.util.Objects

data class NewClippedDealCardUiModel(
    val dealId: String,
    val dealTagType: DealTagType,
    val dealImageUrl: String,
    val priceText: String,
    val dealName: String,
    val description: String,
    val descriptionAnnouncement: String? = null,
    val expiresText: String,
    val expiringSoonLabelText: String,
    val dealType: DealType,
    val bonusPathState: BonusPathState? = null,
    val bonusPathChallengeText: String? = null,
    val challengePercentage: Double? = null,
    val qualificationBehavior: String? = null,
    val qualificationBehaviorLinkText: String? = null,
    val expiry: String? = null,
    val expiryAnnouncement : String = "",
    var isHealthCoupon : Boolean = false,
    var clipTs: String? = null,
    var clipId: String? = null,
    val hasUPCs: Boolean = false,
    val uniqueIdForHealthCoupon: String? = null,
    var isExpandedTrackActionTriggered: Boolean = false,
    var isCollapsedTrackActionTriggered: Boolean = false
) {
    /**
     * This is recomputed on each read, so it follows later changes to isHealthCoupon. A health
     * coupon with a null uniqueIdForHealthCoupon gets an empty key, not dealId.
     */
    val uniqueDealIdForHashmap
        get() = if (isHealthCoupon) uniqueIdForHealthCoupon.orEmpty() else dealId


    /**
     * Keep this field list matched with hashCode so that equal models always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is NewClippedDealCardUiModel -> dealId == other.dealId &&
                    bonusPathState == other.bonusPathState &&
                    bonusPathChallengeText == other.bonusPathChallengeText &&
                    isHealthCoupon == other.isHealthCoupon

            else -> false
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(dealId, bonusPathState, bonusPathChallengeText, isHealthCoupon)
    }
}
