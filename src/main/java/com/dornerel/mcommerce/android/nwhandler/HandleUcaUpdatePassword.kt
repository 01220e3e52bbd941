/*
 * Sends a PUT request to "/pwd" that changes a password, with the email id, new password and old
 * password in a JSON body, and reads the reply as a ResetPasswordResponse. The init block turns
 * off authentication and the acknowledgement wait before any request is made. isPIRequestData
 * returning true marks the body as personal data for the base handler.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.authenticator.resetpassword.model.ResetPasswordResponse
import org.json.JSONException
import org.json.JSONObject

/**
 * The JSON keys for both password fields are top-level constants, so other code in the package can
 * use the same names.
 */
const val OLD_PW_QP = "oldPassword"
const val PW_QP = "password"
class HandleUcaUpdatePassword (delegate: NWHandlerBaseNetworkModule.Delegate<ResetPasswordResponse?>?, private val emailId:String, private val newPassword:String, private val oldPassword:String) : UCAHandlerBase<ResetPasswordResponse>(delegate){

    init {
        isAuthenticationEnabled = false
        isExpectingAck = false
    }

    override fun isPIRequestData(): Boolean {
        return true
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.PUT
    }

    @Throws(JSONException::class)
    override fun getRequestData(): String {
        val inPutJson = JSONObject()
        inPutJson.put("emailId", emailId);
        inPutJson.put(PW_QP, newPassword);
        inPutJson.put(OLD_PW_QP, oldPassword)

        return inPutJson.toString()
    }

    override fun getEndPoint(): String {
        return "/pwd"
    }

    override fun getResponseType(): Class<ResetPasswordResponse> {
        return ResetPasswordResponse::class.java
    }

    override fun getService(): Int{
        return 1
    }
}
