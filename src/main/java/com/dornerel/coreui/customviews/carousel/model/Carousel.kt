package com.dornerel.coreui.customviews.carousel.model

import android.view.View
import androidx.annotation.AnimatorRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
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
    /**
     * The form some screens build a row with: the view-all action, the items and the space
     * between them (a dimension resource) under their own names.
     */
    constructor(
        id: String,
        title: String = "",
        viewAllVisible: Boolean = false,
        viewPDPAllVisible: Boolean = false,
        viewAllClicked: (() -> Unit)? = null,
        itemList: List<Any>? = null,
        @DimenRes itemHGap: Int?,
        adapterSettings: AdapterSettings? = null,
        loadingSettings: LoadingSettings? = null,
        status: Status = Status.DONE
    ) : this(
        id = id, title = title, viewAllVisible = viewAllVisible, viewPDPAllVisible = viewPDPAllVisible,
        viewAllAction = viewAllClicked, list = itemList, listItemSpacing = itemHGap,
        adapterSettings = adapterSettings, loadingSettings = loadingSettings, status = status
    )

    /** The form with the list's margins and the space between items (dimension resources). */
    constructor(
        id: String, list: List<Any>?, adapterSettings: AdapterSettings?, status: Status,
        @DimenRes marginLeft: Int, @DimenRes marginRight: Int, @DimenRes marginBottom: Int,
        @DimenRes marginTop: Int, @DimenRes interval: Int
    ) : this(
        id = id, list = list, adapterSettings = adapterSettings, status = status, listLeftPadding = marginLeft,
        listRightPadding = marginRight, listBottomPadding = marginBottom, listTopPadding = marginTop, listItemSpacing = interval
    )

    enum class Status {
        LOADING,
        DONE
    }

    /**
     * The adapter of the row's list, how to hand it the carousel's items (callers name it
     * listSetter, bindAdapter or adapterListModelUpdator), and how to redraw them when the items'
     * state changes (the carousel view's refresh; notifies it when null).
     */
    class AdapterSettings @JvmOverloads constructor(
        val adapter: RecyclerView.Adapter<*>,
        listSetter: ((RecyclerView.Adapter<*>, List<Any>) -> Unit)? = null,
        val listRefresher: ((RecyclerView.Adapter<*>) -> Unit)? = null,
        bindAdapter: ((RecyclerView.Adapter<*>, List<Any>) -> Unit)? = null,
        adapterListModelUpdator: ((RecyclerView.Adapter<*>, List<Any>) -> Unit)? = null
    ) {
        val listSetter = listSetter ?: bindAdapter ?: adapterListModelUpdator!!
    }

    /** What a LOADING row shows: its animation and the layout of each placeholder item. */
    class LoadingSettings(
        @AnimatorRes val placeHolderAnimationRes: Int? = null,
        @LayoutRes val placeHolderListRes: Int? = null,
        /** Drawable behind the loading row; null keeps the layout's. */
        @DrawableRes val placeHolderBackgroundRes: Int? = null
    ) {
        /** The form that names the animation and the placeholder item (its callers give a layout). */
        constructor(@AnimatorRes animationDrawableRes: Int, @LayoutRes backgroundDrawableRes: Int) :
            this(placeHolderAnimationRes = animationDrawableRes, placeHolderListRes = backgroundDrawableRes)
    }

    /** A row drawn from viewLayout; binder fills the inflated view. */
    class CustomViewSettings(
        @LayoutRes val viewLayout: Int,
        val binder: (View) -> Unit
    )
}
