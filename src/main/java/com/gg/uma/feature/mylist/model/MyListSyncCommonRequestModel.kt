package com.gg.uma.feature.mylist.model

import com.google.gson.annotations.SerializedName

/**
 * Body of the list-sync item calls: the list, the customer (custom lists only), and either the
 * items to add or update ([listItems]) or the ids of the items to delete ([listItemIds]).
 */
data class MyListSyncCommonRequestModel(
    @SerializedName("listId") var listId: String? = null,
    @SerializedName("uuid") var uuid: String? = null,
    @SerializedName("listItems") var listItems: List<ListItems>? = null,
    @SerializedName("listItemIds") var listItemIds: List<String>? = null,
)
