package com.gg.uma.common

import android.os.Bundle

/**
 * A request from a view model to its screen: go to [screenNavigationAction] (a navigation action
 * or destination id, or one of the app's numeric screen codes) with [extraData] as arguments.
 */
data class ScreenNavigation(
    val screenNavigationAction: Int = 0,
    val extraData: Bundle? = null
) {
    companion object {
        /**
         * The same request for callers that name the action [actionId] or [screenName] and the
         * arguments [bundle].
         */
        operator fun invoke(actionId: Int = 0, screenName: Int = actionId, bundle: Bundle?): ScreenNavigation =
            ScreenNavigation(if (actionId != 0) actionId else screenName, bundle)
    }
}
