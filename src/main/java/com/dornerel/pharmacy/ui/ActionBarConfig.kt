/*
 * Base of overridable action-bar hooks: each default does nothing or returns 0 or null, so callers
 * must handle absent results.
 */
package com.dornerel.pharmacy.ui

import android.view.Menu
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import com.dornerel.coreui.customviews.StepProgressView

abstract class ActionBarConfig {
    /**
     * The podWidth argument is ignored by this default.
     */
    open fun getPodsFullWidth(podWidth: Float?): Int {
        return 0
    }

    open fun setActionBarSettings(fragment: Fragment, menu: Menu?) {}

    open fun getActionBar(): ActionBar? {
        return null
    }


    open fun getStepProgressView(): StepProgressView? {
        return null
    }
}
