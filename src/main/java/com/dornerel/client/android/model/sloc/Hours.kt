/*
 * Opening hours for each weekday from Sunday to Saturday, each one a nullable Day.
 */
package com.dornerel.client.android.model.sloc

data class Hours(
        val sunday: Day?,
        val monday: Day?,
        val tuesday: Day?,
        val wednesday: Day?,
        val thursday: Day?,
        val friday: Day?,
        val saturday: Day?
)
