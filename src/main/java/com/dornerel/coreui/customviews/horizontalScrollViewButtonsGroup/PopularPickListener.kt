package com.dornerel.coreui.customviews.horizontalScrollViewButtonsGroup

import android.view.View

/** Told when a popular pick button is tapped, with the pick's name, so it can be remembered. */
interface PopularPickListener {
    fun updatePopularPickItemToDb(view: View?, itemName: String?)
}
