package com.gg.uma.feature.fp.uimodel

import androidx.annotation.StyleRes
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * A subscription plan offered on the member screens, drawn by FpBasePlanView: its title, price
 * and description, in the text style [fpStyle] (a style resource; null or 0 for the view's own).
 */
data class FpBasePlanUiModel(
    val title: String? = null,
    val price: String? = null,
    val description: String? = null,
    @StyleRes val fpStyle: Int? = null,
    override val uiType: Int = R.layout.viewholder_fp_plan_container
) : BaseUiModel
