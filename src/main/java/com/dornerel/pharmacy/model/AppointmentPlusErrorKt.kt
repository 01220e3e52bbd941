/*
 * Top-level result string constants; the annotation fixes the JVM class name Java callers use.
 */
@file:JvmName("AppointmentPlusErrorKt")

package com.dornerel.pharmacy.model

const val APT_PLUS_RESULT_ERROR = "fail"
const val APT_PLUS_RESULT_SUCCESS = "success"
