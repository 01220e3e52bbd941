/*
 * Mutable holder for a progress section's drawable and its title, subtitle and description
 * strings.
 */
package com.dornerel.fulfillment.dugarrival.model

import android.graphics.drawable.Drawable

data class UMAProgressSectionModel(
    var progressBar: Drawable? = null,
    var progressDescription :String? = "",
    var progressTitle :String? = "",
    var progressSubTitle :String? = "",
)
