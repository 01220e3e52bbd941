package com.gg.uma.feature.shoppinglist.model

/**
 * One card of the shopping-list entry page: a list (primary or custom) or the quick list, with
 * up to five product previews (image url, product name).
 * @property listId id of the list ("" for cards that are no saved list)
 * @property isSecondaryList true for a custom list, false for the primary list
 * @property totalItemCount number of items in the list (may exceed the previews)
 */
data class ContextualCardData(
    val title: String = "",
    val titleContentDescription: String = title,
    val totalItemCount: Int = 0,
    val productData: List<Pair<String, String>> = emptyList(),
    val listId: String = "",
    val isSecondaryList: Boolean = false,
) {
    /** A list card as built from the list APIs. */
    constructor(
        listId: String = "",
        isListCard: Boolean = false,
        listName: String,
        listContentDescription: String,
        itemsCount: Int,
        imageUrlList: List<Pair<String, String>>,
    ) : this(
        title = listName,
        titleContentDescription = listContentDescription,
        totalItemCount = itemsCount,
        productData = imageUrlList,
        listId = listId,
        isSecondaryList = isListCard,
    )

    /** The quick-list card. */
    constructor(
        title: String,
        listSize: Int,
        imageList: List<Pair<String, String>>,
    ) : this(
        title = title,
        titleContentDescription = title,
        totalItemCount = listSize,
        productData = imageList,
    )

    /** The placeholder card shown when the user has no list yet. */
    constructor(
        bottomButtonAction: String,
        bottomButtonLabel: String,
        itemCount: Int,
        listItem: List<Pair<String, String>>,
    ) : this(
        title = bottomButtonLabel,
        titleContentDescription = bottomButtonAction,
        totalItemCount = itemCount,
        productData = listItem,
    )
}
