package com.gg.uma.feature.mylist.model

/**
 * Answer to updating items of a list.
 * Nothing in the app reads its fields yet, so it holds none.
 */
class MyListSyncUpdateItemsResponse
