/*
 * Holds display data for a horizontal deal card, with required base fields and nullable bonus-path
 * fields, and a computed property that maps the link text to a ClickableLinkType by comparing it
 * with string resources read from the app context.
 */
package com.gg.uma.ui.compose.uimodel

import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.util.Settings

/**
 * UI model for HorizontalDealCard.
 * The BonusPath fields are optional and default to null.
 */
data class HorizontalDealCardUiModel(
    // Base fields (required)
    val dealId: String,
    val dealTagType: DealTagType,
    val dealImageUrl: String,
    val priceText: String,
    val dealName: String,
    val description: String,
    val expiresText: String,
    val expiringSoonLabelText: String,
    val dealType: DealType,

    // Optional BonusPath-specific fields (null by default)
    val bonusPathState: BonusPathState? = null,
    val bonusPathChallengeText: String? = null,
    val challengePercentage: Double? = null,
    val qualificationBehaviorLinkText: String? = null,
) {
    /**
     * Recomputed on every read: checks the three resource strings in order and returns the first
     * match, while null or unmatched text falls back to BEHAVIORAL_OFFER_REWARDS.
     */
    val behavioralOfferClickableLinkType: ClickableLinkType
        get() = when (qualificationBehaviorLinkText) {
            // Matching is exact string equality against the context's resource text, so any other
            // wording goes to the else branch.
            Settings.GetSingltone().getAppContext().getString(R.string.behavioral_go_to_grocery_rewards)  ->
                ClickableLinkType.BEHAVIORAL_OFFER_REWARDS
            Settings.GetSingltone().getAppContext().getString(R.string.behavioral_go_to_account_settings)  ->
                ClickableLinkType.BEHAVIORAL_OFFER_ACCOUNT
            Settings.GetSingltone().getAppContext().getString(R.string.behavioral_go_to_cart) ->
                ClickableLinkType.BEHAVIORAL_OFFER_CART
            else -> ClickableLinkType.BEHAVIORAL_OFFER_REWARDS
        }
}
