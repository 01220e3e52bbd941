/*
 * If the flag is set, waits 50 ms, stores the nav value, and opens the profile sheet at the view
 * model's next step, passing the third flag along.
 */
package com.gg.uma.feature.newmember.ui

import com.gg.uma.feature.newmember.model.UserProfileCompleteStatusUIModel
import com.gg.uma.feature.newmember.utils.ProfileCompletionNavigation
import com.dornerel.mcommerce.android.util.setNavigationResult

import kotlinx.coroutines.delay

suspend fun MemberFragmentV2.handleSkipAndContinue(skipAndContinuePair: Triple<Boolean,String,Boolean>) {
    if (skipAndContinuePair.first) {
        delay(50L)
        memberViewModelV2.setProfileNavValue(skipAndContinuePair.second)
        // With no next step nothing launches, yet the result below is still reset.
        memberViewModelV2.userProfileCompletionNextStep?.let {
            ProfileCompletionNavigation.valueOf(it)?.let { nav ->
                launchBottomSheet(
                    UserProfileCompleteStatusUIModel(
                        navigation = nav
                    ), true, skipAndContinuePair.third
                )
            }
        }
        setNavigationResult(
            Triple(false, "", false),
            "SKIP_AND_CONTINUE_CLICK_FROM_ADD_ADDRESS"
        )
    }
}
