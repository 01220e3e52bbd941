package com.gg.uma.api.model.aem_parity

import com.google.gson.annotations.SerializedName

/** The halo navigation zone of AEM (also shipped as the asset aem_halonav_guest_list.json). */
data class HaloNavAEMZoneResponse(
    @SerializedName("items") val items: List<HaloNavItem?>? = null,
) {
    /** One item of the zone; the one typed "halo_nav" holds the navigation options. */
    data class HaloNavItem(
        @SerializedName("type") val type: String? = null,
        @SerializedName("navOptions") val navOptions: List<NavOptions>? = null,
    )
}
