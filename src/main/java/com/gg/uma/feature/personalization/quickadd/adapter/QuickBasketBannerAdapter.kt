/*
 * Shows each banner product as a fixed-size square image loaded with Glide. Every tap, whichever
 * image is hit, raises one callback with no position or product, so the listener only learns that
 * the basket should open.
 */
package com.gg.uma.feature.personalization.quickadd.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dornerel.mcommerce.android.model.ProductModel

/**
 * The product images on the quick basket banner of buy-it-again (the items the basket would add).
 * A tap on any image opens the quick basket ([OnItemClickListener]).
 */
class QuickBasketBannerAdapter(
    private val items: List<ProductModel>,
) : RecyclerView.Adapter<QuickBasketBannerAdapter.ImageViewHolder>() {

    /** The screen that opens the quick basket. */
    interface OnItemClickListener {
        fun onItemClickListener()
    }

    /**
     * Stays null until a screen registers; taps before that do nothing.
     */
    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        // Converts 48 dp to pixels, truncating any fraction. For example, a density of 2.0 gives
        // 96 px and 2.625 gives 126 px.
        val size = (IMAGE_SIZE_DP * parent.resources.displayMetrics.density).toInt()
        val imageView = ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(size, size)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        return ImageViewHolder(imageView)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val product = items[position]
        holder.imageView.contentDescription = product.name
        // Glide.with(view) ties the load to the view's lifecycle, and into() replaces any earlier
        // request when the view is recycled.
        Glide.with(holder.imageView).load(product.imageUrl).into(holder.imageView)
        holder.imageView.setOnClickListener { onItemClickListener?.onItemClickListener() }
    }

    /**
     * The list is fixed at construction; a changed product set needs a new adapter.
     */
    override fun getItemCount(): Int = items.size

    class ImageViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    private companion object {
        const val IMAGE_SIZE_DP = 48
    }
}
