package com.gg.uma.feature.wallet.repository

import android.content.Context
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.wallet.model.MyGroceryRewardsResponse
import com.gg.uma.room.AlbertsonDataBase
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.UserPreferences
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The user's grocery rewards for their store, from the rewards service. The last answer is kept
 * for the process, so screens can read a reward again without a call.
 */
class MyGroceryRewardsRepositoryImpl(
    private val context: Context,
    private val albertsonDataBase: AlbertsonDataBase,
    private val umaSystemPreference: UMASystemPreference
) {

    /**
     * The rewards of the user's store; without [forceRefresh] the kept answer is given when there
     * is one. SUCCESS with the answer, or FAILED with the service's message and code.
     */
    suspend fun fetchMyGroceryRewards(forceRefresh: Boolean = false): DataWrapper<MyGroceryRewardsResponse> {
        if (!forceRefresh) cachedResponse?.let { return DataWrapper(it, DataWrapper.STATUS.SUCCESS) }
        val storeId = UserPreferences(context).storeId.orEmpty()
        return suspendCancellableCoroutine { continuation ->
            NetworkFactory.getGenericFactoryInstance()
                .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<MyGroceryRewardsResponse> {
                    override fun onSuccess(response: MyGroceryRewardsResponse) {
                        cachedResponse = response
                        if (continuation.isActive) continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                    }

                    override fun onError(error: NetworkError) {
                        if (continuation.isActive) {
                            continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
                        }
                    }
                })
                .fetchMyGroceryRewardsV2(context, storeId)
                .startNwConnection()
        }
    }

    /** The rewards as last read; null before any successful read. */
    fun getCachedRewards(): MyGroceryRewardsResponse? = cachedResponse

    companion object {
        @Volatile
        private var cachedResponse: MyGroceryRewardsResponse? = null
    }
}
