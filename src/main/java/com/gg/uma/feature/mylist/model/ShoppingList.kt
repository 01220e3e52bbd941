package com.gg.uma.feature.mylist.model

/**
 * One list of the default list details answer ([ShoppingListResponse.shoppingList]); nothing reads
 * its fields yet.
 */
class ShoppingList
