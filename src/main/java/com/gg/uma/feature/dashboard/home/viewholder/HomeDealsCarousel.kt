package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.dashboard.home.viewholder.compose.ComposeRowAdapter
import com.gg.uma.feature.dashboard.home.viewholder.compose.HomeImageTile
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.dornerel.coreui.customviews.carousel.CarouselView
import com.dornerel.coreui.customviews.carousel.adapters.CarouselAdapter
import com.dornerel.coreui.customviews.carousel.model.Carousel

/**
 * Shows [deals] as the deals carousel [id] of this carousel view: one tile per deal (image,
 * offer text, brand); a tile tap hands its deal to [onClick].
 *
 * With [updateInPlace] a carousel already shown under [id] keeps its list and only gets the new
 * deals (no flicker when the same row is bound again); otherwise, or when there is none yet, the
 * carousel is put in place with a new list.
 */
fun CarouselView.createOrUpdateHomeDealsCarousel(
    id: String,
    deals: List<DealUiModel>,
    onClick: OnClick<BaseUiModel>,
    updateInPlace: Boolean
) {
    val shown = list.firstOrNull { it.id == id }
    @Suppress("UNCHECKED_CAST")
    val shownAdapter = shown?.adapterSettings?.adapter as? ComposeRowAdapter<DealUiModel>
    if (updateInPlace && shown != null && shownAdapter != null) {
        if (shown.list != deals) {
            replaceCarousel(shown.copy(list = deals))
        }
        return
    }
    val adapter = ComposeRowAdapter<DealUiModel> { deal, _ ->
        HomeImageTile(
            imageUrl = deal.imageUrl,
            title = deal.dealDescription ?: deal.description,
            subTitle = deal.brand,
            onClick = { onClick.onClick(deal) }
        )
    }
    replaceCarousel(
        Carousel(
            id = id,
            list = deals,
            enableOnCarouselScrollListener = true,
            adapterSettings = Carousel.AdapterSettings(adapter) { a, items ->
                @Suppress("UNCHECKED_CAST")
                (a as ComposeRowAdapter<DealUiModel>).submit(items as List<DealUiModel>)
            }
        )
    )
}

/** The same as [CarouselView.createOrUpdateHomeDealsCarousel], with the carousel view passed first. */
@JvmName("createOrUpdateHomeDealsCarouselIn")
fun createOrUpdateHomeDealsCarousel(
    carouselView: CarouselView,
    id: String,
    deals: List<DealUiModel>,
    onClick: OnClick<BaseUiModel>,
    updateInPlace: Boolean
) = carouselView.createOrUpdateHomeDealsCarousel(id, deals, onClick, updateInPlace)

/**
 * Tells [listener] which items of this view's carousels scrolled into view: the position the
 * last report started at, the position now, the first shown position and the items shown.
 * Only carousels built with their scroll listener enabled report.
 */
fun CarouselView.setCarouselScrollListener(
    listener: (oldKeyPosition: Int, currentKeyPosition: Int, startPosition: Int, displayedList: List<Any>) -> Unit
) {
    onCarouselScrollListener = object : CarouselAdapter.OnCarouselScrollListener {
        private var lastPosition = 0
        override fun onCarouselScrolled(dx: Int, dy: Int, position: Int, visibleItems: List<Any>) {
            listener(lastPosition, position, position, visibleItems)
            lastPosition = position
        }
    }
}
