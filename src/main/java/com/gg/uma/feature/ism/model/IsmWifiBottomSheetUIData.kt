package com.gg.uma.feature.ism.model

/**
 * What the in-store Wi-Fi sheet shows: its title and message, the store's network name (SSID) and
 * the text of its button. A null field is not shown.
 */
data class IsmWifiBottomSheetUIData(
    val title: String? = null,
    val description: String? = null,
    val wifiName: String? = null,
    val buttonText: String? = null
)
