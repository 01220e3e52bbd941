/*
 * Supplies the current time; DEFAULT returns a new Date from the system clock on each call.
 */
package com.dornerel.pharmacy.repository

import java.util.Date

internal interface ICurrentTimeProvider {
    fun now(): Date

    companion object {
        val DEFAULT = object: ICurrentTimeProvider {
            override fun now(): Date = Date()
        }
    }
}
