package com.dornerel.coreui.customviews.carousel

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.R
import com.dornerel.coreui.customviews.carousel.adapters.CarouselAdapter
import com.dornerel.coreui.customviews.carousel.model.Carousel

/**
 * A vertical list of carousels (CarouselAdapter rows), each known by its id. A screen adds
 * placeholders first and replaces each one with its loaded carousel when the content arrives;
 * replacing an id that is not shown adds the carousel at the end. The carousels' scrolling is
 * reported to onCarouselScrollListener.
 */
class CarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /** Told when the items of a carousel scroll into view. */
    var onCarouselScrollListener: CarouselAdapter.OnCarouselScrollListener? = null

    private val carouselAdapter = CarouselAdapter(
        PLACEHOLDER_LIST_SIZE,
        ContextCompat.getColor(context, R.color.coreui_charcoal),
        ContextCompat.getColor(context, R.color.coreui_main_link),
        object : CarouselAdapter.OnCarouselScrollListener {
            override fun onCarouselScrolled(dx: Int, dy: Int, position: Int, visibleItems: List<Any>) {
                onCarouselScrollListener?.onCarouselScrolled(dx, dy, position, visibleItems)
            }
        }
    )

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        isNestedScrollingEnabled = false
        adapter = carouselAdapter
    }

    /** The carousels shown, top to bottom. */
    val list: List<Carousel>
        get() = carouselAdapter.carousels

    fun addCarousel(carousel: Carousel) {
        carouselAdapter.setList(list + carousel)
    }

    /** Puts carousel in the place of the one with its id, or at the end when there is none. */
    fun replaceCarousel(carousel: Carousel) {
        val index = list.indexOfFirst { it.id == carousel.id }
        if (index < 0) {
            addCarousel(carousel)
        } else {
            carouselAdapter.setList(list.toMutableList().also { it[index] = carousel })
        }
    }

    fun getCarouselById(id: String) = list.firstOrNull { it.id == id }

    fun removeCarouselById(id: String) {
        if (list.any { it.id == id }) {
            carouselAdapter.setList(list.filterNot { it.id == id })
        }
    }

    fun clear() {
        carouselAdapter.setList(emptyList())
    }

    /** Redraws every carousel, e.g. after the items' cart state changed. */
    fun refreshCarousels() {
        list.forEach { carousel ->
            carousel.adapterSettings?.let {
                it.listRefresher?.invoke(it.adapter)
                    ?: it.adapter.notifyDataSetChanged()
            }
        }
        carouselAdapter.notifyDataSetChanged()
    }

    companion object {
        /** Placeholder items shown in a loading carousel. */
        private const val PLACEHOLDER_LIST_SIZE = 3
    }
}
