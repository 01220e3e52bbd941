package com.dornerel.fulfillment.dugarrival.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat
import com.dornerel.fulfillment.R

/**
 * The saved car's image shaded with the dugVehicleColor of the colour style [vehicleColor]; plain for a
 * colour with no shade of its own and while a new car is being added.
 */
fun setCustomTint(view: ImageView, vehicleColor: Int, isSpecialColorType: Boolean, isAddingNewCar: Boolean) {
    if (isSpecialColorType || isAddingNewCar || vehicleColor == 0) {
        ImageViewCompat.setImageTintList(view, null)
        return
    }
    val attrs = view.context.obtainStyledAttributes(vehicleColor, intArrayOf(R.attr.dugVehicleColor))
    ImageViewCompat.setImageTintList(view, attrs.getColorStateList(0))
    attrs.recycle()
}

/** Shows drawable in this image view. */
fun ImageView.setDrawable(drawable: Drawable) {
    setImageDrawable(drawable)
}

/** The progress section's step image; none without one. */
fun setDrawableImage(view: ImageView, drawable: Drawable?) = view.setImageDrawable(drawable)
