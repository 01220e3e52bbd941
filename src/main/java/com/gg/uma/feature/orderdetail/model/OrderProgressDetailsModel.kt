package com.gg.uma.feature.orderdetail.model

import android.graphics.drawable.Drawable
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * What an order card's progress area shows: its step image and description, the order's messages,
 * the SNAP, payment and track-order links, and a scrolling (marquee) text, e.g. a payment link, when [triggerMarqueeText] is set.
 */
@Parcelize
data class OrderProgressDetailsModel(
    val triggerMarqueeText: Boolean = false,
    val marqueeText: String? = null,
    val isIsmMto: Boolean? = null,
    val progressBar: @RawValue Drawable? = null,
    val progressDesc: String? = null,
    val progressError: Boolean? = null,
    val orderMsg: String? = null,
    val orderSubText: String? = null,
    val isUnknownMessage: Boolean = false,
    val isSnap2Order: Boolean = false,
    val snap2Message: String? = null,
    val snap2Url: String? = null,
    val isFinchPay: Boolean = false,
    val userPreferencesPaymentUrl: String? = null,
    val bannerName: String? = null,
    val trackOrderUrl: String? = null
) : Parcelable
