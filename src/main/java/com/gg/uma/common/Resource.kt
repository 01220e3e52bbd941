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
    companion object {
        @JvmStatic
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        @JvmStatic
        fun <T> error(message: String?, errorCode: Any?, data: T?, throwable: Throwable?): Resource<T> =
            Resource(Status.ERROR, data, message, errorCode, throwable)

        @JvmStatic
        fun <T> loading(data: T?): Resource<T> = Resource(Status.LOADING, data, null)
    }
}
