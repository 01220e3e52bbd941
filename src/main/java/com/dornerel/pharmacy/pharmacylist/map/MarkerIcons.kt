package com.dornerel.pharmacy.pharmacylist.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions

/**
 * Uses the drawable drawableRes (a vector or bitmap) as the marker's icon, drawn at its own size;
 * a drawable that cannot be loaded leaves the default icon.
 */
fun MarkerOptions.icon(context: Context, @DrawableRes drawableRes: Int): MarkerOptions {
    val drawable = ContextCompat.getDrawable(context, drawableRes) ?: return this
    val width = drawable.intrinsicWidth.coerceAtLeast(1)
    val height = drawable.intrinsicHeight.coerceAtLeast(1)
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    drawable.setBounds(0, 0, width, height)
    drawable.draw(Canvas(bitmap))
    return icon(BitmapDescriptorFactory.fromBitmap(bitmap))
}
