package com.gg.uma.api.model.reward

/**
 * The rewards scorecard answer (/rewards scorecard endpoint). Nothing in the app reads its content yet, so it declares no fields; Gson skips the body's keys.
 */
class RewardsResponse
