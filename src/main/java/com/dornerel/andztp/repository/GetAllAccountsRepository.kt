/*
 * Runs the accounts call and turns its outcome into a DataWrapper posted on a new LiveData. On
 * success, the offered kinds, the payment kinds that are set up and the bank details are written
 * to ZTPAuthPreferences first, then the wrapper is posted. On error, the HTTP status and message
 * are wrapped as FAILED and the preferences are left as they were.
 */
package com.dornerel.andztp.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.andztp.model.AllAccountsResponse
import com.dornerel.andztp.network.BaseNetworkDelegate
import com.dornerel.andztp.network.HandleGetAllAccounts
import com.dornerel.andztp.preference.ZTPAuthPreferences
import com.dornerel.andztp.util.ZTPSettings
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.data.DataWrapper.STATUS.FAILED
import com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS

/**
 * Loads the user's payment accounts. A successful answer is first kept in ZTPAuthPreferences
 * (which kinds are offered, which are set up, the bank account) and then posted.
 */
class GetAllAccountsRepository(private val settings: ZTPSettings) {

    /**
     * Each call returns its own LiveData, which gets exactly one value when the network answer
     * arrives.
     */
    fun fetchGetAllAccounts(context: Context): MutableLiveData<DataWrapper<AllAccountsResponse>> {
        val allAccountsResponse = MutableLiveData<DataWrapper<AllAccountsResponse>>()

        HandleGetAllAccounts(object : BaseNetworkDelegate<AllAccountsResponse> {
            override fun onSuccess(response: AllAccountsResponse?) {
                // Saving before posting means observers read preferences that already match this
                // answer. A null body skips the save, leaving the earlier values in place.
                response?.let { save(ZTPAuthPreferences(context), it) }
                val wrapper = DataWrapper<AllAccountsResponse>()
                wrapper.data = response
                wrapper.status = SUCCESS
                allAccountsResponse.postValue(wrapper)
            }

            override fun onError(error: BaseNetworkError?) {
                val wrapper = DataWrapper<AllAccountsResponse>()
                // A null error yields the text "null" here and a null message.
                wrapper.errorCode = "" + error?.httpStatus
                wrapper.message = error?.errorString
                wrapper.status = FAILED
                allAccountsResponse.postValue(wrapper)
            }
        }, settings).startNwConnection(settings.isDeveloping)

        return allAccountsResponse
    }

    private fun save(preferences: ZTPAuthPreferences, response: AllAccountsResponse) {
        // Null accounts become an empty list, so every availability flag below is written as
        // false.
        val active = response.accounts.orEmpty().filter { it.status == "ACTIVE" }
        // If several active ACH accounts exist, the last one in the list wins. For example, [ACH
        // A, ACH B, both active] stores B's number and source.
        val ach = active.lastOrNull { it.type == "ACH" }?.ach
        // Comparing with true maps both null and false to false.
        preferences.setAchEnabled(response.achEnabled == true)
        preferences.setPrepaidEnabled(response.prepaidEnabled == true)
        preferences.setCardEnabled(response.cardEnabled == true)
        // A bank account counts only if its ach detail is present, whereas prepaid and card
        // accounts need only an active status and a matching type.
        preferences.setACHAvailable(ach != null)
        preferences.setSVCAvailable(active.any { it.type == "PREPAID" })
        preferences.setCardPayment(active.any { it.type == "CREDIT" })
        // Storing a null string removes the key from SharedPreferences, so having no active bank
        // account clears the stored number and source.
        preferences.setAchAccountNumber(ach?.accountNumber)
        preferences.setAchSource(ach?.source)
    }
}
