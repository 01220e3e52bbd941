package com.gg.uma.feature.mylist.model.customlist

/**
 * Answer to moving items between lists.
 * Nothing in the app reads its fields yet, so it holds none.
 */
class CustomListMoveItemsResponse
