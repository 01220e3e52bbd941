package com.gg.uma.feature.dietarypreferences.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The user's dietary preferences; sent back as it is to save them. */
@Parcelize
data class DietaryPreferencesResponse(
    @SerializedName("dietaryPreferences")
    val dietaryPreferences: List<DietaryPreferences>? = null
) : Parcelable
