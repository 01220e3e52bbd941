package com.dornerel.coreui.customviews.multipleImages.adapters

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dornerel.coreui.customviews.multipleImages.model.MultipleImgModel

/**
 * The thumbnail strip under a product's full-screen images: one thumbnail per image, the active
 * one fully opaque and the others dimmed. A tap reports the thumbnail's position and model.
 */
class MultipleImageRvAdapter(
    val multipleImageList: List<MultipleImgModel>,
    private val listener: MultipleImageCTAListener
) : ListAdapter<MultipleImgModel, MultipleImageRvAdapter.ThumbnailViewHolder>(DIFF) {

    init {
        submitList(multipleImageList)
    }

    /** The thumbnails shown. */
    val itemList: List<MultipleImgModel>
        get() = currentList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailViewHolder {
        val size = (parent.resources.displayMetrics.density * THUMBNAIL_DP).toInt()
        val imageView = ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(size, size)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
        }
        return ThumbnailViewHolder(imageView)
    }

    override fun onBindViewHolder(holder: ThumbnailViewHolder, position: Int) {
        val model = getItem(position)
        val imageView = holder.imageView
        Glide.with(imageView).load(model.imageUrl).placeholder(model.placeHolderImage).into(imageView)
        imageView.alpha = if (model.isActive) 1f else INACTIVE_ALPHA
        imageView.contentDescription = model.contentDescForBottomView ?: model.imageDesc
        imageView.importantForAccessibility =
            if (model.importantForAccessibility) ImageView.IMPORTANT_FOR_ACCESSIBILITY_YES
            else ImageView.IMPORTANT_FOR_ACCESSIBILITY_NO
        imageView.setOnClickListener {
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) {
                listener.multipleProductImageOnClick(current, getItem(current))
            }
        }
    }

    class ThumbnailViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    private companion object {
        const val THUMBNAIL_DP = 56
        const val INACTIVE_ALPHA = 0.5f

        val DIFF = object : DiffUtil.ItemCallback<MultipleImgModel>() {
            override fun areItemsTheSame(oldItem: MultipleImgModel, newItem: MultipleImgModel) =
                oldItem.imageUrl == newItem.imageUrl
            override fun areContentsTheSame(oldItem: MultipleImgModel, newItem: MultipleImgModel) =
                oldItem == newItem
        }
    }
}
