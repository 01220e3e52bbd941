package com.gg.uma.feature.mylist.model

/**
 * Answer to a list deletion.
 * Nothing in the app reads its fields yet, so it holds none.
 */
class MyListSyncDeleteListResponse
