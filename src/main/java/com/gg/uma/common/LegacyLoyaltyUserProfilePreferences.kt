package com.gg.uma.common

import android.content.Context

/**
 * Reads the profile the earlier loyalty program left in its "USER_PROFILE_PREF" file, to carry
 * the club card numbers over on upgrade.
 */
class LegacyLoyaltyUserProfilePreferences(context: Context) {

    private val preferences =
        context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE)

    /** The club card number of the profile, or null when none was saved. */
    val profileClubCard: String?
        get() = preferences.getString(PROFILE_SAFEWAYCARD, null)

    /** The core club card number of the profile, or null when none was saved. */
    val cormaClubCard: String?
        get() = preferences.getString(PROFILE_SAFEWAYCOREMACARD, null)

    private companion object {
        const val FILENAME = "USER_PROFILE_PREF"
        const val PROFILE_SAFEWAYCARD = "porfilesafewaycard"
        const val PROFILE_SAFEWAYCOREMACARD = "porfilesafewaycoremacard"
    }
}
