package com.gg.uma.feature.mylist.model

import com.google.gson.annotations.SerializedName

/** Answer to a list creation: the new list's id and name. */
data class MyListSyncCreateListResponse(
    @SerializedName("response")
    val response: Response? = null,
) {
    data class Response(
        @SerializedName("listId") val listId: String? = null,
        @SerializedName("listName") val listName: String? = null,
    )
}
