/*
 * Turns a fixed list of onboarding UI models into RecyclerView rows of aisle, aisle-info or store
 * views. Each model's uiType serves as both the view type and the layout resource to inflate, so
 * getItemViewType and onCreateViewHolder must agree on layout ids. Binding hands the model at each
 * position to the holder created for its type. The shared onClick goes to aisle and store rows.
 */
package com.gg.uma.feature.onboard.aisle.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.onboard.aisle.viewholder.AisleInfoViewHolder
import com.gg.uma.feature.onboard.aisle.viewholder.AisleViewHolder
import com.gg.uma.feature.onboard.selectstore.viewholder.StoreListViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderAisleBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAisleInfoBinding
import com.dornerel.mcommerce.android.databinding.ViewholderStoreInfoItemBinding

class OnBoardingDataAdapter(
    private val itemList: List<BaseUiModel>,
    private val onClick: OnClick<BaseUiModel>
) :
    RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {
        val context = LayoutInflater.from(parent.context)
        // viewType is a layout id from getItemViewType, and any uiType outside these three layouts
        // throws IllegalArgumentException.
        when(viewType) {
            R.layout.viewholder_aisle -> {
                val binder: ViewholderAisleBinding =
                    DataBindingUtil.inflate(context, viewType, parent, false) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                return AisleViewHolder(binder, onClick)
            }
            R.layout.viewholder_aisle_info -> {
                val binder: ViewholderAisleInfoBinding =
                    DataBindingUtil.inflate(context, viewType, parent, false) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                // The cast lets the info holder, which is typed for AisleSaveInfoUiData, sit in
                // this adapter, and it gets no click handler.
                return AisleInfoViewHolder(binder) as BaseViewHolder<BaseUiModel>
            }
            R.layout.viewholder_store_info_item -> {
                val viewHolder : ViewholderStoreInfoItemBinding =
                    DataBindingUtil.inflate(context, viewType, parent, false)
                return StoreListViewHolder(viewHolder, onClick) as BaseViewHolder<BaseUiModel>
            }
            else -> throw IllegalArgumentException("Invalid View type:$viewType")
        }

    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        holder.onBindData(itemList[position])
    }

    override fun getItemViewType(position: Int): Int {
        // For example, an item whose uiType is R.layout.viewholder_aisle_info is inflated with
        // that layout and bound by AisleInfoViewHolder.
        return itemList[position].uiType
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

}
