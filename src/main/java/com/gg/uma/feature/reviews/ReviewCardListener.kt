package com.gg.uma.feature.reviews

/**
 * Receives the taps of a review card (com.gg.uma.feature.reviews.ReviewCard, which gets it through
 * setListener). The screen that shows the card passes it on; the card's own vote and flag buttons
 * are handled by that screen directly.
 */
interface ReviewCardListener
