package com.dornerel.mcommerce.android.util

/**
 * Where a circular reveal starts and how big the revealed window is: the centre of the view the
 * user tapped ([centerX], [centerY], in window coordinates) and the window's [width] and [height].
 */
data class RevealAnimationSetting(
    val centerX: Int,
    val centerY: Int,
    val width: Int,
    val height: Int
)
