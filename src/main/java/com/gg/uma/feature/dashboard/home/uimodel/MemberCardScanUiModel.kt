package com.gg.uma.feature.dashboard.home.uimodel

import com.dornerel.mcommerce.android.R
import com.gg.uma.base.BaseUiModel

/**
 * The member card row shown first on the home screen while in store (ISM): the card to scan at
 * checkout and the store map and deli pickup buttons, each with a "new" badge until first used.
 */
data class MemberCardScanUiModel(
    val showNewBadgeOnStoreMap: Boolean = false,
    val showNewBadgeOnDeliPickup: Boolean = false,
    override var uiType: Int = R.layout.viewholder_member_card_scan,
) : BaseUiModel
