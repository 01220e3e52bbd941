/*
 * Mutable record of one list entry; every field but checked is nullable and defaults to null, and
 * checked defaults to false.
 */
package com.gg.uma.feature.mylist.model

data class ListItems(
    var itemType: String? = null,
    var itemQuantity: String? = null,
    var name: String? = null,
    var departmentName: String? = null,
    var itemId: String? = null,
    var bpn: String? = null,
    var checked: Boolean = false,
    var weight: String? = null,
    var recipes: List<Recipes>? = null
)
