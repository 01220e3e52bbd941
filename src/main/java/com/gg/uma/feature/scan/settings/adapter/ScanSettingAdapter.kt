/*
 * Lists a fixed set of setting rows in a RecyclerView. Each model's uiType is used as the view
 * type and is also the layout resource inflated for it, so onCreateViewHolder maps it straight to
 * either an item holder or a header holder. Both holder kinds get the same click callback.
 * onBindViewHolder passes each model to the holder's onBindData.
 */
package com.gg.uma.feature.scan.settings.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.scan.settings.uimodel.ScanSettingItemUiModel
import com.gg.uma.feature.scan.settings.viewholder.AppSettingHeaderItemViewHolder
import com.gg.uma.feature.scan.settings.viewholder.ScanSettingItemViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderAppSettingHeaderItemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderScanSettingItemBinding

class ScanSettingAdapter(
    private val uiModeList: List<BaseUiModel>,
    private val onClick: OnClick<BaseUiModel>
) : RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {

    override fun getItemCount(): Int {
        return uiModeList.size
    }

    override fun getItemViewType(position: Int): Int {
        // For example, a model with uiType R.layout.viewholder_scan_setting_item gets a
        // ScanSettingItemViewHolder.
        return uiModeList[position].uiType
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BaseUiModel> {

        val inflater = LayoutInflater.from(parent.context)
        // Any uiType other than the two layouts throws IllegalArgumentException.
        when (viewType) {

            R.layout.viewholder_scan_setting_item -> {
                val binding =
                    DataBindingUtil.inflate<ViewholderScanSettingItemBinding>(
                        inflater,
                        viewType,
                        parent,
                        false
                    )
                // A null binding throws IllegalAccessError; the unchecked cast lets both holder
                // types share one adapter type.
                return ScanSettingItemViewHolder(
                    binding ?: throw IllegalAccessError("DataBinding Error for $viewType"),
                    onClick
                ) as BaseViewHolder<BaseUiModel>
            }
            R.layout.viewholder_app_setting_header_item -> {
                val binding =
                    DataBindingUtil.inflate<ViewholderAppSettingHeaderItemBinding>(
                        inflater,
                        viewType,
                        parent,
                        false
                    )
                return AppSettingHeaderItemViewHolder(
                    binding ?: throw IllegalAccessError("DataBinding Error for $viewType"),
                    onClick
                ) as BaseViewHolder<BaseUiModel>
            }
            else -> throw java.lang.IllegalArgumentException("Invalid View type: $viewType")
        }

    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<BaseUiModel>,
        position: Int
    ) {
        val uiModel = uiModeList[position]
        // Every item, headers included, is cast to ScanSettingItemUiModel, so a list entry of
        // another type throws ClassCastException here.
        holder.onBindData(uiModel as ScanSettingItemUiModel)

    }

    companion object {
        private val TAG = "ScanSettingAdapter"
    }

}
