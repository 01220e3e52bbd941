package com.gg.uma.feature.fp.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * The terms a member agrees to before subscribing ([freshPassDisclaimerText]), worded for a
 * member who subscribes when [setVerbiageForSubscribedUser], with the action button enabled when
 * [enableActionBtn].
 */
data class FPAgreeTermsDataUiModel(
    val freshPassDisclaimerText: String? = null,
    val setVerbiageForSubscribedUser: Boolean = false,
    val enableActionBtn: Boolean = false,
    override val uiType: Int = R.layout.viewholder_fp_i_agree_terms
) : BaseUiModel
