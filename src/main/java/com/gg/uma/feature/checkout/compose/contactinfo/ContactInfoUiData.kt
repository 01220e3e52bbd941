package com.gg.uma.feature.checkout.compose.contactinfo

import android.graphics.drawable.Drawable

/**
 * What the checkout's contact card shows: the customer's name, email and phone (each red while [nameHasError],
 * [emailHasError], [phoneHasError]), the text-message alert line with its icon, and [adaText], the card as read
 * by a screen reader.
 */
data class ContactInfoUiData(
    val title: String,
    val nameText: String,
    val nameHasError: Boolean,
    val emailText: String,
    val emailHasError: Boolean,
    val emailIsVisible: Boolean,
    val phoneText: String,
    val phoneHasError: Boolean,
    val smsAlertText: String,
    val smsAlertIsVisible: Boolean,
    val smsAlertDrawable: Drawable?,
    val adaText: String = "",
)
