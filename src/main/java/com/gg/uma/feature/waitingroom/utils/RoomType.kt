package com.gg.uma.feature.waitingroom.utils

/**
 * The state the waiting-room service reports for the user ("userWait"): let in, asked to wait,
 * shut for maintenance...
 */
enum class RoomType(val value: String) {
    NONE("none"),
    OPEN_EMPTY("open_empty"),
    READY("ready"),
    DELAY("delay"),
    WAITING_ROOM("waiting_room"),
    MAINTENANCE("maintenance"),
    ERROR("error");

    companion object {
        /** The type whose value is [value], ignoring case; [NONE] for anything else. */
        @JvmStatic
        fun fromValue(value: String?): RoomType =
            values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: NONE
    }
}
