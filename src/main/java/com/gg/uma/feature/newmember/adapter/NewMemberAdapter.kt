/*
 * Uses each model's uiType as both the RecyclerView view type and the layout resource to inflate,
 * so one integer picks both the layout and the holder class. onCreateViewHolder inflates that
 * layout with data binding and hands the binding to the matching holder. onBindViewHolder passes
 * the model at the position to that holder. The expandable card's holder builds another adapter of
 * this kind over its child rows, so nested rows go through the same mapping and report taps to the
 * same listener.
 */
package com.gg.uma.feature.newmember.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.newmember.adapter.viewholder.CommPrefSubscribeViewHolder
import com.gg.uma.feature.newmember.adapter.viewholder.CommPrefSubtitleViewHolder
import com.gg.uma.feature.newmember.adapter.viewholder.DietaryPrefViewHolder
import com.gg.uma.feature.newmember.adapter.viewholder.ProfileItemViewHolder
import com.gg.uma.feature.newmember.adapter.viewholder.ProfileLegalHelpViewHolder
import com.gg.uma.feature.newmember.adapter.viewholder.ProfilePreferencesViewHolder
import com.gg.uma.feature.newmember.adapter.viewholder.ProfileUnexpandViewHolder
import com.dornerel.mcommerce.android.R

/**
 * The lists of the profile and preferences screen: its expandable cards (and, inside them, their
 * rows), the cards that open a screen and the settings, legal and help rows. Each model's uiType
 * is its layout; taps go to [onClick].
 */
class NewMemberAdapter(
    private val onClick: OnClick<BaseUiModel>,
    private val itemList: List<BaseUiModel>?
) : RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {

    /**
     * Each holder is typed to its own model, so the cast holds only while every model's uiType
     * names the layout of its own holder.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {
        // Data binding gives null for a layout without a binding root; the error then names the
        // view type.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
            ?: throw IllegalAccessError("DataBinding Error for $viewType")
        return when (viewType) {
            R.layout.item_profile_preferences -> ProfilePreferencesViewHolder(binding, onClick)
            R.layout.item_profile_preferences_unexpand_view -> ProfileUnexpandViewHolder(binding, onClick)
            R.layout.item_profile_legal_help -> ProfileLegalHelpViewHolder(binding, onClick)
            // Some holders take the generated binding class, so the binding is cast to the class
            // of that layout.
            R.layout.item_profile_itemview -> ProfileItemViewHolder(binding as com.dornerel.mcommerce.android.databinding.ItemProfileItemviewBinding, onClick)
            R.layout.item_comm_prefs_subscribe -> CommPrefSubscribeViewHolder(binding, onClick)
            R.layout.item_comm_prefs_subtitle -> CommPrefSubtitleViewHolder(binding as com.dornerel.mcommerce.android.databinding.ItemCommPrefsSubtitleBinding)
            R.layout.item_dietary_prefs -> DietaryPrefViewHolder(binding as com.dornerel.mcommerce.android.databinding.ItemDietaryPrefsBinding, onClick)
            else -> throw IllegalArgumentException("Invalid View type: $viewType")
        } as BaseViewHolder<BaseUiModel>
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        itemList?.get(position)?.let { holder.onBindData(it) }
    }

    /**
     * A null entry yields 0, which no branch of onCreateViewHolder accepts.
     */
    override fun getItemViewType(position: Int) = itemList?.get(position)?.uiType ?: 0

    /**
     * A null list shows no rows, so the other methods are not reached for it.
     */
    override fun getItemCount() = itemList?.size ?: 0
}
