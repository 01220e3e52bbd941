/*
 * Runs the profile call for the given request and posts its outcome as a DataWrapper on a new
 * LiveData. On success, the profile's email, phone and payment phone are stored in
 * ZTPAuthPreferences before posting. On error, the HTTP status and message are wrapped as FAILED.
 */
package com.dornerel.andztp.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.andztp.model.GetZTPProfileResponse
import com.dornerel.andztp.model.ZTPProfileRequest
import com.dornerel.andztp.network.BaseNetworkDelegate
import com.dornerel.andztp.network.HandleGetZTPProfile
import com.dornerel.andztp.preference.ZTPAuthPreferences
import com.dornerel.andztp.util.ZTPSettings
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.data.DataWrapper.STATUS.FAILED
import com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS

/**
 * Loads the user's ZTP profile. Its email and phones (where the one-time code can go) are kept in
 * ZTPAuthPreferences before the answer is posted.
 */
class GetZTPProfileRepository(private val settings: ZTPSettings) {

    /**
     * Each call returns its own LiveData, which gets exactly one value when the network answer
     * arrives.
     */
    fun fetchZTPProfile(request: ZTPProfileRequest, context: Context): MutableLiveData<DataWrapper<GetZTPProfileResponse>> {
        val profileResponse = MutableLiveData<DataWrapper<GetZTPProfileResponse>>()

        HandleGetZTPProfile(object : BaseNetworkDelegate<GetZTPProfileResponse> {
            override fun onSuccess(response: GetZTPProfileResponse?) {
                // If the answer or its data is null, the stored contact details are left as they
                // were.
                response?.data?.let {
                    val preferences = ZTPAuthPreferences(context)
                    // A null field clears its key, because putString with null removes the entry,
                    // so the getter returns null afterwards.
                    preferences.setEmail(it.email)
                    preferences.setPhone(it.phone)
                    preferences.setUPayPhone(it.uPayPhone)
                }
                val wrapper = DataWrapper<GetZTPProfileResponse>()
                wrapper.data = response
                // SUCCESS is set whenever the call itself succeeds; ack and errors are not checked
                // here, so the observer must read them from data.
                wrapper.status = SUCCESS
                profileResponse.postValue(wrapper)
            }

            override fun onError(error: BaseNetworkError?) {
                val wrapper = DataWrapper<GetZTPProfileResponse>()
                // A null error yields the text "null" here and a null message.
                wrapper.errorCode = "" + error?.httpStatus
                wrapper.message = error?.errorString
                wrapper.status = FAILED
                profileResponse.postValue(wrapper)
            }
        }, settings, request).startNwConnection(settings.isDeveloping)

        return profileResponse
    }
}
