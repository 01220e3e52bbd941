package com.gg.uma.feature.shoppinglist.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.mylist.MyListItemUiModel
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderMyListItemCardBinding
import com.dornerel.mcommerce.android.databinding.ViewholderProductCardForProductListNewBinding

/**
 * The rows of one section of the shopping list's products screen: the section's header, a
 * free-form entry and a product card. The entry and card rows can be slid open to delete them.
 */
abstract class ShoppingListViewHolder(itemView: View) : BaseViewHolder<BaseUiModel>(itemView) {

    /**
     * The header of a section (a department, an aisle, "Checked"): its title and item count, and
     * the arrow telling whether the section is open. A tap on the header calls [onToggle].
     */
    class ShoppingListSectionHeaderViewHolder(
        itemView: View,
        private val onToggle: () -> Unit
    ) : ShoppingListViewHolder(itemView) {

        private val title: TextView = itemView.findViewById(R.id.header_name)
        private val count: TextView = itemView.findViewById(R.id.element_count)
        private val indicator: ImageView = itemView.findViewById(R.id.indicator)

        override fun onBindData(data: BaseUiModel) {
            val section = data as? MyListUiModel ?: return
            title.text = section.sectionTitle
            count.text = section.itemList.size.toString()
            indicator.setImageResource(
                if (section.isExpanded) R.drawable.ic_arrow_up_uma else R.drawable.ic_arrow_down_uma
            )
            itemView.setOnClickListener { onToggle() }
        }
    }

    /** A free-form entry the user typed; its taps (check, edit, delete) go to [onClick]. */
    class ShoppingListFreeFormItemViewHolder(
        private val binding: ViewholderMyListItemCardBinding,
        private val onClick: OnClick<BaseUiModel>
    ) : ShoppingListViewHolder(binding.root) {

        override fun onBindData(data: BaseUiModel) {
            if (data is MyListItemUiModel) {
                binding.uiModel = data
                binding.clickListener = onClick
                binding.position = absoluteAdapterPosition
                binding.executePendingBindings()
            }
        }

        /** Closes the slid-open delete action of the row. */
        fun closeSlideToRevealLayout() {
            binding.slideToRefreshLayout.close()
        }
    }

    /** A product on the list; its taps (check, quantity, weight, delete, image) go to [onClick]. */
    class ShoppingListProductCardViewHolder(
        private val binding: ViewholderProductCardForProductListNewBinding,
        private val onClick: OnClick<BaseUiModel>
    ) : ShoppingListViewHolder(binding.root) {

        override fun onBindData(data: BaseUiModel) {
            if (data is MyProductListUiModel) {
                binding.uiModel = data
                binding.clickListener = onClick
                binding.position = absoluteAdapterPosition
                binding.executePendingBindings()
            }
        }

        /** Closes the slid-open delete action of the card. */
        fun closeSlideToRevealLayout() {
            binding.slideToRefreshLayoutForDeleteProduct.close()
        }
    }
}
