package com.dornerel.mcommerce.android.model

/** One entry of the games carousel in the app configuration; no field of it is read yet. */
class EpisodicGamesCarouselData
