package com.gg.uma.feature.shoppinglist.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One shopping list of the user: the primary list or a custom (secondary) one.
 * Passed between screens under "SHOPPING_LIST_DATA_MODEL".
 */
@Parcelize
data class ShoppingListDataModel(
    val listId: String? = null,
    val isSecondaryList: Boolean = false,
    var listName: String? = null,
) : Parcelable
