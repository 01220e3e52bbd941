/*
 * Binds a plan option row through data binding, passing the shared click listener, the plan model
 * and its adapter position.
 */
package com.gg.uma.feature.fp.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderRebrandingReviewSelectedPlanBinding

class FPPlanRebrandingViewHolder(
    private val viewBindingNew: ViewholderRebrandingReviewSelectedPlanBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<FPPlanOptionsUiModel>(viewBindingNew.root) {


    override fun onBindData(data: FPPlanOptionsUiModel) {
        viewBindingNew.listener = onClick
        viewBindingNew.model = data
        viewBindingNew.position = bindingAdapterPosition
        // Flushes the bindings now, so the row shows the new plan at once rather than on the next
        // frame.
        viewBindingNew.executePendingBindings()
    }
}
