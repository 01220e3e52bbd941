package com.gg.uma.feature.wayfinder.model

/**
 * The texts of the store map's calibration card, delivered by the AEM support configuration
 * (AEMSupportPreferences.storeMapCalibrationData) and handed to the card's binding.
 */
data class StoreMapCalibrationData(
    val title: String? = null,
    val description: String? = null
)
