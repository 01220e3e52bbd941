package com.dornerel.pharmacy.model

/**
 * The health (pharmacy) web session of this app run: the user it belongs to (uuid), the health
 * token the web pages handed back, and when the customer last left the pharmacy screens
 * (elapsed-realtime milliseconds), so a stale or other user's session can be dropped.
 */
object HealthSession {

    @JvmStatic
    var uuid: String? = null

    @JvmStatic
    var healthToken: String? = null
        private set

    @JvmStatic
    var pharmacyExitTime: Long = 0L

    @JvmStatic
    fun setHealthToken(token: String?) {
        healthToken = token
    }

    @JvmStatic
    fun clearHealthToken() {
        healthToken = null
    }

    /** Forgets the session: token, user and exit time. */
    @JvmStatic
    fun clearData() {
        healthToken = null
        uuid = null
        pharmacyExitTime = 0L
    }
}
