package com.obdaria.core.analytics.audit

/**
 * What a timer measures, which also decides its reported name: TIME_SPENT and LOADING_TIME add a
 * suffix to the label, APPDYNAMICS_NAME_ONLY reports the label as it is.
 */
enum class TimerType(val suffix: String) {
    TIME_SPENT(" Time Spent"),
    LOADING_TIME(" Loading Time"),
    APPDYNAMICS_NAME_ONLY("")
}
