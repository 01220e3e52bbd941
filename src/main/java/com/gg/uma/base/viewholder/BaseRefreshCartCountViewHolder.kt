package com.gg.uma.base.viewholder

import android.view.View
import com.gg.uma.base.BaseUiModel

/**
 * A row that shows cart quantities (a product card or a product carousel). The lists call
 * [refreshCartCount] on each bind so the row shows the cart as it is now.
 */
abstract class BaseRefreshCartCountViewHolder(itemView: View) : BaseViewHolder<BaseUiModel>(itemView) {

    /** Redraws the row's quantities from the cart. */
    abstract fun refreshCartCount()
}
