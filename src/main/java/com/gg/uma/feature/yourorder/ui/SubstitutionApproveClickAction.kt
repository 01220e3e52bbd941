package com.gg.uma.feature.yourorder.ui

import com.gg.uma.base.listener.OnClickAction
import com.gg.uma.feature.yourorder.model.SubstitutionItemModel

/**
 * Click handler that reports approval of a substitution item.
 */
class SubstitutionApproveClickAction(
    private val clickActionListener: OnClickAction<Any>?,
    private val model: SubstitutionItemModel
) : () -> Unit {
    override fun invoke() {
        // Does nothing when no listener is set; the tag tells the listener this is an approval.
        clickActionListener?.onClickAction(model, "ITEM_DETAILS_SUB_APPROVE")
    }
}
