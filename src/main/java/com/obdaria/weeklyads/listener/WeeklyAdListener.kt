/*
 * Callback hooks with empty defaults, so a subclass overrides only the events it handles.
 */
package com.obdaria.weeklyads.listener

abstract class WeeklyAdListener {
    open fun onRefreshToken() {}
    open fun onSignIn() {}
    open fun onItemAdded() {}
    open fun onItemRemoved() {}
    open fun onAnalyticsCall(tag: Int? = null, timerStop: String? = null) {}
}
