package com.gg.uma.feature.reward.uimodel

import android.text.SpannableString

/**
 * The reward-points card while points are switched on.
 * @property headerTitle title holding the points balance
 * @property subTitle what the points are worth
 * @property progressTitle the part of [subTitle] shown in colour
 * @property expiryTitle when points expire
 * @property pointsExpiring how many points expire (e.g. "25 points")
 * @property fpWithTitle FreshPass text (subscribed or not)
 * @property fpDisclaimer link of the FreshPass text
 */
data class RewardPointsToggleOnUiModel(
    val headerTitle: String? = null,
    val subTitle: String? = null,
    val progressTitle: String? = null,
    val expiryTitle: String? = null,
    val pointsExpiring: String? = null,
    val fpWithTitle: String? = null,
    val nonFpTitleCTALink: String? = null,
    val disclaimer: SpannableString? = null,
    val isFreshPassSignedIn: Boolean = false,
    val showFreshPass: Boolean = false,
    val fpDisclaimer: String? = null,
    val showNonFpContainer: Boolean = false,
    val isChecked: Boolean = true,
) {
    val title: String? get() = headerTitle
    val rewardsSubTitle: String? get() = subTitle
    val subTitleColor: String? get() = progressTitle
    val expirySubTitle: String? get() = expiryTitle
    val expiryBoldText: String? get() = pointsExpiring
    val showRewardExpiry: Boolean get() = !expiryTitle.isNullOrEmpty()
    val showRewardPointGetFP: Boolean get() = showFreshPass
}
