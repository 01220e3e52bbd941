/*
 * Wraps four card-related network calls so that each one hands back a fresh MutableLiveData, which
 * later receives a single DataWrapper. Every method builds a handler around an anonymous
 * BaseNetworkDelegate, starts it with settings.isDeveloping, and returns the LiveData right away.
 * The delegate's onSuccess posts the response marked SUCCESS, and onError posts the HTTP status
 * text and error string marked FAILED. The repository holds no state except settings, so calls are
 * independent and repeating one starts a new request with its own LiveData.
 */
package com.dornerel.andztp.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.andwallet.nw.HandleGetNonce
import com.dornerel.andwallet.nw.NonceResponse
import com.dornerel.andztp.model.creditcard.DeleteAccountResponse
import com.dornerel.andztp.model.creditcard.FDTokenAndKeyResponse
import com.dornerel.andztp.model.creditcard.GetNonceRequest
import com.dornerel.andztp.model.creditcard.NonceEnrollmentRequest
import com.dornerel.andztp.model.creditcard.NonceEnrollmentResponse
import com.dornerel.andztp.network.BaseNetworkDelegate
import com.dornerel.andztp.network.creditcard.HandleDeleteAccount
import com.dornerel.andztp.network.creditcard.HandleFDGetKeyAndToken
import com.dornerel.andztp.network.creditcard.HandleNonceEnrollment
import com.dornerel.andztp.util.ZTPSettings
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.data.DataWrapper.STATUS.FAILED
import com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS

class CardRepository(private val settings: ZTPSettings) {
    fun fetchFDTokenAndKey(): MutableLiveData<DataWrapper<FDTokenAndKeyResponse>> {
        // A new LiveData on each call, so observers of an earlier call never receive this call's
        // result.
        val fdTokenAndKeyResponse = MutableLiveData<DataWrapper<FDTokenAndKeyResponse>>()

        HandleFDGetKeyAndToken(object : BaseNetworkDelegate<FDTokenAndKeyResponse> {
            override fun onSuccess(response: FDTokenAndKeyResponse?) {
                val fetchFDTokenAndKeyResponse = DataWrapper<FDTokenAndKeyResponse>()
                fetchFDTokenAndKeyResponse.data = response
                fetchFDTokenAndKeyResponse.status = SUCCESS
                // postValue hands the wrapper over to the main thread, so this callback may run on
                // any thread. If several posts arrive before that hand-off runs, observers get
                // only the last one.
                fdTokenAndKeyResponse.postValue(fetchFDTokenAndKeyResponse)
            }

            override fun onError(error: BaseNetworkError?) {
                val fetchFDTokenAndKeyResponse = DataWrapper<FDTokenAndKeyResponse>()
                // String concatenation turns the status into text: 404 becomes "404", and a null
                // error or status gives the text "null". On failure, data stays unset.
                fetchFDTokenAndKeyResponse.errorCode = "" + error?.httpStatus
                fetchFDTokenAndKeyResponse.message = error?.errorString
                fetchFDTokenAndKeyResponse.status = FAILED
                fdTokenAndKeyResponse.postValue(fetchFDTokenAndKeyResponse)
            }

        }, settings).startNwConnection(settings.isDeveloping)


        // Observers see a value only after postValue's main-thread dispatch, even if the callback
        // already ran inside startNwConnection.
        return fdTokenAndKeyResponse
    }

    /**
     * This handler takes settings first, then the request and tokenId. The other repositories pass
     * the request before settings, so argument order depends on the handler.
     */
    fun fetchNonce(getNonceRequest: GetNonceRequest, tokenId: String)
            : MutableLiveData<DataWrapper<NonceResponse>> {
        val nonceResponse = MutableLiveData<DataWrapper<NonceResponse>>()

        HandleGetNonce(object : BaseNetworkDelegate<NonceResponse> {

            override fun onSuccess(response: NonceResponse?) {
                val fetchNonceResponse = DataWrapper<NonceResponse>()
                fetchNonceResponse.data = response
                fetchNonceResponse.status = SUCCESS
                nonceResponse.postValue(fetchNonceResponse)
            }

            override fun onError(error: BaseNetworkError?) {
                val fetchNonceResponse = DataWrapper<NonceResponse>()
                fetchNonceResponse.errorCode = "" + error?.httpStatus
                fetchNonceResponse.message = error?.errorString
                fetchNonceResponse.status = FAILED
                nonceResponse.postValue(fetchNonceResponse)
            }

        }, settings, getNonceRequest, tokenId).startNwConnection(settings.isDeveloping)

        return nonceResponse
    }

    /**
     * Follows the same pattern; the enrollment request goes after settings.
     */
    fun enrollNonce(enrollNonceRequest: NonceEnrollmentRequest)
            : MutableLiveData<DataWrapper<NonceEnrollmentResponse>> {
        val nonceEnrollmentResponseData = MutableLiveData<DataWrapper<NonceEnrollmentResponse>>()

        HandleNonceEnrollment(object : BaseNetworkDelegate<NonceEnrollmentResponse> {

            override fun onSuccess(response: NonceEnrollmentResponse?) {
                val nonceEnrollmentResponse = DataWrapper<NonceEnrollmentResponse>()
                nonceEnrollmentResponse.data = response
                nonceEnrollmentResponse.status = SUCCESS
                nonceEnrollmentResponseData.postValue(nonceEnrollmentResponse)
            }

            override fun onError(error: BaseNetworkError?) {
                val nonceEnrollmentResponse = DataWrapper<NonceEnrollmentResponse>()
                nonceEnrollmentResponse.errorCode = "" + error?.httpStatus
                nonceEnrollmentResponse.message = error?.errorString
                nonceEnrollmentResponse.status = FAILED
                nonceEnrollmentResponseData.postValue(nonceEnrollmentResponse)
            }

        }, settings, enrollNonceRequest).startNwConnection(settings.isDeveloping)

        return nonceEnrollmentResponseData
    }

    /**
     * Only the account id is passed to the handler.
     */
    fun deleteAccount(accountId : String) : MutableLiveData<DataWrapper<DeleteAccountResponse>> {
        val deleteAccountResponse = MutableLiveData<DataWrapper<DeleteAccountResponse>>()

        HandleDeleteAccount(object : BaseNetworkDelegate<DeleteAccountResponse>{

            // A null response still posts SUCCESS with null data, so consumers should test status
            // rather than data.
            override fun onSuccess(response: DeleteAccountResponse?) {
                val fetchDeleteAccountResponse = DataWrapper<DeleteAccountResponse>()
                fetchDeleteAccountResponse.data = response
                fetchDeleteAccountResponse.status = SUCCESS
                deleteAccountResponse.postValue(fetchDeleteAccountResponse)
            }

            override fun onError(error: BaseNetworkError?) {
                val fetchDeleteAccountResponse = DataWrapper<DeleteAccountResponse>()
                fetchDeleteAccountResponse.errorCode = "" + error?.httpStatus
                fetchDeleteAccountResponse.message = error?.errorString
                fetchDeleteAccountResponse.status = FAILED
                deleteAccountResponse.postValue(fetchDeleteAccountResponse)
            }

        }, settings, accountId).startNwConnection(settings.isDeveloping)

        return deleteAccountResponse
    }

}
