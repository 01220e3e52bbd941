/*
 * Fetches rewards through a repository, using values read from app preferences, and publishes an
 * integer outcome code through a LiveData that the view model owns. The fetch runs in a coroutine
 * on the IO dispatcher, so callers get the LiveData at once and see the code only when the fetch
 * finishes.
 */
package com.dornerel.client.android.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dornerel.client.android.preferences.RewardsInfoPreferences
import com.dornerel.client.android.preferences.UserProfilePreferences
import com.dornerel.client.android.rewards.repository.RewardsRepoImpl
import com.dornerel.client.android.settings.GlobalSettings
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RewardsViewModel : BaseObservableViewModel() {
    /**
     * Every fetchRewards call shares this LiveData, so observers keep one stream across repeated
     * fetches.
     */
    private val _rewardsLiveData = MutableLiveData<Int>()


    fun fetchRewards(): LiveData<Int> {
        viewModelScope.launch {
            // This is a child of viewModelScope, so the fetch is cancelled when the view model is
            // cleared.
            launch(Dispatchers.IO) {
                val userProfilePreferences =
                    UserProfilePreferences(GlobalSettings.getSingleton().appContext)
                val rewardsInfoPreferences =
                    RewardsInfoPreferences(GlobalSettings.getSingleton().appContext)
                val rewardsRepoImpl = RewardsRepoImpl()
                // A null wrapper counts as failure because its status then differs from SUCCESS.
                // postValue is used because this code runs off the main thread.
                val wrapper = rewardsRepoImpl.fetchRewards(
                    userProfilePreferences.hhidPreference,
                    rewardsInfoPreferences
                )
                // 1 on success, -2 otherwise
                _rewardsLiveData.postValue(if (wrapper?.status != DataWrapper.STATUS.SUCCESS) -2 else 1)
            }

        }
        return _rewardsLiveData
    }
}
