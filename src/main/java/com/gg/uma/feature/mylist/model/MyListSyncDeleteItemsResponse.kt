package com.gg.uma.feature.mylist.model

/**
 * Answer to deleting items from a list.
 * Nothing in the app reads its fields yet, so it holds none.
 */
class MyListSyncDeleteItemsResponse
