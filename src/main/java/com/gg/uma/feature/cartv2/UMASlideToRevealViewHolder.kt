package com.gg.uma.feature.cartv2

/**
 * A list row whose actions are revealed by sliding it sideways; [closeSlider] slides it back.
 */
interface UMASlideToRevealViewHolder {
    fun closeSlider()
}
