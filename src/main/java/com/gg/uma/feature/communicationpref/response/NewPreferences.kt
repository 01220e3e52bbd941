package com.gg.uma.feature.communicationpref.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One communication subscription (e.g. order updates, offers) with its channel choices; Serializable
 * because the profile and preference screens pass it to the opt-choice screen in a Bundle.
 */
data class NewPreferences(
    @SerializedName("preferenceDefId")
    var preferenceDefId: String? = null,
    @SerializedName("preferenceCode")
    val preferenceCode: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("category")
    val category: String? = null,
    @SerializedName("subCategory")
    val subCategory: String? = null,
    @SerializedName("displayName")
    val displayName: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("optChoices")
    val optChoices: ArrayList<OptChoices> = arrayListOf()
) : Serializable
