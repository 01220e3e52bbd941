/*
 * Weekly hours as one nullable Day per weekday, starting on sunday.
 */
package com.gg.uma.api.model.sloc

data class Hours(
    val sunday : Day?,
    val monday : Day?,
    val tuesday : Day?,
    val wednesday : Day?,
    val thursday : Day?,
    val friday : Day?,
    val saturday : Day?
)
