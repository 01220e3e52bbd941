package com.gg.uma.feature.dashboard.home.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * The zone-0 hero carousel: the hero banners of the home (or deals) screen shown in one pager.
 */
data class HeroCarouselUiModel(
    val dataList: MutableList<AEMZoneUiModel>? = null,
    override var uiType: Int = R.layout.viewholder_aem_zone_hero_carousel
) : BaseUiModel {

    private val size: Int get() = dataList?.size ?: 0

    fun showCarousel(): Boolean = size > 0

    /** Position dots are shown once there is more than one banner. */
    fun showIndicator(): Boolean = size > 1

    /** Past [MAX_DOT_INDICATORS] banners the compact collection indicator replaces the dots. */
    fun showCollectionIndicator(): Boolean = size > MAX_DOT_INDICATORS

    fun canAutoScroll(): Boolean = size > 1

    /** True when any banner is a sponsored (GAM) one. */
    fun hasDealsSponsoredBanners(): Boolean =
        dataList?.any { it.isGAMBanner || it.bannerType == SPONSORED_GAM } == true

    companion object {
        const val MAX_DOT_INDICATORS = 5
        const val SPONSORED_GAM = "sponsored-GAM"
    }
}
