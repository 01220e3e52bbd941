package com.dornerel.mcommerce.android.util

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.dornerel.mcommerce.android.R

/** Hints shown over the screen after a user action. */
object ScreenManager {

    /**
     * Tells the user that an item went to the shopping list, shown next to [anchor] (the list's
     * tab or the stepper that added it).
     */
    @JvmStatic
    fun presentStartAddToList(activity: Activity, anchor: View) {
        if (activity.isFinishing) return
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val toast = Toast.makeText(activity, R.string.added_to_my_list, Toast.LENGTH_SHORT)
        @Suppress("DEPRECATION")
        toast.setGravity(Gravity.TOP or Gravity.START, location[0], location[1] - anchor.height)
        toast.show()
    }
}
