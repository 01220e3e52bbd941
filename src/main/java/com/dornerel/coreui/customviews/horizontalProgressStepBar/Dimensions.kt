package com.dornerel.coreui.customviews.horizontalProgressStepBar

import android.content.res.Resources
import kotlin.math.roundToInt

/** This many dp in screen pixels, rounded. */
val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()
