/*
 * Starts the pre-paid purchase network request and returns a LiveData that later receives the
 * outcome wrapped in a DataWrapper. The handler gets an anonymous delegate, the settings and the
 * request, and its callbacks turn the response or error into a SUCCESS or FAILED wrapper that is
 * then posted.
 */
package com.dornerel.andztp.repository

import androidx.lifecycle.MutableLiveData

import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.andztp.model.PrePaidPurchaseRequest
import com.dornerel.andztp.model.PrePaidPurchaseResponse
import com.dornerel.andztp.network.BaseNetworkDelegate
import com.dornerel.andztp.network.HandleSVCPrepaidPurchase
import com.dornerel.andztp.util.ZTPSettings
import com.dornerel.core.component.data.DataWrapper

/**
 * initiate call to SVC pre-paid Purchase end point.
 */
internal class SVCPrePaidPurchaseRepository(private val settings: ZTPSettings) {
    fun fetchSVCPrePaidPurchase(request: PrePaidPurchaseRequest): MutableLiveData<DataWrapper<PrePaidPurchaseResponse>> {
        // A fresh LiveData is made on each call, so each caller observes only its own request's
        // result. It is returned empty and filled asynchronously.
        val data = MutableLiveData<DataWrapper<PrePaidPurchaseResponse>>()
        HandleSVCPrepaidPurchase(object : BaseNetworkDelegate<PrePaidPurchaseResponse?> {
            override fun onSuccess(response: PrePaidPurchaseResponse?) {
                val wrapper = DataWrapper<PrePaidPurchaseResponse>()
                wrapper.data = response
                wrapper.status = DataWrapper.STATUS.SUCCESS
                data.postValue(wrapper)
            }

            override fun onError(error: BaseNetworkError?) {
                val wrapper = DataWrapper<PrePaidPurchaseResponse>()
                // Concatenating with an empty string turns a null error or status into the text
                // "null" instead of throwing.
                wrapper.errorCode = "" + error?.httpStatus
                wrapper.message = error?.errorString
                wrapper.status = DataWrapper.STATUS.FAILED
                data.postValue(wrapper)
            }
        }, settings, request).startNwConnection(settings.isDeveloping)
        return data
    }
}
