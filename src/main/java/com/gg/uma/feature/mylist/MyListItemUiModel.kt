package com.gg.uma.feature.mylist

import android.os.Parcelable
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.dornerel.mcommerce.android.R
import kotlinx.parcelize.Parcelize

/**
 * A free-form (typed-in) item of the shopping list.
 * @property id server id of the item (null or empty while only stored locally)
 * @property xApiShoppingListPrimaryId id of the item in the list service
 * @property isSelected 1 when checked off
 */
@Parcelize
data class MyListItemUiModel(
    override val id: String? = null,
    val itemName: String? = null,
    override val quantity: String? = null,
    var aisleLocation: String? = null,
    override var isSelected: Int? = 0,
    override var categoryName: String? = null,
    override var sectionTitle: String? = null,
    override var addedDate: String? = null,
    val xApiShoppingListPrimaryId: String? = null,
    override var position: Int = -1,
    override var uiType: Int = R.layout.viewholder_my_list_item_card,
) : MyListBaseUiModel(id = id, title = itemName, isSelected = isSelected, categoryName = categoryName), Parcelable {

    /** Check box image of the row: checked when [isSelected] is 1. */
    fun checkBoxDrawable(): Int =
        if (isSelected == 1) android.R.drawable.checkbox_on_background
        else android.R.drawable.checkbox_off_background

    /** Same check box for the product-list style card. */
    fun myProductListCheckBoxDrawable(): Int = checkBoxDrawable()
}
