package com.gg.uma.feature.mylist.model.customlist

/**
 * The product items of all custom lists.
 * Nothing in the app reads its fields yet, so it holds none.
 */
class CustomListGetAllPrdItemsResponse
