package com.dornerel.core.component.data

/**
 * Outcome of an event-style result, as passed to the [DataWrapper] constructors that take one.
 */
enum class DataStatus {
    SUCCESS,
    ERROR
}
