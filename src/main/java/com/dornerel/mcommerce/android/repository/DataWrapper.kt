package com.dornerel.mcommerce.android.repository

/**
 * Outcome of a repository call as the shopping screens observe it: the [status], the [data] on
 * success and, on failure, the [message], [errorCode] and any error object the source supplied.
 * Fields a caller does not pass stay null.
 */
class DataWrapper<T> @JvmOverloads constructor(
    val data: T? = null,
    var status: STATUS? = null,
    var message: String? = null,
    var errorCode: String? = null,
    var customErrorObject: Any? = null,
    /** True while the call is still running (a placeholder posted before the outcome). */
    var loading: Boolean = false,
) {

    enum class STATUS {
        SUCCESS,
        FAILED
    }

    /** Identifier of the request this outcome answers, where the caller keeps one. */
    var id: String? = null

    /** Extra outcome data of a paged list call (e.g. the total count), read by the list screens. */
    var customObject: Any? = null

    /** Whether the call succeeded (status SUCCESS). */
    @get:JvmName("isSuccessValue")
    val isSuccess: Boolean
        get() = status == STATUS.SUCCESS

    fun isSuccess(): Boolean = isSuccess

    override fun toString(): String =
        "DataWrapper(status=$status, errorCode=$errorCode, message=$message, data=$data)"
}
