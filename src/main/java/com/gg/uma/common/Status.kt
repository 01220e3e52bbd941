package com.gg.uma.common

/** State of a [Resource]: data arrived, the call failed, or it is still running. */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
