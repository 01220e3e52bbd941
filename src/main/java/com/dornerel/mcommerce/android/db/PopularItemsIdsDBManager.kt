/*
 * Backs the popular item ids table. allProductItemIds reads the ids through a new BaseDBManager on
 * each access, and productIDsToCV wraps an id string, null included, into a ContentValues row.
 */
package com.dornerel.mcommerce.android.db

import android.content.ContentValues

import com.dornerel.mcommerce.android.db.EcommDBConstants.COLUMN_NAME_PRODUCT_IDS
import com.dornerel.mcommerce.android.db.EcommDBConstants.TABLE_NAME_POPULAR_ITEMS_IDS

class PopularItemsIdsDBManager : BaseProductDBManager() {

    override val tableName: String
        get() = TABLE_NAME_POPULAR_ITEMS_IDS

    val allProductItemIds: ArrayList<String>?
        get() = BaseDBManager().getProductIds(TABLE_NAME_POPULAR_ITEMS_IDS)

    fun productIDsToCV(ids: String?): ContentValues {
        val ret = ContentValues()
        ret.put(COLUMN_NAME_PRODUCT_IDS, ids)
        return ret
    }

}
