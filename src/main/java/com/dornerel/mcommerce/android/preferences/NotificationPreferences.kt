package com.dornerel.mcommerce.android.preferences

import android.content.Context

/** The push message being handled: when it was received. */
class NotificationPreferences(context: Context?) {

    private val store = PreferenceStore(context, "notification_preferences")

    /** Time the push message was received (its pushTimeReceived). */
    var dateCreated: String?
        get() = store.stringOrNull("date_created", null)
        set(value) { store.put("date_created", value) }

}
