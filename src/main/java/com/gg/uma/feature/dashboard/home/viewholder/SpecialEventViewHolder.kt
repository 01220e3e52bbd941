/*
 * Binds the special event banner row by handing the listener and the event model to the data-bound
 * layout, which reacts to the tap.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.SpecialEventsUiData
import com.dornerel.mcommerce.android.databinding.ViewholderSpecialEventBannerBinding

/** The special event banner (an image); a tap reports the event to [onClick]. */
class SpecialEventViewHolder(
    private val binding: ViewholderSpecialEventBannerBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<BaseUiModel>(binding.root) {

    override fun onBindData(data: BaseUiModel) {
        binding.listener = onClick
        binding.model = data as? SpecialEventsUiData
        // Applies the bindings at once, so a recycled row shows the new event before it is drawn
        // rather than on a later frame.
        binding.executePendingBindings()
    }
}
