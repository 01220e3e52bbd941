package com.dornerel.mcommerce.android.db

import android.content.ContentValues
import android.util.Log

import com.obdaria.core.analytics.audit.reportError

abstract class BaseProductDBManager : BaseDBManager() {
    abstract protected fun getTableName(): String

    /**
     * Failures are logged and reported rather than thrown, so callers get no signal that the
     * insert did not happen.
     */
    fun addProducts(cvArray:ArrayList<ContentValues>) {
        try {
            insertData(getTableName(), cvArray)
        } catch (e: Exception) {
            Log.e(
                TAG,
                "Error in " + getTableName() + " addProducts()",
                e
            )
            reportError(e)
        }
    }

    /**
     * Affects only the subclass's table; returns the number of rows changed.
     */
    fun update(cv: ContentValues, whereClause: String?, whereArgs: Array<String>?): Int {
        return updateData(getTableName(), cv, whereClause, whereArgs)
    }

    fun delete(whereClause: String?, whereArgs: Array<String>?): Int {
        return deleteData(getTableName(), whereClause, whereArgs)
    }
}
