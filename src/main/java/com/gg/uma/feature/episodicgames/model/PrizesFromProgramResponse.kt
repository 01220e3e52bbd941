package com.gg.uma.feature.episodicgames.model

/**
 * The prizes that can be won in a game program at a store.
 * Nothing in the app reads its fields yet, so it holds none.
 */
class PrizesFromProgramResponse
