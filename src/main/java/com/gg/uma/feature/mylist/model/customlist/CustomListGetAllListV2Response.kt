package com.gg.uma.feature.mylist.model.customlist

import com.google.gson.annotations.SerializedName

/** All lists of the user (primary and custom), each with up to a few items for the previews. */
data class CustomListGetAllListV2Response(
    @SerializedName("lists")
    val lists: List<ListElement>? = null,
) {
    /** One list; [listType] is "primary" for the main shopping list. */
    data class ListElement(
        @SerializedName("listId") val listId: String? = null,
        @SerializedName("listType") val listType: String? = null,
        @SerializedName("listName") val listName: String? = null,
        @SerializedName("itemsCount") val itemsCount: String? = null,
        @SerializedName("listItems") val listItems: List<ListItem>? = null,
    )

    data class ListItem(
        @SerializedName("name") val name: String? = null,
        @SerializedName("imageUrl") val imageUrl: String? = null,
        @SerializedName("itemType") val itemType: String? = null,
    )
}
