/*
 * Holds one vaccine info entry and implements Serializable so Java serialization can write it.
 */
package com.dornerel.pharmacy.model

import java.io.Serializable

data class VaccineInfoItemList(
    val title: String,
    val description: List<String>? = null,
    val ctatext: String,
    val imgurl: String,
    val cdcurl: String,
    val scientificname: String? = ""
) : Serializable
