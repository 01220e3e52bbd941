package com.gg.uma.room.myListSync

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A shopping-list row as stored for sync with the list service: a product (by BPN, UPC and aisle
 * position) or a free-text item, with its quantity or weight and whether it is checked off.
 * [isTrackingOnly] rows only record what was sent and are not shown as list items.
 */
@Entity(tableName = "my_list_sync")
data class MyListSyncEntity(
    var itemId: String? = null,
    val id: String? = null,
    val bpn: String? = null,
    val checked: Boolean = false,
    val itemType: String? = null,
    val name: String? = null,
    val departmentName: String? = null,
    val displayType: String? = null,
    val inventoryAvailable: String? = null,
    val itemQuantity: String? = null,
    val created: String? = null,
    val createDate: String? = null,
    val addedDate: String? = null,
    val isUpdateItem: Boolean = false,
    val listId: String? = null,
    val xApiShoppingListId: String? = null,
    val xApiShoppingListPrimaryId: String? = null,
    val price: Double? = null,
    val basePrice: Double? = null,
    val pricePer: Double? = null,
    val sellByWeight: String? = null,
    val aisleId: String? = null,
    val aisleLocation: String? = null,
    val upc: String? = null,
    val imageUrl: String? = null,
    val isTrackingOnly: Boolean = false,
    val weight: String? = null,
    val maxPurchaseQty: Int? = null,
    val maxWeight: String? = null,
    val shelfXCoordinate: String? = null,
    val shelfYCoordinate: String? = null,
    val slotXCoordinate: String? = null,
    val slotYCoordinate: String? = null,
    val fixtureXCoordinate: String? = null,
    val fixtureYCoordinate: String? = null,
    val shelfDepth: String? = null,
    /** Where the product sits in the store, as shown: shelf, aisle and position text. */
    val shelfName: String? = null,
    val aisleName: String? = null,
    val aislePositionText: String? = null,
    /** End of the product's promotion, its estimated-price text and its unit quantity text. */
    val promoEndDate: String? = null,
    val displayEstimateText: String? = null,
    val displayUnitQuantityText: String? = null
) {
    /** Row id of the local table. */
    @PrimaryKey(autoGenerate = true)
    var rowId: Long = 0
}
