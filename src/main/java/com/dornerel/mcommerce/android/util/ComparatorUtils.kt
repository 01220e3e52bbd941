package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductObject

object ComparatorUtils {
    /** Cart rows: unavailable (zero-price) items first, then by department, aisle and name. */
    @JvmField
    val CART_COMPARATOR: Comparator<ProductObject> =
        compareBy({ it.price != 0.0 }, { it.departmentName }, { it.aisleName }, { it.name })
}
