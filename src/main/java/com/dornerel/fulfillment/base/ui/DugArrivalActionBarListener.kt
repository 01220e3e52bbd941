package com.dornerel.fulfillment.base.ui

import android.view.Menu
import androidx.fragment.app.Fragment

/**
 * The activity hosting the pickup arrival screens: it sets its action bar up for a screen of the
 * flow (the screen's title and options menu, with a back button when isBackEnabled).
 */
interface DugArrivalActionBarListener {
    fun setupActionBar(fragment: Fragment, menu: Menu?, title: String?, isBackEnabled: Boolean)
}
