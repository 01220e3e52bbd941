/*
 * If the flag is set, saves the string as the add-address nav value, waits 50 ms, and opens the
 * profile sheet at add-address.
 */
package com.gg.uma.feature.newmember.ui

import com.gg.uma.feature.newmember.model.UserProfileCompleteStatusUIModel
import com.gg.uma.feature.newmember.utils.ProfileCompletionNavigation
import com.dornerel.mcommerce.android.util.setNavigationResult

import kotlinx.coroutines.delay

suspend fun MemberFragmentV2.handleAddAddressNavigation(valuePair: Pair<Boolean,String>) {
    if (valuePair.first) {
        navValueForAddAddress = valuePair.second
        delay(50L)
        launchBottomSheet(
            UserProfileCompleteStatusUIModel(
                navigation = ProfileCompletionNavigation.NAVIGATE_TO_ADD_ADDRESS
            ), true
        )
        // Resets the result flag, so a redelivered result skips this branch.
        setNavigationResult(Pair(false, null), "LAUNCH_ADD_ADDRESS")
    }
}
