/*
 * Contact details, domain, local page and weekly Hours of a station; every field is nullable.
 */
package com.gg.uma.api.model.sloc

data class AssociatedStation(
    val domainName: String?,
    val fax: String?,
    val hours: Hours?,
    val localPage: String?,
    val phone: String?
)
