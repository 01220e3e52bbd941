/*
 * Gson-serializable item carrying one id, written under the JSON key id.
 */
package com.obdaria.listservices.model.delete

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DeleteItemRequest(
        @SerializedName("id") val id: String? = null
) : Serializable
