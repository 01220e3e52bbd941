/*
 * Holds a nullable message together with a nullable Long time_stamp value.
 */
package com.dornerel.andztp.model

data class Data(
    val message: String?,
    val time_stamp: Long?
)
