/*
 * Pairs a division's number and name, both non-null strings.
 */
package com.gg.uma.feature.storedetails.model

data class Division(val number: String,
                    val name: String
)
