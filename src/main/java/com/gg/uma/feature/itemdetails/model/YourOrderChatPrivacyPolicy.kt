package com.gg.uma.feature.itemdetails.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/** The chat privacy-policy note of the "your order" screen; [isDismissible] shows a close button. */
data class YourOrderChatPrivacyPolicy(
    val isDismissible: Boolean = false,
    override var uiType: Int = R.layout.layout_your_order_privacy_policy,
) : BaseUiModel
