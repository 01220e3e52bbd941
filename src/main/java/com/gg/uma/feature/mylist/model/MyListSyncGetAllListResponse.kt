package com.gg.uma.feature.mylist.model

import com.google.gson.annotations.SerializedName

/** The user's shopping lists (list-sync service), each with its items. */
data class MyListSyncGetAllListResponse(
    @SerializedName("list")
    val list: List<ListElement>? = null,
) {
    /** One list; [listContent] is "my-list" for the shopping list. */
    data class ListElement(
        @SerializedName("listId") val listId: String? = null,
        @SerializedName("listContent") val listContent: String? = null,
        @SerializedName("listItems") val listItems: List<ListItem>? = null,
    )

    /**
     * One list entry: a product ("PRD"), a free-form text item or a deal. Product entries carry
     * price, stock and the aisle location of the store.
     */
    data class ListItem(
        @SerializedName("id") val id: String? = null,
        @SerializedName("itemId") val itemId: String? = null,
        @SerializedName("itemType") val itemType: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("upc") val upc: String? = null,
        @SerializedName("bpn") val bpn: String? = null,
        @SerializedName("displayType") val displayType: String? = null,
        @SerializedName("sellByWeight") val sellByWeight: String? = null,
        @SerializedName("weight") val weight: String? = null,
        @SerializedName("itemQuantity") val itemQuantity: String? = null,
        @SerializedName("maxPurchaseQty") val maxPurchaseQty: Int? = null,
        @SerializedName("checked") val checked: Boolean? = null,
        @SerializedName("departmentName") val departmentName: String? = null,
        @SerializedName("createDate") val createDate: String? = null,
        @SerializedName("imageUrl") val imageUrl: String? = null,
        @SerializedName("inventoryAvailable") val inventoryAvailable: String? = null,
        @SerializedName("price") val price: Double? = null,
        @SerializedName("basePrice") val basePrice: Double? = null,
        @SerializedName("pricePer") val pricePer: Double? = null,
        @SerializedName("aisleLocation") val aisleLocation: String? = null,
        @SerializedName("aislePositionTxt") val aislePositionTxt: String? = null,
        @SerializedName("shelfXcoordinateNbr") val shelfXcoordinateNbr: String? = null,
        @SerializedName("shelfYcoordinateNbr") val shelfYcoordinateNbr: String? = null,
        @SerializedName("slotXcoordinateNbr") val slotXcoordinateNbr: String? = null,
        @SerializedName("slotYcoordinateNbr") val slotYcoordinateNbr: String? = null,
        @SerializedName("fixtureXcoordinateNbr") val fixtureXcoordinateNbr: String? = null,
        @SerializedName("fixtureYcoordinateNbr") val fixtureYcoordinateNbr: String? = null,
        @SerializedName("shelfDimensionDpth") val shelfDimensionDpth: String? = null,
    )
}
