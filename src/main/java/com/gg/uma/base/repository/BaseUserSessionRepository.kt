package com.gg.uma.base.repository

import android.content.Context
import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.common.UMASystemPreference
import com.google.gson.Gson
import com.dornerel.mcommerce.android.preferences.UserPreferences

/**
 * Base of the repositories whose calls depend on the signed-in user's session; they are built
 * with the app context and the UMA system preferences the session is kept in, and read the
 * user's ids (household, store) from [userPreferences].
 */
abstract class BaseUserSessionRepository(
    context: Context,
    umaSystemPreference: UMASystemPreference
) : BaseRepository(), BaseUserSessionDataRepository {

    protected val userPreferences: UserPreferences = UserPreferences(context)

    private val sessionPreference = umaSystemPreference

    override fun fetchSelectedStoreInfo(): SelectedStoreInfo? =
        Gson().fromJson(sessionPreference.getSelectedStore(), SelectedStoreInfo::class.java)
}
