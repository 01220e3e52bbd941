package com.gg.uma.feature.fp.uimodel

import android.graphics.drawable.Drawable
import com.dornerel.mcommerce.android.R
import com.gg.uma.base.BaseUiModel

/**
 * The plan card of the subscription review screen: the plan chosen ([planType]), its price lines
 * (the first is shown with the tax note), the savings pill, and the "change" button with its look,
 * its spoken text and whether it may be used. [isFpSettings] is the subscription-settings
 * screen, where the card shows no change link; [isManagePlanFlow] a subscriber managing the plan;
 * [disableChangePlan] hides the change button (the campaign does not allow changing plans).
 */
data class FPReviewSelectedPlanUiModel(
    val planType: String? = null,
    val pricingDetailsLine1: String? = null,
    val pricingDetailsLine2: String? = null,
    val saveUpTo: String? = null,
    val changeBtnContentDesc: String? = null,
    val selectBtnBackground: Drawable? = null,
    val buttonTextColor: Int = 0,
    val isFpSettings: Boolean? = null,
    val isManagePlanFlow: Boolean? = null,
    val isChangeBtnEnabled: Boolean? = null,
    val disableChangePlan: Boolean? = null,
    override val uiType: Int = R.layout.viewholder_review_selected_plan
) : BaseUiModel
