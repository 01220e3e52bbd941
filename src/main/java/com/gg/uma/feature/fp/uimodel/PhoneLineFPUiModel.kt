package com.gg.uma.feature.fp.uimodel

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * The VIP phone line card of subscribers: the text read out for it, its text colour (a colour
 * resource) and its icon.
 */
data class PhoneLineFPUiModel(
    val vipPhoneLineContentDesc: String? = null,
    @ColorRes var color: Int = R.color.uma_primary_2,
    @DrawableRes var drawable: Int = 0,
    override val uiType: Int = R.layout.viewholder_fp_phone_line
) : BaseUiModel
