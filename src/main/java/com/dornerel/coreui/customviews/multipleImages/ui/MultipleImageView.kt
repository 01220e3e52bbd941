package com.dornerel.coreui.customviews.multipleImages.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dornerel.coreui.customviews.multipleImages.adapters.MultipleImageCTAListener
import com.dornerel.coreui.customviews.multipleImages.adapters.MultipleImageViewPagerAdapter
import com.dornerel.coreui.customviews.multipleImages.listener.MultipleImageAnalyticsListener
import com.dornerel.coreui.customviews.multipleImages.model.MultipleImgModel

/**
 * The product's image gallery: a pager of its images (videos included) with a row of dots that
 * marks the page on show. A tap on an image opens the full-screen sheet, where the images zoom,
 * through the analytics listener; a swipe is reported as "multipleImagesOnClick".
 */
class MultipleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), MultipleImageCTAListener {

    private val pager = ViewPager2(context)
    private val dots = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private var analyticsListener: MultipleImageAnalyticsListener<MultipleImgModel>? = null
    private var images: List<MultipleImgModel> = emptyList()
    private val adapter = MultipleImageViewPagerAdapter(emptyList(), null, this)

    init {
        pager.adapter = adapter
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(dots, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
            android.view.Gravity.BOTTOM or android.view.Gravity.CENTER_HORIZONTAL))
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            private var lastPage = 0
            override fun onPageSelected(position: Int) {
                markActive(position)
                if (position != lastPage) {
                    analyticsListener?.trackAnalyticsForMultipleImages("multipleImagesOnClick")
                    lastPage = position
                }
            }
        })
    }

    fun setMultipleImageAnalyticsListener(listener: MultipleImageAnalyticsListener<MultipleImgModel>?) {
        analyticsListener = listener
        adapter.multipleImageAnalyticsListener = listener
    }

    /** Shows [list]; the first image is the active one. */
    fun setImages(list: List<MultipleImgModel>?) {
        // Bindings pass the same list again on every refresh of the page; only a new list goes
        // back to the first image.
        val isNewList = list.orEmpty() != images
        images = list.orEmpty()
        adapter.imageList = images
        adapter.notifyDataSetChanged()
        dots.removeAllViews()
        images.forEach { _ -> dots.addView(TextView(context).apply { text = "\u2022" }) }
        if (isNewList) {
            val listener = analyticsListener
            analyticsListener = null
            pager.setCurrentItem(0, false)
            analyticsListener = listener
        }
        markActive(pager.currentItem.coerceAtMost((images.size - 1).coerceAtLeast(0)))
    }

    private fun markActive(position: Int) {
        images.forEachIndexed { index, model -> model.isActive = index == position }
        for (i in 0 until dots.childCount) {
            dots.getChildAt(i).alpha = if (i == position) 1f else 0.4f
        }
    }

    fun setDotsVisible(visible: Boolean) {
        dots.visibility = if (visible && images.size > 1) View.VISIBLE else View.GONE
    }

    override fun multipleProductImageOnClick(selectedPosition: Int, dataModel: MultipleImgModel) {
        val listener = analyticsListener ?: return
        listener.navigateToProductImgBottomSheet(selectedPosition, ArrayList(images), listener)
    }

    override fun onTouchListener(isZoomed: Boolean) {
        pager.isUserInputEnabled = !isZoomed
        if (isZoomed) analyticsListener?.trackAnalyticsForMultipleImages("MultipleImageOnZoomInAndOut")
    }
}

@BindingAdapter("multipleImageList")
fun setMultipleImageList(view: MultipleImageView, list: List<MultipleImgModel>?) {
    view.setImages(list)
}

@BindingAdapter("dotIndicatorVisibility")
fun setDotIndicatorVisibility(view: MultipleImageView, visible: Boolean) {
    view.setDotsVisible(visible)
}

@BindingAdapter("multipleImageVisibility")
fun setMultipleImageVisibility(view: MultipleImageView, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}
