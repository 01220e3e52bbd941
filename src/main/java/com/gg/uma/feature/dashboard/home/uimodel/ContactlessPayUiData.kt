package com.gg.uma.feature.dashboard.home.uimodel

import com.dornerel.mcommerce.android.R
import com.gg.uma.base.BaseUiModel

/** The contactless pay (wallet set-up) card of the home screen; removed once set-up is done. */
data class ContactlessPayUiData(
    override var uiType: Int = R.layout.viewholder_contactless_pay,
) : BaseUiModel
