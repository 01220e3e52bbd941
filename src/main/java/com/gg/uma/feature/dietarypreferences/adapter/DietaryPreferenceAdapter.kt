package com.gg.uma.feature.dietarypreferences.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dietarypreferences.viewholder.DietPreferenceViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderDietYouShopItemBinding

/**
 * Adapter for DietPreference
 * constructor param : onClick- implementation of click from screen
 **/
class DietaryPreferenceAdapter(
    private var dietItemList: List<BaseUiModel>,
    private val onClick: OnClick<Any>
) :
    RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {

    /**
     * This callback is called when RecyclerView needs a new ViewHolder of the given type to display an item.
     * @param parent : view of a recyclerview instance
     * @param viewType : view type of the item to create
     * @return BaseViewHolder
     **/

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BaseUiModel> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // View types are layout resource ids from getUiType. This is the only one supported;
            // any other id throws IllegalArgumentException.
            R.layout.viewholder_diet_you_shop_item -> {
                val inflate = DataBindingUtil.inflate<ViewholderDietYouShopItemBinding>(
                    inflater,
                    R.layout.viewholder_diet_you_shop_item,
                    parent,
                    false
                )
                // A null binding is reported as IllegalAccessError, not IllegalArgumentException.
                inflate?.let {
                    return DietPreferenceViewHolder(
                        it,
                        onClick
                    ) as BaseViewHolder<BaseUiModel>
                }
                    ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }
            else -> throw IllegalArgumentException("Invalid View type: $viewType")
        }
    }

    /**
     * This method returns the number of items in the list
     * @return int
     **/

    override fun getItemCount(): Int {
        return dietItemList.size
    }

    /**
     * This callback is called to get view type associated to each item in list
     * @return int
     **/

    override fun getItemViewType(position: Int): Int {
        // The returned value must be a layout id handled in onCreateViewHolder.
        return dietItemList[position].uiType
    }

    /**
     * This callback binds the item at the given position to the ViewHolder
     **/

    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        holder.onBindData(dietItemList[position])
    }

    /**
     * This method is used to set the data for the adapter
     **/

    fun setData(data: List<BaseUiModel>) {
        // Only swaps the reference and does not notify the RecyclerView. The caller must trigger a
        // notify call for the new items to show.
        this.dietItemList = data
    }
}
