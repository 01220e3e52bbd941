package com.gg.uma.feature.personalization.quickadd.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel
import com.dornerel.coreui.customviews.BaseStepperView
import com.dornerel.mcommerce.android.databinding.ViewholderQuickBasketItemBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * The rows of the quick basket: one check-box row per product (viewholder_quick_basket_item) and,
 * once the selection went to the cart, the "items not added" / "items added" section headers
 * (ProductModel.getSectionHeaderModel rows) above each part.
 */
class QuickBasketAdapter(
    val mainActivityViewModel: MainActivityViewModel,
    val quickBasketViewModel: QuickBasketViewModel,
    items: List<ProductModel> = emptyList(),
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The rows shown, in order. */
    var itemList: List<ProductModel> = items
        private set

    /** Set once the selected items were added to the cart: their check boxes are then read-only. */
    private var itemsAddedToCart: Boolean = false

    /** Shows [list] in place of the current rows. */
    fun submitList(list: List<ProductModel>) {
        itemList = list
        notifyDataSetChanged()
    }

    /**
     * Redraws every row. With [shouldUpdateSelectedItems] the view model's selection count and
     * select-all state are first brought in line with the rows' check marks.
     */
    fun refreshList(shouldUpdateSelectedItems: Boolean, itemsAddedToCart: Boolean) {
        this.itemsAddedToCart = itemsAddedToCart
        if (shouldUpdateSelectedItems) quickBasketViewModel.updateSelectAllText()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int =
        if (itemList[position].viewType == ProductModel.ViewType.SECTION_HEADER) TYPE_HEADER else TYPE_PRODUCT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_HEADER) {
            val padding = (HEADER_PADDING_DP * parent.resources.displayMetrics.density).toInt()
            val title = TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setPadding(padding, padding, padding, padding)
                isFocusable = true
            }
            return HeaderViewHolder(title)
        }
        return ItemViewHolder(
            ViewholderQuickBasketItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = itemList[position]
        when (holder) {
            is HeaderViewHolder -> holder.title.text = model.name
            is ItemViewHolder -> holder.bind(model)
        }
    }

    override fun getItemCount(): Int = itemList.size

    class HeaderViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    inner class ItemViewHolder(private val binding: ViewholderQuickBasketItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: ProductModel) {
            binding.product = model
            binding.viewModel = mainActivityViewModel
            binding.quickbasketViewModel = quickBasketViewModel
            binding.checked = model.isItemSelected
            binding.productCheckBox.setOnCheckedChangeListener(null)
            binding.productCheckBox.isChecked = model.isItemSelected
            binding.productCheckBox.isEnabled = !itemsAddedToCart
            binding.productCheckBox.setOnCheckedChangeListener { _, isChecked ->
                model.isItemSelected = isChecked
                binding.checked = isChecked
                quickBasketViewModel.updateTotalSelectedCount(isChecked, model.id)
                quickBasketViewModel.updateSelectAllText()
            }
            binding.quickBasketItem.setOnClickListener(
                if (itemsAddedToCart) null else View.OnClickListener { binding.productCheckBox.toggle() }
            )
            // The stepper's amount is the row's quantity (sent at Submit); a row with an amount is selected.
            binding.stepper.setListener(object : BaseStepperView.StepperListener {
                override fun onAmountUpdate(stepper: BaseStepperView, quantity: Int, weight: Float) {
                    val isIncrease = quantity > model.qty
                    model.qty = quantity
                    binding.productCheckBox.isChecked = quantity > 0
                    quickBasketViewModel.trackQtyOrWeightChangeAction(isIncrease, model.id)
                    stepper.onApiFinished()
                }
            })
            binding.executePendingBindings()
        }
    }

    private companion object {
        const val TYPE_PRODUCT = 0
        const val TYPE_HEADER = 1
        const val HEADER_PADDING_DP = 16
    }
}
