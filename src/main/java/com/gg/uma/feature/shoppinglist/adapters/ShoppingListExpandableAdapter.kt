package com.gg.uma.feature.shoppinglist.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.mylist.MyListItemUiModel
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.shoppinglist.model.ShoppingListDataModel
import com.gg.uma.feature.shoppinglist.viewholder.ShoppingListViewHolder
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderMyListItemCardBinding
import com.dornerel.mcommerce.android.databinding.ViewholderProductCardForProductListNewBinding
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * One section of the shopping list (a department, an aisle, "Checked"...) on the products screen:
 * a header row and, while the section is open, its entries (free-form entries and product cards).
 * The products screen puts one adapter per section into its ConcatAdapter; a tap on the header
 * opens or folds the section and tells [onClick] (which tracks the fold). Entry taps go to
 * [onClick] too. The section shown by the most-recent sort ("EMPTY") has no header row.
 */
class ShoppingListExpandableAdapter(
    private val onClick: OnClick<BaseUiModel>,
    private val mainActivityViewModel: MainActivityViewModel,
    private val shoppingListDataModel: ShoppingListDataModel?,
) : RecyclerView.Adapter<ShoppingListViewHolder>() {

    private var section: MyListUiModel = MyListUiModel()
    private val entries: MutableList<BaseUiModel> = mutableListOf()
    private var isExpanded: Boolean = true

    /** The title of the shown section (null before [updateData]). */
    val sectionName: String?
        get() = section.sectionTitle

    private val hasHeader: Boolean
        get() = !sectionName.isNullOrBlank() && sectionName != UNGROUPED_SECTION

    private val headerCount: Int
        get() = if (hasHeader) 1 else 0

    /** Shows the section [data], open when [isExpanded] (the header alone otherwise). */
    fun updateData(data: MyListUiModel, isExpanded: Boolean) {
        section = data
        this.isExpanded = isExpanded
        data.isExpanded = isExpanded
        entries.clear()
        entries.addAll(data.itemList)
        notifyDataSetChanged()
    }

    /** Shows the entry of [checkedItemDetail] checked (or unchecked) as its item now is. */
    fun updateCheckedStatus(checkedItemDetail: ShoppingListViewModel.CheckedItemDetail) {
        val index = indexOf(checkedItemDetail.item)
        if (index < 0) return
        (entries[index] as? MyListBaseUiModel)?.isSelected = checkedItemDetail.item.isSelected
        if (isExpanded) notifyItemChanged(headerCount + index)
    }

    /** Takes [item] out of the section (e.g. once it is checked off). */
    fun removeItemFromList(item: MyListBaseUiModel) {
        val index = indexOf(item)
        if (index < 0) return
        entries.removeAt(index)
        section.itemList.remove(item)
        if (isExpanded) notifyItemRemoved(headerCount + index)
        if (hasHeader) notifyItemChanged(0)
    }

    /** Puts [item] at the top of the section (e.g. into "Checked" once it is checked off). */
    fun addItemToList(item: MyListBaseUiModel) {
        item.sectionTitle = sectionName
        item.categoryName = sectionName
        entries.add(0, item)
        section.itemList.add(0, item)
        if (isExpanded) notifyItemInserted(headerCount)
        if (hasHeader) notifyItemChanged(0)
    }

    override fun getItemCount(): Int = headerCount + if (isExpanded) entries.size else 0

    override fun getItemViewType(position: Int): Int {
        if (position < headerCount) return R.layout.my_list_group_header
        return when (entries[position - headerCount]) {
            is MyListItemUiModel -> R.layout.viewholder_my_list_item_card
            else -> R.layout.viewholder_product_card_for_product_list_new
        }
    }

    override fun getItemId(position: Int): Long {
        if (position < headerCount) return ("header:" + sectionName).hashCode().toLong()
        val entry = entries[position - headerCount]
        val key = (entry as? MyListBaseUiModel)?.let { it.id ?: it.itemId ?: it.title } ?: entry.hashCode().toString()
        return (sectionName + ":" + entry.javaClass.simpleName + ":" + key).hashCode().toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShoppingListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.my_list_group_header -> ShoppingListViewHolder.ShoppingListSectionHeaderViewHolder(
                inflater.inflate(R.layout.my_list_group_header, parent, false)
            ) { toggle() }
            R.layout.viewholder_my_list_item_card -> ShoppingListViewHolder.ShoppingListFreeFormItemViewHolder(
                ViewholderMyListItemCardBinding.inflate(inflater, parent, false), onClick
            )
            else -> ShoppingListViewHolder.ShoppingListProductCardViewHolder(
                ViewholderProductCardForProductListNewBinding.inflate(inflater, parent, false), onClick
            )
        }
    }

    override fun onBindViewHolder(holder: ShoppingListViewHolder, position: Int) {
        holder.onBindData(if (position < headerCount) section else entries[position - headerCount])
    }

    /** Opens or folds the section and tells [onClick] about the section's new state. */
    private fun toggle() {
        isExpanded = !isExpanded
        section.isExpanded = isExpanded
        notifyItemChanged(0)
        if (isExpanded) {
            notifyItemRangeInserted(headerCount, entries.size)
        } else {
            notifyItemRangeRemoved(headerCount, entries.size)
        }
        onClick.onClick(section)
    }

    private fun indexOf(item: MyListBaseUiModel): Int {
        val same = entries.indexOfFirst { it === item }
        if (same >= 0) return same
        return entries.indexOfFirst {
            it is MyListBaseUiModel && it.javaClass == item.javaClass && it.id != null && it.id == item.id
        }
    }

    private companion object {
        /** The one section of the most-recent sort, shown without a header. */
        const val UNGROUPED_SECTION = "EMPTY"
    }
}
