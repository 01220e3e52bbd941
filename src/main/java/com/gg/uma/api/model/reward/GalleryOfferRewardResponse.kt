package com.gg.uma.api.model.reward

/**
 * The gallery offer rewards answer for a store. Nothing in the app reads its content yet, so it declares no fields; Gson skips the body's keys.
 */
class GalleryOfferRewardResponse
