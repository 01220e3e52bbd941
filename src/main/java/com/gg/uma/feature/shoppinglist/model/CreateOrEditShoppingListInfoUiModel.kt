package com.gg.uma.feature.shoppinglist.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Start-up data of the create-or-edit list sheet.
 * @property title current list name (empty when creating)
 * @property id id of the list being renamed (null when creating)
 */
@Parcelize
data class CreateOrEditShoppingListInfoUiModel(
    val title: String = "",
    val id: String? = null,
    val operationType: OperationType = OperationType.CREATE,
) : Parcelable
