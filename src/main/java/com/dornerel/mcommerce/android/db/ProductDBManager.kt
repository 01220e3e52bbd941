/*
 * Looks up a single product in the product table by id, using the inherited getProductArray with a
 * bound parameter.
 */
package com.dornerel.mcommerce.android.db

import com.dornerel.mcommerce.android.db.EcommDBConstants.COLUMN_NAME_PRODUCT_ID
import com.dornerel.mcommerce.android.db.EcommDBConstants.TABLE_NAME_PRODUCT
import com.dornerel.mcommerce.android.model.ProductObject

class ProductDBManager : BaseProductDBManager() {

    override val tableName: String
        get() = TABLE_NAME_PRODUCT

    fun getProductByID(id: String): ProductObject? {
        val prodArray = getProductArray(tableName, "$COLUMN_NAME_PRODUCT_ID = ?", arrayOf(id))
        // Returns the first matching row, or null when the query returns null or no rows.
        return if (prodArray != null && prodArray.size > 0) prodArray[0] else null
    }


}
