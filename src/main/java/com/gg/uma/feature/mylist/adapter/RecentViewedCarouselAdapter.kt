/*
 * Builds each carousel cell in code: a vertical LinearLayout ITEM_WIDTH_DP wide, holding an image,
 * a two-line title and a StepperViewV2. Binding copies the item's qty into the stepper and
 * replaces its listener with one tied to the current item. The listener writes the new quantity
 * onto the item model itself, so the caller's list objects change in place. setItems swaps the
 * whole list and redraws every cell.
 */
package com.gg.uma.feature.mylist.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.extension.loadImageFromUrl
import com.gg.uma.feature.mylist.model.RecentViewedItemUiModel
import com.gg.uma.feature.search.SearchEntryViewModel
import com.dornerel.coreui.customviews.BaseStepperView
import com.dornerel.coreui.customviews.StepperViewV2
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * The "recently viewed" carousel of the search entry screen: per product its image, its title and
 * a stepper with the quantity on the shopping list. A stepper change sets the item's quantity and
 * goes to [recentlyViewedItemStepperListener], which updates the list.
 */
class RecentViewedCarouselAdapter(
    private val searchEntryViewModel: SearchEntryViewModel,
    private val mainActivityViewModel: MainActivityViewModel,
    private var items: List<RecentViewedItemUiModel>,
    private val recentlyViewedItemStepperListener: RecentlyViewedItemStepperListener? = null
) : RecyclerView.Adapter<RecentViewedCarouselAdapter.ItemViewHolder>() {

    /** Shows [newItems] in place of the current ones. */
    fun setItems(newItems: List<RecentViewedItemUiModel>) {
        items = newItems
        // Redraws all cells because no difference between the old and new lists is worked out.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val context = parent.context
        // Converts dp to pixels: at density 2.0, 120 dp gives 240 px. This size is used for both
        // sides of the image and for the cell width.
        val size = (ITEM_WIDTH_DP * context.resources.displayMetrics.density).toInt()
        val image = ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(size, size)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        val title = TextView(context).apply { maxLines = 2 }
        val stepper = StepperViewV2(context)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            // The cell's height follows its content; only its width is fixed.
            layoutParams = RecyclerView.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(image)
            addView(title)
            addView(stepper)
        }
        return ItemViewHolder(root, image, title, stepper)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        // A null imgUrl loads nothing into the image view.
        item.imgUrl?.let { holder.image.loadImageFromUrl(it) }
        holder.title.text = item.productTitle
        holder.stepper.quantity = item.qty
        // Set anew on every bind, so a recycled stepper reports changes for the item now at this
        // position and not for the one it showed before.
        holder.stepper.listener = object : BaseStepperView.StepperListener {
            override fun onAmountUpdate(stepper: BaseStepperView, quantity: Int, weight: Float) {
                // The model is updated before the listener is told, so the listener reads the new
                // quantity from item.
                item.qty = quantity
                recentlyViewedItemStepperListener?.onAmountUpdateForAddToList(stepper, item)
            }
        }
        // Called last, once the quantity and the listener are in place.
        holder.stepper.updateValues()
    }

    class ItemViewHolder(
        root: LinearLayout,
        val image: ImageView,
        val title: TextView,
        val stepper: StepperViewV2
    ) : RecyclerView.ViewHolder(root)

    private companion object {
        const val ITEM_WIDTH_DP = 120
    }
}
