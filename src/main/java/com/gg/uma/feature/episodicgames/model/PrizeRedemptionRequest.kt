package com.gg.uma.feature.episodicgames.model

/**
 * A prize the player redeems.
 * Nothing in the app fills one in yet, so it holds no fields (sent as "{}").
 */
class PrizeRedemptionRequest
