package com.gg.uma.feature.mylist

/** Maps shopping-list entries to the list's sections. */
class ShoppingListDataMapper {

    companion object {
        /** The section of an entry whose department is unknown. */
        private const val DEFAULT_CATEGORY = "Other"

        @JvmStatic
        fun defaultCategory(): String = DEFAULT_CATEGORY
    }
}
