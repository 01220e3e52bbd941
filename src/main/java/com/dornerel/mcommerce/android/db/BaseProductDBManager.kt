/*
 * Gives product tables a shared insert, update and delete. A subclass names its table in
 * tableName, and each method passes that name to the BaseDBManager helper. Insert failures are
 * logged and reported but never rethrown.
 */
package com.dornerel.mcommerce.android.db

import android.content.ContentValues
import android.util.Log

import com.obdaria.core.analytics.audit.reportError

abstract class BaseProductDBManager : BaseDBManager() {
    protected abstract val tableName: String

    fun addProducts(cvArray:ArrayList<ContentValues>) {
        try {
            insertData(tableName, cvArray)
        } catch (e: Exception) {
            Log.e(
                TAG,
                "Error in " + tableName + " addProducts()",
                e
            )
            reportError(e)
        }
    }

    /**
     * Returns the affected row count from updateData, and any exception reaches the caller, unlike
     * addProducts.
     */
    fun update(cv: ContentValues, whereClause: String?, whereArgs: Array<String>?): Int {
        return updateData(tableName, cv, whereClause, whereArgs)
    }

    fun delete(whereClause: String?, whereArgs: Array<String>?): Int {
        return deleteData(tableName, whereClause, whereArgs)
    }
}
