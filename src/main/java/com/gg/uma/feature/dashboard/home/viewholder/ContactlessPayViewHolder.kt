package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.ContactlessPayUiData
import com.dornerel.mcommerce.android.databinding.ViewholderContactlessPayBinding

/** The contactless pay card of the home screen; a tap goes to [onClick] through the layout. */
class ContactlessPayViewHolder(
    private val binding: ViewholderContactlessPayBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<BaseUiModel>(binding.root) {

    override fun onBindData(data: BaseUiModel) {
        binding.listener = onClick
        binding.model = data as? ContactlessPayUiData
        binding.executePendingBindings()
    }
}
