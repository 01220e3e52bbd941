package com.gg.uma.feature.episodicgames.model

/**
 * The perk (intro) points of the player's activities in the game programs.
 * Nothing in the app reads its fields yet, so it holds none.
 */
class ActivityPerkPointsResponse
