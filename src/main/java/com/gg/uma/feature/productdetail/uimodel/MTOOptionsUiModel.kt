package com.gg.uma.feature.productdetail.uimodel

import com.gg.uma.base.BaseUiModel

/**
 * One option of a made-to-order modifier on the product details (a checkbox or radio row, chosen
 * by [uiType]). [price] / [baseCalories] are the shown texts; [basePrice] is the add-on charge as a
 * number string, [itemBasePrice] / [itemBaseCalories] the option's own values before a wrapper
 * product's factors ([priceFactor], [caloriesFactor]) scale them. [parentPositon] is the list
 * position of the modifier the option belongs to; [minSelect] / [maxSelect] are that modifier's
 * limits, and [isRequiredOptSelected] / [mRequiredOptionSelectedCount] track its required picks.
 */
data class MTOOptionsUiModel(
    val name: String = "",
    var price: String = "",
    var basePrice: String = "0.0",
    var baseCalories: String = "",
    val itemBasePrice: Double = 0.0,
    val itemBaseCalories: Int = 0,
    val priceFactor: Double = 0.0,
    val caloriesFactor: Double = 0.0,
    val upcId: String = "",
    val contentDesc: String = "",
    var default: Boolean = false,
    val isOutOfStock: Boolean = false,
    val isWrapperProduct: Boolean = false,
    var isChecked: Boolean = false,
    var disableView: Boolean = false,
    val parentPositon: Int = 0,
    val minSelect: Int = 0,
    val maxSelect: Int = 0,
    var isRequiredOptSelected: Boolean = false,
    var mRequiredOptionSelectedCount: Int = -1,
    override val uiType: Int,
) : BaseUiModel
