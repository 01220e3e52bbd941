package com.gg.uma.feature.personalization.commons.entities

/**
 * The purchase history answer (the household's purchased items). One class serves the order
 * history and the personalisation handlers: this name points at it.
 */
typealias PurchaseHistoryResponse = com.dornerel.mcommerce.android.model.order.PurchaseHistoryResponse
