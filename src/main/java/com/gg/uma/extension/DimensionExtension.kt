package com.gg.uma.extension

import android.content.res.Resources
import kotlin.math.roundToInt

/** [dp] density-independent pixels in screen pixels, rounded. */
fun getPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

/** This many dp in screen pixels, rounded. */
@JvmName("intGetPx")
fun Int.getPx(): Int = getPx(this)

/** This many dp in screen pixels, rounded. */
@get:JvmName("intPx")
val Int.px: Int
    get() = getPx(this)
