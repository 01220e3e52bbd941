/*
 * Backs a RecyclerView pager where each item is inflated with data binding and bound from a
 * MultipleImgModel. onBindViewHolder first attaches a video load listener that can flip the item's
 * error flag and rebind it, then hands the model, listeners and flags to the holder. The holder
 * wires a debounced click, zoom touch reporting and zoom analytics. screenWidth, zoomInEvent and
 * zoomOutEvent live on the adapter, so every holder reads and changes the same values.
 */
package com.dornerel.coreui.customviews.multipleImages.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.R
import com.dornerel.coreui.adapter.DebounceOnClickListener
import com.dornerel.coreui.customviews.multipleImages.listener.MultipleImageAnalyticsListener
import com.dornerel.coreui.customviews.multipleImages.listener.OnVideoLoadListener
import com.dornerel.coreui.customviews.multipleImages.model.MultipleImgModel
import com.dornerel.coreui.databinding.MultipleImageViewPagerSingleItemLayoutBinding
import com.dornerel.coreui.util.ZoomableImageView

class MultipleImageViewPagerAdapter(
    var imageList: List<MultipleImgModel>,
    var multipleImageAnalyticsListener: MultipleImageAnalyticsListener<MultipleImgModel>?,
    var multipleImageClickListener: MultipleImageCTAListener,
    var mEnableZoomOption: Boolean = false,
    var enableAspectRatio: Boolean = false
) : RecyclerView.Adapter<MultipleImageViewPagerAdapter.ImageViewHolder>() {

    /**
     * Read only when an item binds, so it must be set before binding; nothing here rebinds when it
     * changes.
     */
    var screenWidth = 0
    /**
     * Both flags start armed, so the first zoom in or zoom out on any page is tracked.
     */
    var zoomInEvent = true
    var zoomOutEvent = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val dataBinding: MultipleImageViewPagerSingleItemLayoutBinding? = DataBindingUtil
            .inflate(
                LayoutInflater.from(parent.context),
                R.layout.multiple_image_view_pager_single_item_layout,
                parent,
                false
            )

        // A null binding throws IllegalAccessError naming the viewType.
        dataBinding?.let {
            return ImageViewHolder(it)
        } ?: run {
            throw IllegalAccessError("DataBinding Error for $viewType")
        }
    }

    override fun getItemCount(): Int {
        return imageList.size
    }

    fun getItemList(): ArrayList<MultipleImgModel> {
        // Returns the adapter's own list, not a copy, and the cast works only when imageList is
        // really an ArrayList.
        return imageList as ArrayList<MultipleImgModel>
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // Marks the item as failed only once, then rebinds it to show the video error view
        holder.setVideoLoadListener(object : OnVideoLoadListener {
            override fun onVideoLoadSuccessOrFailure(isLoadFailed: Boolean) {
                // The position is read when the callback fires, not captured at bind time, because
                // the holder may have moved or been recycled since.
                val currentPosition = holder.absoluteAdapterPosition
                if (currentPosition != RecyclerView.NO_POSITION &&
                    imageList[currentPosition].showVideoErrorView.not()) {
                    imageList[currentPosition].showVideoErrorView = isLoadFailed
                    notifyItemChanged(currentPosition)
                }
            }
        })
        holder.onBindData(imageList[position],
                          multipleImageAnalyticsListener,
                          multipleImageClickListener,
                          mEnableZoomOption,
                          enableAspectRatio)
    }

    inner class ImageViewHolder(private val viewBinding: MultipleImageViewPagerSingleItemLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun onBindData(
            data: MultipleImgModel,
            multipleImageAnalyticsListener: MultipleImageAnalyticsListener<MultipleImgModel>?,
            multipleImageClickListener: MultipleImageCTAListener,
            mEnableZoomOption: Boolean,
            enableAspectRatio: Boolean
        ) {
            viewBinding.model = data
            viewBinding.productImage.setOnClickListener(
                DebounceOnClickListener(
                    ImageClickAction(
                        multipleImageClickListener,
                        this,
                        data
                    )
                )
            )
            viewBinding.enableZoomOption = mEnableZoomOption
            // Lets the model ask for a zoom reset on the next bind, for example when a recycled
            // holder is still zoomed.
            if (data.resetZoomOption) viewBinding.zoomableImage.resetZoom()
            // A zoom of 1.5 reports true and a zoom of 1.0 reports false. Returning false leaves
            // the touch unconsumed, so the zoomable view still handles it.
            viewBinding.zoomableImage.setOnTouchListener { _, _ ->
                if (viewBinding.zoomableImage.currentZoom > 1)
                    multipleImageClickListener.onTouchListener(true)
                else
                    multipleImageClickListener.onTouchListener(false)
                false
            }

            viewBinding.enableAspectRatio = enableAspectRatio
            viewBinding.mScreenWidth = screenWidth
            // Zoom in and zoom out are each tracked once until the opposite direction happens
            viewBinding.zoomableImage.setTouchImageViewListener(object :
                                                                    ZoomableImageView.OnTouchImageViewListener {

                override fun onMove() {}

                override fun onScaleMin(targetZoom: Float) {
                    // Zoom out is tracked only after a zoom in has re-armed it. After onScaleMax,
                    // a targetZoom of 1.0 is tracked once; 0.8 is ignored and leaves the flags
                    // unchanged.
                    if (zoomOutEvent && targetZoom >= 1.0) {
                        zoomOutEvent = false
                        zoomInEvent = true
                        multipleImageAnalyticsListener?.trackAnalyticsForMultipleImages("MultipleImageOnZoomInAndOut")
                    }
                }

                override fun onScaleMax() {
                    // Fires once per zoom in and re-arms zoom out, so repeated zoom ins are
                    // counted only once.
                    if (zoomInEvent) {
                        zoomInEvent = false
                        zoomOutEvent = true
                        multipleImageAnalyticsListener?.trackAnalyticsForMultipleImages("MultipleImageOnZoomInAndOut")
                    }
                }

            })
            // Applies the bound values right away instead of waiting for the next frame.
            viewBinding.executePendingBindings()
        }

        fun setVideoLoadListener(listener: OnVideoLoadListener) {
            // The layout holds the listener as a binding variable and calls it when the video load
            // finishes.
            viewBinding.onLoadSuccessOrFailure = listener
        }
    }

    fun handleViewAccessibility(enabled: Boolean) {
        for (mutipleImgModel in imageList) {
            mutipleImgModel.importantForAccessibility = enabled
        }
        // Every model has changed, so every item is rebound.
        notifyDataSetChanged()
    }

    /**
     * Re-arms both directions, so the next zoom in or out is tracked again.
     */
    fun resetZoomEventsToDefault() {
        zoomInEvent = true
        zoomOutEvent = true
    }
}
