/*
 * Profile changes to send; defaultCard is mutable and starts as an empty string, not null.
 */
package com.dornerel.andztp.model

data class Updates(
    var defaultCard: String? = ""
)
