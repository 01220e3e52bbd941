package com.gg.uma.base.listener

/**
 * Receives actions from order screens' rows: the row's [model] and a tag naming the action
 * (for example "ITEM_DETAILS_PRODUCT_CLICK"). The default handles nothing.
 */
interface OnClickAction<T> {
    fun onClickAction(model: T, tag: String?) {}
}
