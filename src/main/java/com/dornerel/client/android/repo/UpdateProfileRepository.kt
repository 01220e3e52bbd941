/*
 * Starts profile-update network calls and reports each outcome through a MutableLiveData supplied
 * by the caller. Each public method builds an anonymous BaseNetworkDelegate, passes it with the
 * request to a handler object and starts the connection. The delegate wraps the outcome in a new
 * ResponseDataWrapper, with status 1 on success and -2 on error. Only the phone path also writes
 * the returned number into the given UserProfile and into UserProfilePreferences before posting.
 */
package com.dornerel.client.android.repo

import androidx.lifecycle.MutableLiveData
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.client.android.model.UpdateEmailIdRequest
import com.dornerel.client.android.model.UpdateEmailIdResponse
import com.dornerel.client.android.model.UpdatePhoneNumberRequest
import com.dornerel.client.android.model.UpdatePhoneNumberResponse
import com.dornerel.client.android.model.UserProfile
import com.dornerel.client.android.net.HandleUpdateEmailId
import com.dornerel.client.android.net.HandleUpdatePhoneNumber
import com.dornerel.client.android.net.ResponseDataWrapper
import com.dornerel.client.android.preferences.UserProfilePreferences
import com.dornerel.client.android.settings.GlobalSettings
import com.dornerel.client.android.util.BaseNetworkDelegate

class UpdateProfileRepository {

    /**
     * userProfile is changed only in the success callback. On error it is left as it was, and only
     * the error wrapper is posted.
     */
    fun getChangePhoneNumberApiResponse(
            liveData: MutableLiveData<ResponseDataWrapper<UpdatePhoneNumberResponse>>,
            updatePhoneNumberRequest: UpdatePhoneNumberRequest?,
            userProfile: UserProfile) {

        HandleUpdatePhoneNumber(object : BaseNetworkDelegate<UpdatePhoneNumberResponse?> {

            override fun onSuccess(numberResponse: UpdatePhoneNumberResponse?) {
                val dataWrapper = ResponseDataWrapper<UpdatePhoneNumberResponse>()
                dataWrapper.status = 1
                dataWrapper.data = numberResponse
                // This runs before postValue, so by the time observers are notified, userProfile
                // and the stored preferences already hold the new number.
                updateUser(userProfile, dataWrapper.data)
                // postValue can be called from a background thread. If several values are posted
                // before the main thread handles them, observers receive only the latest.
                liveData.postValue(dataWrapper)
            }

            override fun onError(error: BaseNetworkError?) {
                val dataWrapper = ResponseDataWrapper<UpdatePhoneNumberResponse>()
                dataWrapper.status = -2
                dataWrapper.errorString = error?.errorString
                // If error is null, the safe call yields null, and toString on a null receiver
                // gives the text "null" rather than throwing.
                dataWrapper.errorCode = error?.httpStatus.toString()
                liveData.postValue(dataWrapper)
            }
        }, updatePhoneNumberRequest).startNwConnection()


    }

    /**
     * Each entry in data.phone overwrites the one before it. With phones [A, B], both the profile
     * and the preferences end up holding B. A null response, or a null or empty phone list,
     * changes nothing.
     */
    private fun updateUser(userProfile: UserProfile, data: UpdatePhoneNumberResponse?) {
        val globalSettings = GlobalSettings.getSingleton()
        val userProfilePreferences =
                UserProfilePreferences(globalSettings.appContext)
        if (data != null) {
            data.phone?.forEach {
                userProfile.phoneNumber = it.number
                userProfilePreferences.setProfilePhone(it.number)
            }
        }
    }

    /**
     * Follows the same flow as the phone update but has no profile or preferences side effect. The
     * response is posted exactly as received.
     */
    fun getUpdateEmailIdApiResponse(liveData: MutableLiveData<ResponseDataWrapper<UpdateEmailIdResponse>>, emailIdRequest: UpdateEmailIdRequest?) {

        HandleUpdateEmailId(object : BaseNetworkDelegate<UpdateEmailIdResponse?> {

            override fun onSuccess(response: UpdateEmailIdResponse?) {
                val dataWrapper = ResponseDataWrapper<UpdateEmailIdResponse>()
                dataWrapper.status = 1
                dataWrapper.data = response
                liveData.postValue(dataWrapper)
            }

            override fun onError(error: BaseNetworkError?) {
                val dataWrapper = ResponseDataWrapper<UpdateEmailIdResponse>()
                dataWrapper.status = -2
                dataWrapper.errorString = error?.errorString
                dataWrapper.errorCode = error?.httpStatus.toString()
                liveData.postValue(dataWrapper)
            }
        }, emailIdRequest).startNwConnection()


    }


}
