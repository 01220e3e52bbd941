package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** Home screen settings of the app configuration: its greetings and the dwell banners. */
data class HomePage(
    @SerializedName("greetingMessage") val greetingMessage: List<GreetingMessage>? = null,
    @SerializedName("dwellBanner") val dwellBanner: Any? = null
)
