package com.gg.uma.feature.episodicgames.model

/**
 * The prizes the player won in a game program.
 * Nothing in the app reads its fields yet, so it holds none.
 */
class PrizeTransactionsModel
