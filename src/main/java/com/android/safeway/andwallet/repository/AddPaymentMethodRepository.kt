package com.android.safeway.andwallet.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.core.component.data.DataWrapper
import com.google.gson.Gson

/**
 * Adds a payment method (a card, or a gift card that loads the banner cash account) to the
 * customer's wallet: POST <baseUrl>/paymentmethods with the card's fields, its number and CVV (or
 * PIN) protected. The LiveData receives one DataWrapper, SUCCESS with the service's answer or
 * FAILED with the error's text and HTTP status.
 */
class AddPaymentMethodRepository(private val settings: WalletSettings) {

    fun addPaymentMethod(paymentMethod: Map<String, String>): LiveData<DataWrapper<String>> {
        val result = MutableLiveData<DataWrapper<String>>()
        HandleAddPaymentMethod(settings, paymentMethod) { result.postValue(it) }.startNwConnection()
        return result
    }

    private class HandleAddPaymentMethod(
        private val settings: WalletSettings,
        private val paymentMethod: Map<String, String>,
        private val onDone: (DataWrapper<String>) -> Unit
    ) : NWHandler<String>() {

        override fun getResponseType(): Class<String> = String::class.java

        override fun getUrl(): String = settings.baseUrl.trimEnd('/') + "/paymentmethods"

        override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

        override fun getHeaders(): List<Pair<String, String>> = listOf("Content-Type" to "application/json")

        override fun getRequestData(): String = Gson().toJson(paymentMethod + ("guid" to settings.guid))

        override fun returnResult(res: BaseNetworkResult<String>) {
            onDone(DataWrapper(res.outputContent, DataWrapper.STATUS.SUCCESS))
        }

        override fun returnError(error: BaseNetworkError) {
            onDone(DataWrapper(status = DataWrapper.STATUS.FAILED, message = error.errorString, errorCode = error.httpStatus.toString()))
        }
    }
}
