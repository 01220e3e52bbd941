package com.dornerel.fulfillment.dugarrival.utils

import android.graphics.Color
import android.location.Location
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.google.android.gms.maps.model.LatLng

/** The text in black, for the actions of the tracking notification. */
fun String.colorBlack(): Spannable = SpannableString(this).apply {
    setSpan(ForegroundColorSpan(Color.BLACK), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/** The map position of the location. */
val Location.latLng: LatLng
    get() = GeoExt.getLatLng(this)
