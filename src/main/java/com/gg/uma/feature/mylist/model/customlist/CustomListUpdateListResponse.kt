package com.gg.uma.feature.mylist.model.customlist

/**
 * Answer to renaming a custom list.
 * Nothing in the app reads its fields yet, so it holds none.
 */
class CustomListUpdateListResponse
