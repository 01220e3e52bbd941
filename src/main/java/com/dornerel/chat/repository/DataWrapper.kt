/*
 * Holds a result of type T with a SUCCESS or FAILED status, plus an optional message, error code,
 * error object and id. Each longer constructor fills one more of these fields in order, and leaves
 * the rest null.
 */
package com.dornerel.chat.repository

class DataWrapper<T> {
    enum class STATUS {
        SUCCESS, FAILED
    }

    var data: T? = null
    var status: STATUS? = null
    var message: String? = null
    var errorCode: String? = null
    var customErrorObject: Any? = null
    var id: String? = null

    /**
     * Leaves every field null, including status.
     */
    constructor()
    constructor(data: T?, status: STATUS) {
        this.data = data
        this.status = status
    }

    constructor(data: T?, status: STATUS, message: String) {
        this.data = data
        this.status = status
        this.message = message
    }

    constructor(data: T?, status: STATUS, message: String, errorCode: String) {
        this.data = data
        this.status = status
        this.message = message
        this.errorCode = errorCode
    }

    constructor(data: T?, status: STATUS, message: String, errorCode: String, customErrorObject: Any) {
        this.data = data
        this.status = status
        this.message = message
        this.errorCode = errorCode
        this.customErrorObject = customErrorObject
    }

    /**
     * Delegates to the five-argument constructor and then sets id, so this is the only constructor
     * that sets all six fields.
     */
    constructor(data: T?, status: STATUS, message: String, errorCode: String, customErrorObject: Any, id: String): this(data, status, message, errorCode, customErrorObject) {
        this.id = id
    }
}
