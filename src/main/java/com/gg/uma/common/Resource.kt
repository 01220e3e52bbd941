package com.gg.uma.common

/**
 * The result of a use case for the screens: its [status], the [data] it produced and, on failure,
 * the [message], the source's [errorCode] (a number or a code string, as the source gave it) and
 * the [throwable] behind it.
 */
data class Resource<out T>(
    val status: Status,
    val data: T?,
    val message: String?,
    val errorCode: Any? = null,
    val throwable: Throwable? = null
) {
    /** The [errorCode] as text, e.g. "EMJOC2055E"; null without one. */
    val errorCodeString: String?
        get() = errorCode?.toString()

    companion object {
        @JvmStatic
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        @JvmStatic
        fun <T> error(message: String?, errorCode: Any?, data: T?, throwable: Throwable?): Resource<T> =
            Resource(Status.ERROR, data, message, errorCode, throwable)

        @JvmStatic
        fun <T> loading(data: T?): Resource<T> = Resource(Status.LOADING, data, null)

        /** [success], in the form some repositories call it. */
        fun <T> Success(data: T?): Resource<T> = success(data)

        /** A failure from a handler's network [error]: its server message, error code and cause. */
        @JvmStatic
        fun <T> error(error: com.dornerel.android.network.model.BaseNetworkError): Resource<T> =
            error(
                (error as? com.dornerel.mcommerce.android.nwhandler.NetworkError)?.serverErrorMessage ?: error.errorString,
                error.errorCode ?: error.httpStatus,
                null,
                error.cause
            )

        /** A failure with only its [message], in the form some repositories call it. */
        fun <T> Error(message: String?): Resource<T> = error(message, null, null, null)
    }
}
