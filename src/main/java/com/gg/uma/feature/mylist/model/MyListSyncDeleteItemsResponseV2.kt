package com.gg.uma.feature.mylist.model

/**
 * Answer to deleting items from a list (v2).
 * Nothing in the app reads its fields yet, so it holds none.
 */
class MyListSyncDeleteItemsResponseV2
