package com.gg.uma.feature.cartv2.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel

/**
 * One cart item's substitution section: the item ([cartProductId], [name], [imageUrl], [price] per
 * [unit], [productDescription], [qty]) with the candidates the service offered
 * ([substitutionDataList], the chosen one marked isItemSelected) and the shopper's preference
 * ([substitutionPreferenceV2] as saved on the cart item, [substitutionPreference] as currently
 * picked on the screen: "Best Available", "Substitute With" or "Do Not Substitute").
 * [showProgress] is true while more candidates are loading; [setSubstitutionPreference] asks the
 * next bind to scroll to the picked candidate once.
 */
data class CartSubstitutionPreferenceUiModel(
    var substitutionDataList: List<ProductModel>? = null,
    val cartProductId: String? = null,
    val name: String? = null,
    val imageUrl: String? = null,
    val price: Double = 0.0,
    val unit: String? = null,
    val productDescription: String? = null,
    val substitutionPreferenceV2: String? = null,
    val isSubstitutionV2PreferenceSet: Boolean = false,
    var showProgress: Boolean = false,
    val qty: Int = 0,
    override val uiType: Int = R.layout.viewholder_substitution_section,
) : BaseUiModel {
    /** The preference picked on the screen; it starts as the one saved on the cart item. */
    var substitutionPreference: String? = substitutionPreferenceV2

    /** Set when the shopper ticks "Do not substitute" for this item. */
    var isDontSubstituteSelected: Boolean = substitutionPreferenceV2 == "Do Not Substitute"

    /** Set when the preference was just picked, so the next bind scrolls to the chosen substitute. */
    var setSubstitutionPreference: Boolean = false

    /** The title of the candidates carousel: the item the substitutes stand in for. */
    var substitutionTitle: String? = name

    /** The cart item the substitutes are for (its product id). */
    val productId: String?
        get() = cartProductId
}
