package com.gg.uma.feature.checkout.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.extension.loadImageFromUrl

/**
 * A row of small product pictures previewing the items of a bag ([bagType]: the cart, or the
 * items of an order on the order details screen). [setData] gives the pictures' URLs; with
 * [shouldBeDoubleSpaced] the pictures stand twice as far apart. A tap on a picture goes to
 * [clickListener] (when given) with its position and URL.
 */
class IconPreviewAdapter(
    val bagType: BagType = BagType.CartItems,
    private val clickListener: OnIconClickListener? = null
) : RecyclerView.Adapter<IconPreviewAdapter.IconViewHolder>() {

    /** Which bag the pictures preview. */
    enum class BagType {
        CartItems,
        OrderDetailsCartItems
    }

    /** Told of a tap on the picture at [position] showing [imageUrl]. */
    fun interface OnIconClickListener {
        fun onIconClick(position: Int, imageUrl: String)
    }

    class IconViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    private val imageUrls = mutableListOf<String>()
    private var isDoubleSpaced = false

    /** Shows the pictures of [urls], in order. */
    fun setData(urls: MutableList<String>) {
        imageUrls.clear()
        imageUrls.addAll(urls)
        notifyDataSetChanged()
    }

    /** Puts twice the normal space between the pictures when [doubleSpaced] is true. */
    fun shouldBeDoubleSpaced(doubleSpaced: Boolean) {
        if (isDoubleSpaced != doubleSpaced) {
            isDoubleSpaced = doubleSpaced
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconViewHolder {
        val density = parent.resources.displayMetrics.density
        val size = (ICON_SIZE_DP * density).toInt()
        val imageView = ImageView(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(size, size)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        return IconViewHolder(imageView)
    }

    override fun onBindViewHolder(holder: IconViewHolder, position: Int) {
        val url = imageUrls[position]
        val density = holder.imageView.resources.displayMetrics.density
        (holder.imageView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd =
            ((if (isDoubleSpaced) 2 else 1) * ICON_SPACING_DP * density).toInt()
        holder.imageView.contentDescription = null
        holder.imageView.loadImageFromUrl(url)
        val listener = clickListener
        if (listener != null) {
            holder.imageView.setOnClickListener { listener.onIconClick(holder.bindingAdapterPosition, url) }
        } else {
            holder.imageView.setOnClickListener(null)
            holder.imageView.isClickable = false
        }
    }

    override fun getItemCount(): Int = imageUrls.size

    private companion object {
        const val ICON_SIZE_DP = 40
        const val ICON_SPACING_DP = 4
    }
}
