package com.gg.uma.feature.fp.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/** The message card at the top of the plan screens (e.g. "You're all set" with the new plan's date). */
data class MarketingMessageFPUiModel(
    val title: String? = null,
    val subTitle: String? = null,
    val isMemberShipCheckMarkVisible: Boolean = false,
    val imageEnabled: Boolean = false,
    override val uiType: Int = R.layout.viewholder_fp_marketing_message
) : BaseUiModel
