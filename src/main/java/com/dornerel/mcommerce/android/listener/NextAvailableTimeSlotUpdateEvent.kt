/*
 * Empty event class with no fields, so an instance carries only its type.
 */
package com.dornerel.mcommerce.android.listener

class NextAvailableTimeSlotUpdateEvent
