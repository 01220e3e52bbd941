package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** The simplified-rewards section of the AEM loyalty hub ("rewardsSimplified"). */
data class RewardsSimplified(
    @SerializedName("v1") val v1: RewardsSimplifiedV1? = null
)

/**
 * Copy of the rewards screens. Each part may be missing; the data mapper then falls back to the
 * bundled appLoyaltyHub.json.
 */
data class RewardsSimplifiedV1(
    @SerializedName("toggleOn") val toggleOn: RewardsToggleOn? = null,
    @SerializedName("toggleOff") val toggleOff: RewardsToggleOff? = null,
    @SerializedName("defaultCashValue") val defaultCashValue: DefaultCashValue? = null,
    @SerializedName("scoreCard") val scoreCard: ScoreCard? = null,
    @SerializedName("learnMore") val learnMore: LearnMore? = null,
    @SerializedName("grFeaturesV1") val grFeaturesV1: List<BenefitsItem?>? = null,
    @SerializedName("contingency") val contingency: Contingency? = null,
    @SerializedName("expirePoints") val expirePoints: ExpirePoints? = null,
    @SerializedName("redeemingDisclaimerSheet") val redeemingDisclaimerSheet: RedeemingDisclaimerSheet? = null,
    @SerializedName("getYourRewards") val getYourRewards: RedeemingDisclaimerSheet? = null,
    @SerializedName("userEducationSheet") val userEducationSheet: RedeemingDisclaimerSheet? = null,
    @SerializedName("toastMessages") val toastMessages: ToastMessages? = null,
    @SerializedName("pointsEarnedThreshold") val pointsEarnedThreshold: PointsEarnedThreshold? = null
)

/**
 * Reward-points copy while rewards are on. The *Plural fields are used for more than one point;
 * subTitleColor holds a placeholder for the dollar value.
 */
data class RewardsToggleOn(
    @SerializedName("headingTitle1") val headingTitle1: String? = null,
    @SerializedName("headingTitle2") val headingTitle2: String? = null,
    @SerializedName("headingTitle2Plural") val headingTitle2Plural: String? = null,
    @SerializedName("subTitle") val subTitle: String? = null,
    @SerializedName("subTitlePlural") val subTitlePlural: String? = null,
    @SerializedName("subTitleColor") val subTitleColor: String? = null,
    @SerializedName("expirySubTitle") val expirySubTitle: String? = null,
    @SerializedName("expirySubTitlePlural") val expirySubTitlePlural: String? = null,
    @SerializedName("fpTitle") val fpTitle: String? = null,
    @SerializedName("nonFpTitle") val nonFpTitle: String? = null,
    @SerializedName("nonFpTitleCTALink") val nonFpTitleCTALink: String? = null,
    @SerializedName("disclaimer") val disclaimer: String? = null,
    @SerializedName("joeDisclaimer") val joeDisclaimer: String? = null,
    @SerializedName("ctaLink") val ctaLink: String? = null
)

/** Cash-rewards copy while rewards are off, with its two links. */
data class RewardsToggleOff(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subTitle") val subTitle: String? = null,
    @SerializedName("subTitle2") val subTitle2: String? = null,
    @SerializedName("subTitle2Ada") val subTitle2Ada: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("ctaLink1") val ctaLink1: String? = null,
    @SerializedName("ctaLink2") val ctaLink2: String? = null
)

/** The points scorecard: copy for members with and without FreshPass, with no points, and on failure. */
data class ScoreCard(
    @SerializedName("pointsWithFP") val pointsWithFP: ScoreCardPoints? = null,
    @SerializedName("pointsWithNoFP") val pointsWithNoFP: ScoreCardPoints? = null,
    @SerializedName("noPoints") val noPoints: ScoreCardNoPoints? = null,
    @SerializedName("failedToLoad") val failedToLoad: FailedToLoad? = null
)

data class ScoreCardPoints(
    @SerializedName("title") val title: String? = null,
    @SerializedName("titlePlural") val titlePlural: String? = null,
    @SerializedName("subTitle") val subTitle: String? = null,
    @SerializedName("subTitlePlural") val subTitlePlural: String? = null,
    @SerializedName("fpTitle") val fpTitle: String? = null,
    @SerializedName("ctaLink") val ctaLink: String? = null
)

/** joesubTitle is the Jewel-Osco banner's variant of subTitle. */
data class ScoreCardNoPoints(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subTitle") val subTitle: String? = null,
    @SerializedName("joesubTitle") val joesubTitle: String? = null,
    @SerializedName("ctaLink") val ctaLink: String? = null
)

/** Toasts shown after clipping, unclipping, reclaiming and earning points. */
data class ToastMessages(
    @SerializedName("reclaimedMessage") val reclaimedMessage: ToastMessageV1? = null,
    @SerializedName("unClipMessage") val unClipMessage: ToastMessageV1? = null,
    @SerializedName("clipMessage") val clipMessage: ToastMessageV1? = null,
    @SerializedName("additionalPoints") val additionalPoints: ToastMessageV1? = null,
    @SerializedName("pointsEarned") val pointsEarned: ToastMessageV1? = null,
    @SerializedName("userEducation") val userEducation: ToastMessageV1? = null
)

data class PointsEarnedThreshold(
    @SerializedName("pointsEarnedThreshold") val pointsEarnedThreshold: List<PointsEarnedThresholdItem?>? = null
)
