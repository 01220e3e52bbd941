package com.gg.uma.feature.wallet.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/** A category of the user's clipped deals, with its deals and how it is shown. */
data class ClippedDealUiModel(
    val categoryName: String? = null,
    val categoryImage: Int? = null,
    val categoryHeader: String? = null,
    val categoryText: String? = null,
    var dealList: List<BaseUiModel>? = null,
    val aisleImageMethod: Boolean = false,
    override val uiType: Int = R.layout.viewholder_clipped_deals_categories,
    /** The category image's address, when the server names one (else [categoryImage] is used). */
    val imageId: String? = null
) : BaseUiModel {
    /** The category's deal count text (the category rows bind it). */
    val count: String? get() = categoryText

    val imageRes: Int? get() = categoryImage

    /** Whether the category's deals are shown: its saved flag when the list was mapped. */
    val isExpanded: Boolean get() = aisleImageMethod

    /** Shows the row's spinner while the category's deals are loading. */
    var isUmaProgressVisible: Boolean = false

    var dealsList: List<BaseUiModel>?
        get() = dealList
        set(value) {
            dealList = value
        }
}
