package com.dornerel.mcommerce.android.repository

import com.gg.uma.room.buildList.BuildListEntity

/** The list the user builds from screens (recipes, deals) before it is synced to the shopping list. */
interface BuildListRepository {

    /** Every product on the list; null when the list can't be read. */
    fun fetchBuildList(): List<BuildListEntity>?

    /** Adds the products, replacing those with the same BPN id. */
    fun updateProductList(products: List<BuildListEntity>)
}
