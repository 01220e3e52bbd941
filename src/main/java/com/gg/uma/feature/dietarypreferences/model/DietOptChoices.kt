package com.gg.uma.feature.dietarypreferences.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The user's choice for one dietary preference ("OPT_IN"/"OPT_OUT") and the one before it. */
@Parcelize
data class DietOptChoices(
    @SerializedName("choice")
    val choice: String? = null,
    @SerializedName("lastChoice")
    val lastChoice: String? = null
) : Parcelable
