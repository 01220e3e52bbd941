/*
 * Reads and writes the popular items table. addAItem writes through replaceData and reports
 * failures instead of throwing them, and getAllPopularItem reads products in display order.
 */
package com.dornerel.mcommerce.android.db

import android.content.ContentValues

import com.obdaria.core.analytics.audit.reportError
import com.dornerel.mcommerce.android.db.EcommDBConstants.COLUMN_NAME_POPITEM_INDEX
import com.dornerel.mcommerce.android.db.EcommDBConstants.COLUMN_NAME_SALES_RANK
import com.dornerel.mcommerce.android.db.EcommDBConstants.TABLE_NAME_POPULAR_ITEMS
import com.dornerel.mcommerce.android.model.ProductObject

class PopularItemsDBManager : BaseProductDBManager() {

    override val tableName: String
        get() = TABLE_NAME_POPULAR_ITEMS

    fun addAItem(cv: ContentValues) {
        try {
            replaceData(TABLE_NAME_POPULAR_ITEMS, cv)
        } catch (e: Exception) {
            e.printStackTrace()
            reportError(e)
        }

    }

    fun getAllPopularItem(selection: String, selectionArgs: Array<String>, limit: Int): ArrayList<ProductObject>? {
        // Rows are sorted by popular item index, then sales rank, both ascending. The limit is
        // passed as text, so 20 becomes "20". The query runs on a new BaseDBManager instance, not
        // on this one.
        return BaseDBManager().getProductArray(
            TABLE_NAME_POPULAR_ITEMS,
            selection, selectionArgs,
            COLUMN_NAME_POPITEM_INDEX + " ASC," +
                    COLUMN_NAME_SALES_RANK + " ASC", "" + limit
        )
    }

}
