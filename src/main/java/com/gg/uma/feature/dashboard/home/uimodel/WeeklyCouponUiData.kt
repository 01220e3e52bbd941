/*
 * Holds one weekly ad coupon card for the carousel and gets most of its display texts by copying
 * its offer fields into a DealUiModel and asking that model. The private deal getter builds a new
 * DealUiModel on every read, so each derived value follows the current fields, including the
 * mutable isClipped, rather than a snapshot. The plain aliases read the coupon's own fields and
 * need no DealUiModel.
 */
package com.gg.uma.feature.dashboard.home.uimodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.dornerel.mcommerce.android.R

/**
 * A weekly ad coupon card: the same offer data as a deal card (see [DealUiModel], which gives
 * the shared texts and flags), shown in the weekly coupon carousel.
 */
data class WeeklyCouponUiData(
    val offerId: String? = null,
    val brand: String? = null,
    val endDate: String? = null,
    val actualEndDate: String? = null,
    val imageUrl: String? = null,
    val dealDescription: String? = null,
    val description: String? = null,
    val nationalRank: String? = null,
    val isMFRMultiPurchaseOffer: Boolean = false,
    val isPersonalizedOffer: Boolean = false,
    var isClipped: Boolean? = false,
    val offerTs: String? = null,
    val eventLayoutHeader: String? = null,
    val units: String? = null,
    val isContinuityOffer: Boolean = false,
    val customChallenge: String? = null,
    val progressCount: String? = null,
    val challengeAchieved: Boolean = false,
    @get:JvmName("challengeProgressValue")
    val challengeProgress: Double = 0.0,
    val programSubtype: String? = null,
    val offerProtoType: String? = null,
    val bonusPathStatus: String? = null,
    val qualificationBehavior: String? = null,
    val qualBehaviour: Boolean = false,
    val isFPOffer: Boolean = false,
    val offerPgm: String? = null,
    override var uiType: Int = R.layout.viewholder_weekly_coupon_new,
) : BaseUiModel {

    /**
     * Rebuilt on every access, with no caching. Fields not passed here, such as
     * isPersonalizedOffer and eventLayoutHeader, are left to DealUiModel's own defaults.
     */
    private val deal: DealUiModel
        get() = DealUiModel(
            offerId = offerId, brand = brand, endDate = endDate, imageUrl = imageUrl,
            dealDescription = dealDescription, description = description,
            isMFRMultiPurchaseOffer = isMFRMultiPurchaseOffer, nationalRank = nationalRank,
            actualEndDate = actualEndDate, isClipped = isClipped, offerTs = offerTs, units = units,
            isContinuityOffer = isContinuityOffer, customChallenge = customChallenge,
            progressCount = progressCount, challengeAchieved = challengeAchieved,
            challengeProgress = challengeProgress, programSubtype = programSubtype,
            offerProtoType = offerProtoType, bonusPathStatus = bonusPathStatus,
            qualificationBehavior = qualificationBehavior, qualBehaviour = qualBehaviour,
            isFPOffer = isFPOffer, offerPgm = offerPgm,
        )

    /**
     * These two come straight from the fields: name is the brand and priceUnit is the deal
     * description.
     */
    val name: String? get() = brand
    val priceUnit: String? get() = dealDescription
    /**
     * Each read builds a fresh DealUiModel, so binding several derived texts repeats the
     * construction once per text.
     */
    val expiry: String get() = deal.formattedExpirationDate()
    val addedItemText: String? get() = deal.addedItemText
    val eligibleProductsText: String? get() = deal.eligibleProductsText
    val challengeTarget: String? get() = customChallenge
    /**
     * This returns the raw Double (0.0 by default). getChallengeProgress() returns DealUiModel's
     * String form instead.
     */
    val challengePercentage: Double get() = challengeProgress
    val isChallengeAchieved: Boolean get() = challengeAchieved
    /**
     * The challenge kind flags come from DealUiModel's rules applied to programSubtype,
     * qualificationBehavior and related fields copied above.
     */
    val isBehavioralChallenge: Boolean get() = deal.isBehavioralChallenge
    val isFreshPassBonusPath: Boolean get() = deal.isFreshPassBonusPath

    /** A coupon that is not clipped yet can still be clipped from the carousel. */
    val isActive: Boolean get() = isClipped != true

    fun isChallenge(): Boolean = deal.isChallenge()

    fun getChallengeProgress(): String? = deal.getChallengeProgress()

    fun formattedExperationDate(): String = deal.formattedExperationDate()
}
