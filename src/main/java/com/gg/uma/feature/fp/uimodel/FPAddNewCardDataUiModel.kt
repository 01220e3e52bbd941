package com.gg.uma.feature.fp.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * The "add a payment method" row of the subscription screens, shown where no card is on file.
 * [reviewPlanScreen] is true when the row sits on a plan review or confirmation screen.
 */
data class FPAddNewCardDataUiModel(
    @get:JvmName("isReviewPlanScreen") var reviewPlanScreen: Boolean = false,
    override val uiType: Int = R.layout.viewholder_fp_enabled_add_new_card
) : BaseUiModel
