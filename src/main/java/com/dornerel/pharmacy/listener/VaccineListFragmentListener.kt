/*
 * Abstract action-bar config whose navigation hook does nothing unless a subclass overrides it.
 */
package com.dornerel.pharmacy.listener

import com.dornerel.pharmacy.ui.ActionBarConfig

abstract class VaccineListFragmentListener : ActionBarConfig() {

    open fun navigateToNextScreen(screenType: ScreenType) {

    }
}
