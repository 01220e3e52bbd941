package com.gg.uma.feature.waitingroom.utils

import com.dornerel.mcommerce.android.preferences.UserPreferences

/**
 * Holds the waiting-room settings of the app configuration ("waiting_room_config": name to number,
 * e.g. a polling interval in seconds) for the rest of the process.
 */
class WaitingRoomUtils {

    /** Takes the settings of the latest app configuration; they replace the earlier ones. */
    fun configWaitingRoom(config: Map<String, Int>, userPreferences: UserPreferences) {
        synchronized(WaitingRoomUtils::class.java) {
            waitingRoomConfig = HashMap(config)
        }
    }

    companion object {
        @Volatile
        private var waitingRoomConfig: Map<String, Int> = emptyMap()

        /** The configured value named [key], or [defaultValue] when the configuration has none. */
        @JvmStatic
        fun getConfigValue(key: String, defaultValue: Int): Int = waitingRoomConfig[key] ?: defaultValue
    }
}
