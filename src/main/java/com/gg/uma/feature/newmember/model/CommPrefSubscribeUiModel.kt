package com.gg.uma.feature.newmember.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * The subscribe row of the communication-preferences card: [isSelected] is the state of the
 * subscribe switch; a tap navigates by [itemIndex].
 */
data class CommPrefSubscribeUiModel(
    val title: String?,
    val subTitle: String?,
    val isSelected: Boolean = false,
    val itemIndex: Int?,
    override val uiType: Int = R.layout.item_comm_prefs_subscribe
) : BaseUiModel
