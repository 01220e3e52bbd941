package com.gg.uma.feature.mylist.model

/**
 * Answer to adding items to a list.
 * Nothing in the app reads its fields yet, so it holds none.
 */
class MyListSyncAddItemsResponse
