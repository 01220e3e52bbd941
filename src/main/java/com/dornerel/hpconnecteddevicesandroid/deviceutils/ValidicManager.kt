package com.dornerel.hpconnecteddevicesandroid.deviceutils

import android.app.Application
import androidx.fragment.app.FragmentActivity

/**
 * Connects the customer's health devices (scales, meters...) for the health pages. It works for
 * one user at a time (setUserID) and for the activity registered last, whose permission and
 * pairing results it receives; clearActivityResultLaunchers lets go of that activity. No device
 * SDK is linked into this build, so no device pairs: it keeps the user and the activity only.
 */
class ValidicManager(val application: Application) {

    /** The health user the device readings belong to; empty when none. */
    var userId: String = ""
        private set

    /** The activity registered last, by class name; null when none. */
    var activityName: String? = null
        private set

    fun setUserID(userId: String) {
        if (this.userId != userId) {
            this.userId = userId
        }
    }

    /** Registers activity as the one the device flows report their results to. */
    fun registerInit(activity: FragmentActivity) {
        clearActivityResultLaunchers()
        activityName = activity.javaClass.name
    }

    /** Lets go of the registered activity's result launchers. */
    fun clearActivityResultLaunchers() {
        activityName = null
    }
}
