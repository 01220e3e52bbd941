package com.dornerel.ui.map.abwayfinder.utils

/** The outcome of a wayfinding call: Success with its value, or Failure with the error. */
sealed class AppResult<out T, out E> {
    data class Success<out T, out E>(val value: T) : AppResult<T, E>()
    data class Failure<out T, out E>(val value: E) : AppResult<T, E>()

    fun isSuccess(): Boolean = this is Success
}
