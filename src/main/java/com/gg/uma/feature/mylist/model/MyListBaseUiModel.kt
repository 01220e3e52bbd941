package com.gg.uma.feature.mylist.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.model.catalog.AisleInfo

/**
 * Common part of the rows of a shopping list (products, free-form items, deals): identity,
 * title, check state and the section (category) the row is grouped under.
 * @property isSelected 1 when the row is checked off, 0 (or null) otherwise
 * @property sectionTitle title of the section header the row sits under
 * @property position position of the row in its list (-1 when not placed)
 */
abstract class MyListBaseUiModel(
    open val id: String? = null,
    open val title: String? = null,
    open var isSelected: Int? = null,
    open var categoryName: String? = null,
) : BaseUiModel {
    open val itemId: String? = null
    open val itemType: String? = null
    open val description: String? = null
    open val quantity: String? = null
    open var addedDate: String? = null
    open var sectionTitle: String? = null
    open var position: Int = -1
    open val aisleInfo: AisleInfo? = null
    /** Set when the row was just checked off or unchecked on the list screen (cleared when it is deleted). */
    open var isUpdated: Boolean = false
}
