package com.gg.uma.feature.orderdetail.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What an order card's progress area shows besides the steps: a scrolling (marquee) text, e.g. a
 * payment link, when [triggerMarqueeText] is set.
 */
@Parcelize
data class OrderProgressDetailsModel(
    val triggerMarqueeText: Boolean = false,
    val marqueeText: String? = null,
    val isIsmMto: Boolean? = null
) : Parcelable
