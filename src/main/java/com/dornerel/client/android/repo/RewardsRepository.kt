/*
 * Serves the saved reward points from local preferences through live data, posting SUCCESS with
 * the points when rewards are marked available and FAILED with null data otherwise.
 */
package com.dornerel.client.android.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornerel.client.android.model.MyRewardPoints
import com.dornerel.client.android.preferences.RewardsInfoPreferences
import com.dornerel.client.android.settings.GlobalSettings
import com.dornerel.core.component.data.DataWrapper

class RewardsRepository {

    private val rewardsInfoPreferences =
        RewardsInfoPreferences(GlobalSettings.getSingleton().appContext)

    /**
     * The same live data instance is returned on every call, so observers see each later post.
     */
    val rewardsLiveData = MutableLiveData<DataWrapper<MyRewardPoints>>()

    fun getRewardsInfo(): LiveData<DataWrapper<MyRewardPoints>> {
        if (rewardsInfoPreferences.myRewardPoints.rewardsAvailable) {
            // postValue delivers on the main thread later, so observers may receive the value
            // after this method returns.
            rewardsLiveData.postValue(
                DataWrapper(
                    rewardsInfoPreferences.getMyRewardPoints(),
                    DataWrapper.STATUS.SUCCESS
                )
            )
        } else {
            rewardsLiveData.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED))
        }
        return rewardsLiveData
    }
}
