package com.gg.uma.util

import com.dornerel.coreui.customviews.carousel.model.Carousel

/** Builds the carousel rows that screens put in a CarouselView. */
object CarouselViewUtils {

    /**
     * A carousel row [id] of [list], drawn by [adapterSettings]; [viewAllAction] runs on its
     * "view all" (shown when [viewAllVisible], or [viewPDPAllVisible] for the product page style).
     */
    @JvmStatic
    fun getCarousel(
        id: String,
        title: String,
        list: List<Any>,
        viewAllVisible: Boolean,
        viewPDPAllVisible: Boolean,
        adapterSettings: Carousel.AdapterSettings,
        viewAllAction: () -> Unit
    ): Carousel = Carousel(
        id = id,
        title = title,
        viewAllVisible = viewAllVisible,
        viewPDPAllVisible = viewPDPAllVisible,
        viewAllAction = viewAllAction,
        list = list,
        adapterSettings = adapterSettings
    )
}
