/*
 * Holds a product substitution request: bpn, storeId, hhid and channel are required,
 * availabilityCheck defaults to the string "true", and placement defaults to the cart value.
 */
package com.gg.uma.feature.cartv2.model

import com.gg.uma.feature.personalization.commons.p13nconstants.PersonalizationPlacement

data class ProductSubstitutionRequest(
    val bpn: String,
    val storeId: String,
    val hhid: String,
    val channel: String,
    val substituteBpn: String = "",
    val availabilityCheck: String = "true",
    var placement: String = PersonalizationPlacement.CART.value,
    var bruId: String = "",
    var pageUrl: String = "",
    var banner: String = ""
)
