/*
 * Writes to the offers UPC table: single and batch inserts, a general update, and a reset of the
 * applied flag. Insert failures are printed and reported instead of thrown. addOffers and
 * revertStatusOfAppliedOffers are synchronized on the manager instance, so those two never run at
 * once on the same object.
 */
package com.dornerel.mcommerce.android.db

import android.content.ContentValues

import com.obdaria.core.analytics.audit.reportError
import com.dornerel.mcommerce.android.db.EcommDBConstants.COLUMN_NAME_OFFER_APPLIED
import com.dornerel.mcommerce.android.db.EcommDBConstants.COLUMN_NAME_OFFER_ID
import com.dornerel.mcommerce.android.db.EcommDBConstants.TABLE_NAME_OFFERS_UPC


class OffersUpcDBManager : BaseDBManager() {

    private fun addOffer(cv: ContentValues) {
        try {
            insertData(TABLE_NAME_OFFERS_UPC, cv)
        } catch (e: Exception) {
            e.printStackTrace()
            reportError(e)
        }

    }

    @Synchronized
    fun addOffers(cvArray: ArrayList<ContentValues>) {
        try {
            insertData(TABLE_NAME_OFFERS_UPC, cvArray, 4)
        } catch (e: Exception) {
            e.printStackTrace()
            reportError(e)
        }

    }

    fun update(cv: ContentValues, whereClause: String, whereArgs: Array<String>?): Int {
        return updateData(TABLE_NAME_OFFERS_UPC, cv, whereClause, whereArgs)
    }

    @Synchronized
    fun revertStatusOfAppliedOffers(excludedIds: Array<String>) {
        // one "?" per excluded id for the SQL NOT IN list, e.g. "(?, ?)"
        val placeholders = excludedIds.joinToString(", ", "(", ")") { "?" }
        try {
            val cv = ContentValues()
            cv.put(COLUMN_NAME_OFFER_APPLIED, 0)
            // Sets applied to 0 on rows whose applied column is "1" and whose id is not among
            // excludedIds; the updated row count is discarded and any exception is only printed.
            this.update(
                cv,
                "$COLUMN_NAME_OFFER_APPLIED = \"1\" AND $COLUMN_NAME_OFFER_ID NOT IN $placeholders",
                excludedIds
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
