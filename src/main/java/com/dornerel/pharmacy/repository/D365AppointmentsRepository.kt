/*
 * Holds shared constants for D365 appointment requests: a correlation-id key and length, a default
 * radius, a meters-to-miles factor, a date pattern and error codes.
 */
package com.dornerel.pharmacy.repository

const val CORRELATION_ID_KEY = "correlationId"

private const val CORRELATION_ID_VALUE_SZ = 16

const val D365_SERVICE_AVAILABILITY_RADIUS_DEFAULT = 15

private const val METERS_TO_MILES_MULTIPLIER = 0.000621371

private const val SLOTS_DATE_FORMAT = "yyyy-MM-dd"

/**
 * D365 error codes
 */
const val RX_INVALID_EMAIL_ERROR_CODE = "Rx-Invalid-Email"
const val RX_INVALID_PHONE_NUMBER_ERROR_CODE = "Rx-Invalid-PhoneNumber"
const val RX_APPOINTMENT_CONFLICT_ERROR_CODE = "Rx-Appointment-Conflict"
