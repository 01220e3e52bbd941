/*
 * Declares a suspending rewards fetch taking an hhid and a preferences store, returning a wrapped
 * response or null.
 */
package com.dornerel.client.android.rewards.repository

import com.dornerel.client.android.preferences.RewardsInfoPreferences
import com.dornerel.client.android.rewards.model.RewardsResponse
import com.dornerel.core.component.data.DataWrapper

interface RewardsRepo {
    suspend fun fetchRewards(hhid: String, rewardsPrefs: RewardsInfoPreferences): DataWrapper<RewardsResponse>?
}
