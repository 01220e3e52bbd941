package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.model.BaseNetworkError
import org.json.JSONObject

/**
 * A failed call as the shopping handlers report it to their delegates: the error code, the error
 * text (for an HTTP error, the response body), the HTTP status and the label of the handler that
 * failed.
 */
class NetworkError : BaseNetworkError {

    /** Label of the handler that reported the error (its error label name). */
    var errorLabel: String? = null

    constructor() : super()

    constructor(errorCode: String?, errorString: String?, httpStatus: Int, errorLabel: String?) :
        super(errorString, httpStatus) {
        this.errorCode = errorCode
        this.errorLabel = errorLabel
        tag = errorLabel
    }

    constructor(errorCode: String?, errorString: String?, errorLabel: String?) :
        this(errorCode, errorString, UNKNOWN_ERROR_CODE, errorLabel)

    /** A call that failed with an exception before any answer arrived. */
    constructor(e: Throwable, errorLabel: String?) :
        this(null, e.message ?: UNKNOWN_ERROR, UNKNOWN_ERROR_CODE, errorLabel) {
        cause = e
    }

    /**
     * The message the server put in its error body ("message", "errorMessage", or the first
     * entry of "errors"), else the error text itself.
     */
    val serverErrorMessage: String?
        get() {
            val body = errorString ?: return null
            return try {
                val json = JSONObject(body)
                when {
                    json.has("message") -> json.optString("message")
                    json.has("errorMessage") -> json.optString("errorMessage")
                    json.optJSONArray("errors")?.optJSONObject(0) != null ->
                        json.getJSONArray("errors").getJSONObject(0).optString("message", body)
                    else -> body
                }
            } catch (e: Exception) {
                body
            }
        }

    /**
     * One log line for this error: where it happened ([methodName] of the handler), its code,
     * status and text, and the raw [response] (as JSON) that led to it.
     */
    fun logErrorResponse(response: String?, methodName: String): String =
        "$errorLabel.$methodName failed: code=$errorCode status=$httpStatus error=$errorString response=$response"
}
