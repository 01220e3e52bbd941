/*
 * Contact details and opening hours for a station tied to a store; any field may be null.
 */
package com.dornerel.client.android.model.sloc

data class AssociatedStation(
        val domainName: String?,
        val fax: String?,
        val hours: Hours?,
        val localPage: String?,
        val phone: String?
)
