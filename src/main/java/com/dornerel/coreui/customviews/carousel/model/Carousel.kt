package com.dornerel.coreui.customviews.carousel.model

import android.view.View
import androidx.annotation.AnimatorRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * One row of a carousel list (CarouselAdapter): a titled, horizontally scrolling list of items,
 * a loading placeholder while status is LOADING, or a custom view when customViewSettings is set.
 * Padding and spacing values are dimension resources, backgroundColor a colour resource.
 */
data class Carousel(
    val id: String,
    val title: String = "",
    val viewAllVisible: Boolean = false,
    val viewPDPAllVisible: Boolean = false,
    val viewAllAction: (() -> Unit)? = null,
    val list: List<Any>? = null,
    /** Title size in sp; null keeps the layout's size. */
    val carouselTitleTextSize: Int? = null,
    /** Set to report the items scrolled into view to the adapter's scroll listener. */
    val enableOnCarouselScrollListener: Boolean? = null,
    @DimenRes val listPadding: Int? = null,
    @DimenRes val listItemSpacing: Int? = null,
    @DimenRes val listLeftPadding: Int? = null,
    @DimenRes val listTopPadding: Int? = null,
    @DimenRes val listRightPadding: Int? = null,
    @DimenRes val listBottomPadding: Int? = null,
    @ColorRes val backgroundColor: Int? = null,
    val adapterSettings: AdapterSettings? = null,
    val loadingSettings: LoadingSettings? = null,
    val customViewSettings: CustomViewSettings? = null,
    val isDsSectionHeadersPart1Enabled: Boolean = false,
    val status: Status = Status.DONE
) {
    enum class Status {
        LOADING,
        DONE
    }

    /** The adapter of the row's list, and how to hand it the carousel's items. */
    class AdapterSettings(
        val adapter: RecyclerView.Adapter<*>,
        val listSetter: (RecyclerView.Adapter<*>, List<Any>) -> Unit
    )

    /** What a LOADING row shows: its animation and the layout of each placeholder item. */
    class LoadingSettings(
        @AnimatorRes val placeHolderAnimationRes: Int? = null,
        @LayoutRes val placeHolderListRes: Int? = null
    )

    /** A row drawn from viewLayout; binder fills the inflated view. */
    class CustomViewSettings(
        @LayoutRes val viewLayout: Int,
        val binder: (View) -> Unit
    )
}
