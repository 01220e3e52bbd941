/*
 * Binds a cart department heading row by setting the item on the data binding as a ProductModel,
 * and can move ADA focus back to the heading on request.
 */
package com.gg.uma.feature.cartv2.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.extension.regainAdaFocus
import com.dornerel.mcommerce.android.databinding.ViewholderCartDepartmentHeaderBinding
import com.dornerel.mcommerce.android.model.ProductModel

class CartDeptHeadingViewHolder(private val viewBinding: ViewholderCartDepartmentHeaderBinding) :
    BaseViewHolder<BaseUiModel>(viewBinding.root) {

    override fun onBindData(data: BaseUiModel) {
        // The cast throws ClassCastException for any item that is not a ProductModel.
        viewBinding.product = data as ProductModel
        viewBinding.executePendingBindings()
    }

    fun regainAdaFocus() {
        // Targets the clCartDept view by its id through the binding extension.
        viewBinding.regainAdaFocus(viewBinding.clCartDept.id)
    }
}
