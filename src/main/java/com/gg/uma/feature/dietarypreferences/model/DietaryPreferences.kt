package com.gg.uma.feature.dietarypreferences.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** One dietary preference or restriction the user can opt in to. */
@Parcelize
data class DietaryPreferences(
    @SerializedName("preferenceDefId")
    val preferenceDefId: String? = null,
    @SerializedName("preferenceCode")
    val preferenceCode: String? = null,
    @SerializedName("sequenceNumber")
    val sequenceNumber: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("categoryCode")
    val categoryCode: String? = null,
    @SerializedName("subCategoryCode")
    val subCategoryCode: String? = null,
    @SerializedName("optChoices")
    val optChoices: List<DietOptChoices>? = null
) : Parcelable
