package com.obdaria.listservices.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An offer related to a shopping list item, kept so the list can show it next to the item.
 */
@Entity(tableName = "RelatedOffer")
data class ShoppingItemRelatedOffersEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Long = 0,
    @ColumnInfo(name = "ShoppingItemId")
    val shoppingItemId: String = "",
    @ColumnInfo(name = "OfferId")
    val offerId: String = ""
)
