package com.gg.uma.base

/**
 * Base of the order-summary rows of the home screen; the home list keeps at most one of them.
 */
abstract class OrderSummaryBaseUiModel(override var uiType: Int) : BaseUiModel
