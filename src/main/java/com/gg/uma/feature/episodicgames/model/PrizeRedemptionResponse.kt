package com.gg.uma.feature.episodicgames.model

/**
 * Answer to a prize redemption.
 * Nothing in the app reads its fields yet, so it holds none.
 */
class PrizeRedemptionResponse
