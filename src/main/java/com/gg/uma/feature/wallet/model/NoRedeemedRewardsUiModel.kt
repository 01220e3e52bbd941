package com.gg.uma.feature.wallet.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/** Shown in the wallet when the user has no redeemed rewards yet, with a way to get some. */
data class NoRedeemedRewardsUiModel(
    val title: String? = null,
    val subTitle: String? = null,
    val ctaLabel: String? = null,
    val imageUrl: String? = null,
    override val uiType: Int = R.layout.layout_no_redeemed_rewards
) : BaseUiModel
