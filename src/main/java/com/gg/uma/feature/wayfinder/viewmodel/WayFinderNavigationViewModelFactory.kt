/*
 * Builds the way-finder navigation view model for a ViewModelProvider. The position, building, map
 * content, navigation and map focus managers come from the shared Di holder. A new location
 * validator, position animator and tracker are created on each call. The walk-to-lock threshold is
 * read from preferences using the given context.
 */
package com.gg.uma.feature.wayfinder.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.wayfinder.helper.UserLocationValidator
import com.gg.uma.feature.wayfinder.helper.WayFinderNavigationTrackerImpl
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DugRepository
import com.dornerel.ui.map.abwayfinder.di.Di
import com.dornerel.ui.map.abwayfinder.utils.PositionAnimatorImpl

class WayFinderNavigationViewModelFactory(val context: Context) :
    ViewModelProvider.Factory {
    /**
     * ViewModelProvider calls this only when its owner has no stored instance, so each call yields
     * a new view model.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Di must be initialised before its managers are read below. The check keeps a second call
        // from initialising it again.
        if (!Di.isInitialized()) {
            Di.initialize()
        }
        return WayFinderNavigationViewModelImpl(
            userLocationValidator = UserLocationValidator(
                DugRepository(),
                UserPreferences(context)
            ),
            positionManager = Di.positionManager,
            buildingManager = Di.buildingManager,
            mapContentManager = Di.mapContentManager,
            navigationManager = Di.navigationManager,
            positionAnimator = PositionAnimatorImpl(),
            mapFocusManager = Di.mapFocusManager,
            walkToLockThresholdMts = (AEMSupportPreferences.getInstance(context)).walkToLockThreshold,
            navigationTracker = WayFinderNavigationTrackerImpl()
        ) as T
    }
}
