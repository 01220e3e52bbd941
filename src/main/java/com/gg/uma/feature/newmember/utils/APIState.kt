package com.gg.uma.feature.newmember.utils

/**
 * The state of one ProfileApiCall: a spinner shows while IN_PROGRESS, an error while FAILURE.
 */
enum class APIState {
    IN_PROGRESS,
    COMPLETED,
    FAILURE
}
