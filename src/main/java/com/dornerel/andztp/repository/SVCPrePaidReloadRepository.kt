/*
 * Sends a pre-paid reload request and exposes its single result through a LiveData that is
 * returned at once. The network handler calls back with either success or error. Each path builds
 * a DataWrapper and posts it, so observers see SUCCESS with the response or FAILED with a code and
 * message.
 */
package com.dornerel.andztp.repository

import androidx.lifecycle.MutableLiveData

import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.andztp.model.PrePaidReloadRequest
import com.dornerel.andztp.model.PrePaidReloadResponse
import com.dornerel.andztp.network.BaseNetworkDelegate
import com.dornerel.andztp.network.HandleSVCPrePaidReload
import com.dornerel.andztp.util.ZTPSettings
import com.dornerel.core.component.data.DataWrapper

/**
 * initiate call to SVC pre-paid Reload end point.
 */
internal class SVCPrePaidReloadRepository(private val settings: ZTPSettings) {
    fun fetchSVCPrePaidReload(request: PrePaidReloadRequest): MutableLiveData<DataWrapper<PrePaidReloadResponse>> {
        val data = MutableLiveData<DataWrapper<PrePaidReloadResponse>>()
        HandleSVCPrePaidReload(object :BaseNetworkDelegate<PrePaidReloadResponse?>{
            override fun onSuccess(response: PrePaidReloadResponse?) {
                val wrapper = DataWrapper<PrePaidReloadResponse>()
                wrapper.data = response
                wrapper.status = DataWrapper.STATUS.SUCCESS
                // postValue can be called from any thread and delivers to observers on the main
                // thread. If several values are posted before delivery, only the last is seen.
                data.postValue(wrapper)
            }

            override fun onError(error: BaseNetworkError?) {
                val wrapper = DataWrapper<PrePaidReloadResponse>()
                wrapper.errorCode = "" + error?.httpStatus
                wrapper.message = error?.errorString
                wrapper.status = DataWrapper.STATUS.FAILED
                data.postValue(wrapper)
            }
        }, settings, request).startNwConnection(settings.isDeveloping)
        return data
    }
}
