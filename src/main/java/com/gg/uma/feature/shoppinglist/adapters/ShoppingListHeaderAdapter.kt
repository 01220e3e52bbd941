package com.gg.uma.feature.shoppinglist.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.shoppinglist.model.ShoppingListHeaderUiModel
import com.gg.uma.feature.shoppinglist.ui.components.EmptyListTitleView
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.LayoutShoppingListHeaderViewBinding

/**
 * The first row of a shopping list's products screen (layout_shopping_list_header_view): the
 * item count row with its "add list to cart" and "view map" buttons while the list holds items,
 * the empty-list title (a Compose view) when it holds none. Button taps go to [clickAction].
 */
class ShoppingListHeaderAdapter(
    private val clickAction: (ShoppingListClickAction) -> Unit
) : RecyclerView.Adapter<ShoppingListHeaderAdapter.HeaderViewHolder>() {

    private var uiModel = ShoppingListHeaderUiModel()

    fun updateData(uiModel: ShoppingListHeaderUiModel) {
        this.uiModel = uiModel
        notifyItemChanged(0)
    }

    override fun getItemCount() = 1

    override fun getItemId(position: Int) = HEADER_ITEM_ID

    // The list's adapters share one view pool: the header's type is its layout, as the sections' are theirs.
    override fun getItemViewType(position: Int) = R.layout.layout_shopping_list_header_view

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val binding = LayoutShoppingListHeaderViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.composeView.setContent {
            EmptyListTitleView(stringResource(R.string.my_list_new_ui_text))
        }
        binding.productListItemCount.listToCartButton.setOnClickListener {
            clickAction(ShoppingListClickAction.NavigateListToCartList)
        }
        binding.productListItemCount.viewMapButton.setOnClickListener {
            clickAction(ShoppingListClickAction.NavigateToStoreMap)
        }
        return HeaderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        // The binding shows the count row or the empty-list view from uiModel.itemCount.
        holder.binding.uiModel = uiModel
        holder.binding.executePendingBindings()
    }

    class HeaderViewHolder(val binding: LayoutShoppingListHeaderViewBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val HEADER_ITEM_ID = Long.MIN_VALUE
    }
}
