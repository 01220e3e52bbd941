package com.gg.uma.feature.fp.uimodel

import androidx.annotation.DrawableRes
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * The "cancel subscription" row: its end [arrow] drawable and text [color] (a resolved colour;
 * null for the default).
 */
data class CancelFPUiModel(
    @DrawableRes val arrow: Int = 0,
    val color: Int? = null,
    override val uiType: Int = R.layout.viewholder_cancel_fp
) : BaseUiModel
