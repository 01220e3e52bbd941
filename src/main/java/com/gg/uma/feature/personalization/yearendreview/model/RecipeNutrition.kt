package com.gg.uma.feature.personalization.yearendreview.model

import com.google.gson.annotations.SerializedName

/** A recipe variant's nutrition facts; [energy] is the calories of one serving (0 when not given). */
data class RecipeNutrition(
    @SerializedName("energy")
    var energy: Double = 0.0
)
