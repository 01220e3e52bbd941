package com.gg.uma.feature.fp.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/** The offer card of the choose-plan list, shown to a member whose subscription was not cancelled. */
data class FPUnSubscriberOfferUiModel(
    override val uiType: Int = R.layout.viewholder_fp_un_subscriber_offer_card
) : BaseUiModel
