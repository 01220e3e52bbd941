package com.gg.uma.api.model.reward

/**
 * The reward points history answer (one page of point events). Nothing in the app reads its content yet, so it declares no fields; Gson skips the body's keys.
 */
class RewardsHistoryResponse
