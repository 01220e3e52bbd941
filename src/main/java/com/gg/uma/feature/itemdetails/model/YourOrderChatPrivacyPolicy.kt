package com.gg.uma.feature.itemdetails.model

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/** The chat privacy-policy note of the "your order" screen; [isDismissible] shows a close button. */
data class YourOrderChatPrivacyPolicy(
    val isDismissible: Boolean = false,
    override var uiType: Int = R.layout.layout_your_order_privacy_policy,
) : BaseUiModel {
    /** The note's box: a light grey rounded card (white with a border when it can be dismissed). */
    val backgroundDrawable: Drawable
        get() = GradientDrawable().apply {
            cornerRadius = 24f
            if (isDismissible) {
                setColor(0xFFFFFFFF.toInt())
                setStroke(2, 0xFFE0E0E0.toInt())
            } else {
                setColor(0xFFF5F5F5.toInt())
            }
        }
}
