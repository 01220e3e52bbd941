package com.gg.uma.common

import android.content.Context

/**
 * Reads the scan settings the earlier loyalty program left in its "SCAN_PREF" file, to carry them
 * over on upgrade.
 */
class LegacyLoyaltyScanPreferences(context: Context) {

    private val preferences =
        context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE)

    /**
     * The auto-add offers choice: true for "Y" (yes), false for "N" (no), null when the user was
     * to be asked again ("A") or nothing was saved.
     */
    val autoAddSetting: Boolean?
        get() = when (preferences.getString(SCAN_AUTOADD, null)) {
            CODE_YES -> true
            CODE_NO -> false
            else -> null
        }

    private companion object {
        const val FILENAME = "SCAN_PREF"
        const val SCAN_AUTOADD = "scan_autoadd"
        const val CODE_YES = "Y"
        const val CODE_NO = "N"
    }
}
