package com.gg.uma.feature.dashboard.home.viewholder

/**
 * What the screen asks of the hero carousel: start (or resume) auto-scrolling, stop it, pause it
 * where it is, or go back to the first slide.
 */
enum class HeroCarouselAction {
    START,
    STOP,
    PAUSE,
    RESET,
}
