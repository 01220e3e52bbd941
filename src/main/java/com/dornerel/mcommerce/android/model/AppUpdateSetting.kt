package com.dornerel.mcommerce.android.model

/**
 * What the app-update check decided for the running version: no update, an optional one (the
 * dialog can be dismissed) or a mandatory one, with the dialog's title and message.
 */
data class AppUpdateSetting(
    val level: AppUpdateLevel,
    val title: String?,
    val message: String?
) {
    /** Update levels; [value] is the number the app configuration uses for the level. */
    enum class AppUpdateLevel(val value: Int) {
        NO_UPDATE(0),
        OPTIONAL_UPDATE(1),
        MANDATORY_UPDATE(2);

        companion object {
            /** The level of a configuration number; an unknown number means no update. */
            @JvmStatic
            fun fromInt(value: Int): AppUpdateLevel =
                values().firstOrNull { it.value == value } ?: NO_UPDATE
        }
    }
}
