/*
 * Fills the My Account list from BaseUiModel items, choosing each row's holder by the item's
 * uiType, which is a layout resource id. getItemViewType reports that id, onCreateViewHolder
 * inflates that same layout through data binding and wraps it in the matching holder, and
 * onBindViewHolder hands the item at that position to the holder. Both holder kinds share the one
 * onClick listener.
 */
package com.gg.uma.feature.myaccount.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.myaccount.adapter.viewholder.LegalHelpViewHolder
import com.gg.uma.feature.myaccount.adapter.viewholder.MyAccountPreferencesViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ItemMyAccountLegalHelpBinding
import com.dornerel.mcommerce.android.databinding.ItemMyAccountPreferencesBinding

/*
* MyAccountAdapter is an adapter class used to populate the My Account RecyclerView
* based on an item list of data.
* */

class MyAccountAdapter(
        private val onClick: OnClick<BaseUiModel>,
        private var itemList: List<BaseUiModel>
) : RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is the layout id itself, so it also serves as the layout to inflate; any other
        // uiType throws IllegalArgumentException.
        return when (viewType) {
            // Legal Help
            R.layout.item_my_account_legal_help -> {
                val bindings = DataBindingUtil.inflate<ItemMyAccountLegalHelpBinding>(inflater, viewType, parent, false)
                        ?: throw IllegalAccessError("DataBinding Error for $viewType")
                // The cast relies on this holder only receiving items whose uiType chose it, such
                // as a LegalHelpMyAccountUiModel with its default uiType.
                LegalHelpViewHolder(bindings, onClick) as BaseViewHolder<BaseUiModel>
            }

            // My Account Preferences
            R.layout.item_my_account_preferences -> {
                val bindings = DataBindingUtil.inflate<ItemMyAccountPreferencesBinding>(inflater, viewType, parent, false)
                        ?: throw IllegalAccessError("DataBinding Error for $viewType")
                MyAccountPreferencesViewHolder(bindings, onClick) as BaseViewHolder<BaseUiModel>
            }
            else -> throw IllegalArgumentException("Invalid View type: $viewType")
        }
    }

    // Bind data to view holders
    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        // The item here is the one whose uiType picked this holder's type at the same position.
        holder.onBindData(itemList[position])
    }

    // Return view type for view holders
    override fun getItemViewType(position: Int) = itemList[position].uiType

    /**
     * Positions 0 to size minus 1 are the ones passed to the two itemList lookups above.
     */
    override fun getItemCount() = itemList.size
}
