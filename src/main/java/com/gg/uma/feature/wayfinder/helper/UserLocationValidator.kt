package com.gg.uma.feature.wayfinder.helper

import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DugRepository

/** Tells which store the user is to be positioned in: the store selected in [userPreferences]. */
class UserLocationValidator(
    private val dugRepository: DugRepository,
    private val userPreferences: UserPreferences
) {

    /** The selected store's id; null (no store to position the user in) when none is selected. */
    fun selectedStoreId(): String? = userPreferences.getStoreId()?.takeIf { it.isNotBlank() }
}
