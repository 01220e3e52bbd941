package com.dornerel.core.component.data

/**
 * Result of a data request: its [status], the [data] on success and, on failure, the [message],
 * [errorCode], HTTP status code and any error object the source supplied.
 *
 * T is covariant, so a `DataWrapper<Foo>` can be handed to code that reads `DataWrapper<Foo?>`.
 */
class DataWrapper<out T> @JvmOverloads constructor(
    var data: @UnsafeVariance T? = null,
    var status: STATUS? = null,
    var message: String? = null,
    var errorCode: String? = null,
    var customErrorObject: Any? = null,
    var httpStatusCode: String? = null,
) {

    enum class STATUS {
        SUCCESS,
        FAILED
    }

    /** Identifier of the request this result answers, e.g. a correlation id. */
    var id: String? = null

    /**
     * Event-style success or failure: [dataStatus] maps to [STATUS], [code] becomes the error
     * code and [id] identifies the request.
     */
    constructor(data: T?, dataStatus: DataStatus, code: Int, id: String?) :
        this(data, dataStatus.toStatus(), null, code.toString()) {
        this.id = id
    }

    /**
     * Event-style result without data, typically a failure carrying the source's [error] object.
     */
    constructor(dataStatus: DataStatus, code: Int, id: String?, error: Any?) :
        this(null, dataStatus.toStatus(), null, code.toString(), error) {
        this.id = id
    }

    override fun toString(): String =
        "DataWrapper(status=$status, errorCode=$errorCode, message=$message, data=$data)"

    private companion object {
        fun DataStatus.toStatus(): STATUS =
            if (this == DataStatus.SUCCESS) STATUS.SUCCESS else STATUS.FAILED
    }
}
