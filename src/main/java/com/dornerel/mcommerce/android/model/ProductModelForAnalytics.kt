package com.dornerel.mcommerce.android.model

import java.io.Serializable

/**
 * Where a product was shown, for analytics: the page and its type, the carousel (section, title,
 * row and slot), the media placement, and the tracking variables (evars) sent with a cart add.
 */
class ProductModelForAnalytics : Serializable {
    var pageName: String? = null
    var pageType: String? = null
    var pfm: String? = null
    var carouselSection: String? = null
    var carouselTitle: String? = null
    var departmentName: String? = null
    var mediaPlacementSource: String? = null

    /** "#rRR#sSS": the row and slot the product was shown at. */
    var rowSlotPosition: String? = null
    var isDealDetailsPage: Boolean = false
    var evar12: String? = null
    var evar14: String? = null
    var evar215: String? = null

    private var rowPosition: Int = -1
    private var inDFTA: Boolean = false

    /** Row of the carousel the product was shown in. */
    fun setRowPosition(row: Int) {
        rowPosition = row
    }

    fun getRowPosition(): Int = rowPosition

    /** Whether the product was shown in the "don't forget to add" list. */
    fun setInDFTA(value: Boolean) {
        inDFTA = value
    }

    fun isInDFTA(): Boolean = inDFTA
}
