package com.gg.uma.feature.myaccount.adapter.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.myaccount.model.PreferencesMyAccountUiModel
import com.dornerel.mcommerce.android.databinding.ItemMyAccountPreferencesBinding

/**
 * This class handles the view type PreferencesMyAccountUiModel
 * in MyAccountAdapter
 *
 */
class MyAccountPreferencesViewHolder(
    val bindings: ItemMyAccountPreferencesBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<PreferencesMyAccountUiModel>(bindings.root) {

    /**
     * Give PreferencesMyAccountUiModel to the ItemMyAccountPreferencesBinding
     * layout for data binding
     *
     * @param data PreferencesMyAccountUiModel
     */
    override fun onBindData(data: PreferencesMyAccountUiModel) = bindings.run {
        uiModel = data
        listener = onClick
        // Applies the binding immediately, so a reused row is measured and drawn with this model's
        // values instead of the previous row's for a frame.
        executePendingBindings()
    }
}
