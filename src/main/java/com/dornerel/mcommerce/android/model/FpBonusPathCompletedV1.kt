package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** The FreshPass bonus-path section of the AEM loyalty hub (JSON key "fpBonusPath"). */
data class FpBonusPathCompletedV1(
    @SerializedName("fpBonusPathCompleted") val fpBonusPathCompleted: FpBonusPathCompleted? = null
)
