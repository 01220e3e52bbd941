package com.gg.uma.feature.member.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/** A "learn more" link row. */
data class LearnMoreUiModel(
    val title: String? = null,
    override val uiType: Int = R.layout.loyaltyhub_fp_learn_more
) : BaseUiModel
