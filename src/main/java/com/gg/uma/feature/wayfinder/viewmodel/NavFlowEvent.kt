package com.gg.uma.feature.wayfinder.viewmodel

/** The navigation flow's events about where the user is. */
sealed class NavFlowEvent : NavFlowBaseEvent() {

    /** The user is not in a store the map can position them in. */
    object OutOfStore : NavFlowEvent()
}
