package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.account.Savings
import com.dornerel.mcommerce.android.nwhandler.HandleUcaSavingBlocks
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings

/** The signed-in customer's savings (what was saved this year and since the account was opened). */
class SavingsRepository {

    /** Reads the savings and posts the outcome (SUCCESS with the savings, or FAILED) to [liveData]. */
    fun getSavings(liveData: MutableLiveData<DataWrapper<Savings>>) {
        val customerId = UserPreferences(Settings.GetSingltone().appContext).getSafeCustGuID().orEmpty()
        HandleUcaSavingBlocks(object : NWHandlerBaseNetworkModule.Delegate<Savings> {
            override fun onSuccess(response: Savings) {
                liveData.postValue(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
            }

            override fun onError(error: NetworkError) {
                liveData.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
            }
        }, customerId).startNwConnection()
    }
}
