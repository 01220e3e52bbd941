package com.dornerel.mcommerce.android.util

import android.view.View

/**
 * What A/B tests (Adobe Target) decided for screens that ask before showing optional parts: the
 * deals toggle tutorial on search stays hidden until a test shows it.
 */
object AdobeTargetUtils {

    /** View.VISIBLE when the deals toggle tutorial may show, View.GONE otherwise. */
    @JvmStatic
    var dealsToggleTutorialVisibility: Int = View.GONE
}
