package com.dornerel.mcommerce.android.adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.setPadding
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData

/**
 * The aisle (category) tiles of the browse screens and the categories sheet, and the sheet's
 * recipe tiles; a tap hands the tile to the listener. Its rows come from the view model's data
 * binding ([setData]).
 * @param isAisleCarousel true for the browse screen's aisle carousel, which shows the compact half
 * given by [setData] while [setDataForCategories] keeps the full list
 */
class AisleAdapter(private val isAisleCarousel: Boolean = false) :
    RecyclerView.Adapter<AisleAdapter.AisleViewHolder>(), BindableAdapter<List<Any>> {

    private val items = ArrayList<Any>()
    private val categoryItems = ArrayList<Any>()
    private var onClick: OnClick<BaseUiModel>? = null
    private var isForRecipeBottomSheet = false

    class AisleViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun setData(data: List<Any>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /** The full aisle list of the carousel (the categories it opens). */
    fun setDataForCategories(data: List<Any>) {
        categoryItems.clear()
        categoryItems.addAll(data)
    }

    fun setOnClickListener(listener: OnClick<BaseUiModel>?) {
        onClick = listener
    }

    /** The categories sheet shows recipe tiles after its aisles. */
    fun setForRecipeBottomSheet(isForRecipe: Boolean) {
        isForRecipeBottomSheet = isForRecipe
    }

    /** The position of [aisle] among the rows, -1 when it is not shown. */
    fun getAisleCategoryObjectPosition(aisle: AisleUiData): Int = items.indexOf(aisle)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AisleViewHolder {
        val textView = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                if (isAisleCarousel) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setPadding((8 * parent.resources.displayMetrics.density).toInt())
        }
        return AisleViewHolder(textView)
    }

    override fun onBindViewHolder(holder: AisleViewHolder, position: Int) {
        val item = items[position]
        holder.textView.text = when (item) {
            is AisleUiData -> item.aisleName
            is AEMZoneUiModel -> item.title.orEmpty()
            else -> ""
        }
        holder.textView.setOnClickListener { view ->
            (item as? BaseUiModel)?.let { onClick?.onClick(view, it) }
        }
    }

    override fun getItemCount(): Int = items.size
}
