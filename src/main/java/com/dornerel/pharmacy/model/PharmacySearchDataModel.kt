package com.dornerel.pharmacy.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * A search started on the pharmacy pages that the grocery app runs: its query, nutrition term and
 * the department ids it is limited to.
 */
data class PharmacySearchDataModel(
    @SerializedName("searchQuery")
    val searchQuery: String? = null,
    @SerializedName("nutrition")
    val nutrition: String? = null,
    @SerializedName("itemDepartmentIds")
    val itemDepartmentIds: String? = null
) {
    /** This search as JSON, to pass in a deep link parameter. */
    fun toJsonString(): String = Gson().toJson(this)
}
