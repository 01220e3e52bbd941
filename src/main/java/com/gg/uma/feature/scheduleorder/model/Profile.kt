package com.gg.uma.feature.scheduleorder.model

import com.dornerel.mcommerce.android.model.account.Phone
import com.google.gson.annotations.SerializedName

/** Contact details of a replenishment (schedule and save) order. */
data class Profile(
    @SerializedName("name")
    var name: Name? = null,
    @SerializedName("email")
    var email: Email? = null,
    @SerializedName("phone")
    var phone: Phone? = null,
    @SerializedName("textMe")
    var textMe: TextMe? = null
)
