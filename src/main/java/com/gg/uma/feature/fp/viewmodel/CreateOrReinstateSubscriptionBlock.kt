/*
 * Calls the create-or-reinstate subscription API only while a global in-progress flag is unset,
 * emits the repository result to the LiveData builder, and logs before the call and when a
 * duplicate is skipped.
 */
package com.gg.uma.feature.fp.viewmodel

import androidx.lifecycle.LiveDataScope
import com.gg.uma.util.FPUtils
import com.dornerel.mcommerce.android.model.CreateSubscriptionRequest
import com.dornerel.mcommerce.android.model.CreateSubscriptionResponse
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Settings

internal suspend fun LiveDataScope<DataWrapper<CreateSubscriptionResponse>>.createOrReinstateSubscriptionBlock(
    activationType: String?,
    model: FPBaseViewModel,
    planId: String?,
    flowType: String?){
    FPUtils.trackAppDLogsForCreateOrReinstateApi("Before", activationType)
    val userPreferences: UserPreferences = UserPreferences(Settings.GetSingltone().appContext)
    // When the flag is already set nothing is emitted, so observers get no value from this call.
    if (FPUtils.isCreateOrReinstateInProgress) {
        // Avoiding duplicate Reinstate API
        FPUtils.trackAppDLogsForCreateOrReinstateApi("Duplicate Reinstate Avoided", activationType)
    } else {
        // The flag is set before the suspending call, so a second block started meanwhile takes
        // the skip branch.
        FPUtils.isCreateOrReinstateInProgress = true
        emit(
            model.fPRepository.createOrReinstateSubscription(
                CreateSubscriptionRequest(
                    planId, model.subscriptionTermsId, userPreferences.safeCustGuID, activationType, null
                ), flowType
            )
        )
    }

}
