package com.dornerel.fulfillment.compose.common

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import com.dornerel.fulfillment.R

/**
 * The drawable [drawableId] shaded with the dugVehicleColor of the style [themeId]; unshaded without a
 * style, null without a drawable (0).
 */
fun createStyledDrawable(context: Context, drawableId: Int, themeId: Int?): Drawable? {
    if (drawableId == 0) return null
    val drawable = AppCompatResources.getDrawable(context, drawableId)?.mutate() ?: return null
    themeId?.let {
        val attrs = context.obtainStyledAttributes(it, intArrayOf(R.attr.dugVehicleColor))
        drawable.setTint(attrs.getColor(0, 0))
        attrs.recycle()
    }
    return drawable
}
