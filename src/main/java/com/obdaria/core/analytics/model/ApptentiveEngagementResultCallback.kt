package com.obdaria.core.analytics.model

/** Told whether firing a review tag led to an interaction (survey, prompt) being shown. */
interface ApptentiveEngagementResultCallback {
    fun onEngagementResult(interactionShown: Boolean)
}
