package com.obdaria.listservices.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of the user's shopping list: a clipped offer or a manually typed item. deleted is
 * MyListDAO.DELETE_STATE_TRUE for a row removed locally but not yet synced; isSynced tells whether
 * the server has the row's last change.
 */
@Entity(tableName = "ShoppingList")
data class ShoppingListEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Long = 0,
    @ColumnInfo(name = "ShoppingItemId")
    val shoppingItemId: String = "",
    @ColumnInfo(name = "OfferId")
    val offerId: String = "0",
    @ColumnInfo(name = "offerTitle")
    val offerTitle: String? = null,
    @ColumnInfo(name = "offerCategory")
    val offerCategory: String? = null,
    @ColumnInfo(name = "ManualItemName")
    val manualItemName: String? = null,
    @ColumnInfo(name = "itemQty")
    val itemQty: String? = null,
    @ColumnInfo(name = "ItemStatus")
    val itemStatus: Int? = null,
    @ColumnInfo(name = "ItemType")
    val itemType: Int? = null,
    @ColumnInfo(name = "aisleModuleId")
    val aisleModuleId: Int? = null,
    @ColumnInfo(name = "storeId")
    val storeId: String? = null,
    @ColumnInfo(name = "deleted")
    val deleted: Int = MyListDAO.DELETE_STATE_FALSE,
    @ColumnInfo(name = "is_synced")
    val isSynced: Boolean = false
)
