package com.gg.uma.feature.zones.viewholder

/**
 * StateEnum to be used for binding the banner's contents for
 * different dietary preference states of aem_zone.
 */
enum class DietaryPreferenceState {
    /**
     * Each constant gets its banner text in AemDietaryMediumBannerViewHolder.
     */
    STATE_NO_ITEMS,
    STATE_FEWER_ITEMS,
    STATE_REFRESH_ITEMS
}
