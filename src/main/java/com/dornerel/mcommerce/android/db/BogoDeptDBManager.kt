/*
 * Reads and writes rows of the bogo department table, all on Dispatchers.IO.
 * getAllCatalogDepartments turns each row, in the order column's order, into an AisleObject inside
 * a CustomAisleObject. When a row has no aisle id, it asks AisleDBManager for one using the
 * department name. prepareContentValuesData builds the values for a new bogo row, and update
 * writes changes back to the same table.
 */
package com.dornerel.mcommerce.android.db

import android.content.ContentValues
import android.database.Cursor
import android.text.TextUtils

import com.dornerel.mcommerce.android.model.AisleObject
import com.dornerel.mcommerce.android.model.CustomAisleObject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BogoDeptDBManager : BaseDBManager() {

    /**
     * Returns a list of CustomAisleObject items typed as Any. The list is empty when nothing
     * matches or the query fails, because exceptions are printed and swallowed.
     */
    suspend fun getAllCatalogDepartments(selection: String?, selectionArgs: Array<String>?): ArrayList<Any> = withContext(Dispatchers.IO) {
        var cursor: Cursor? = null
        val aisleGroupObjArrList: ArrayList<Any> = ArrayList()
        val aisleDBManager = AisleDBManager()
        // Gives each wrapper its zero-based position in query order, so the third row read gets 2.
        var counter = 0
        try {
            cursor = fetchData(
                true,
                EcommDBConstants.TABLE_NAME_BOGO_DEPT,
                null,
                selection,
                selectionArgs,
                null,
                null,
                EcommDBConstants.COLUMN_NAME_ORDER,
                null
            )
            // moveToFirst is false for an empty result, which skips the loop.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val aisleGroupObj =
                        AisleObject("")
                    aisleGroupObj.name =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_NAME))
                    aisleGroupObj.image =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_IMAGE_LINK))
                    // TextUtils.isEmpty treats null and an empty string alike, so both go to the
                    // name lookup.
                    if (!TextUtils.isEmpty(
                            cursor.getString(
                                cursor.getColumnIndex(
                                    EcommDBConstants.COLUMN_NAME_AISLE_ID
                                )
                            )
                        )
                    ) {
                        aisleGroupObj.id = cursor.getString(
                            cursor.getColumnIndex(
                                EcommDBConstants.COLUMN_NAME_AISLE_ID
                            )
                        )
                    } else {
                        // No stored aisle id: look it up by the department name
                        aisleGroupObj.id = aisleDBManager.getAilseIdFromName(aisleGroupObj.name ?: "") ?: ""
                    }

                    aisleGroupObj.aBogoDept =
                        cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_IS_A_BOGO_DEPT))
                    aisleGroupObj.clubSpecials =
                        cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_IS_A_CLUB_SPEC_DEPT_PROD))
                    aisleGroupObj.catalogUrlName =
                        cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_CATALOG_URL_NAME))
                    // Every row gets the same item type, the hasProducts flag and wrapper type 1,
                    // whatever the stored flags say.
                    aisleGroupObj.itemType = 1
                    aisleGroupObj.hasProducts = true
                    val aisleGroupBase =
                        CustomAisleObject(1, aisleGroupObj, counter++)
                    aisleGroupObjArrList.add(aisleGroupBase)
                } while (cursor.moveToNext())
            }
        } catch (sErr: Exception) {
            sErr.printStackTrace()
        } finally {
            // Runs even if reading fails partway through, and any rows already added are still
            // returned.
            cursor?.close()
        }
        aisleGroupObjArrList
    }

    /**
     * The id is stored as both the aisle id and the catalog URL name, and the bogo flag is always
     * 1. Club specials and order are left unset.
     */
    suspend fun prepareContentValuesData(id: String?, name: String?, imageLink: String?): ContentValues = withContext (Dispatchers.IO) {
        val values = ContentValues()
        values.put(EcommDBConstants.COLUMN_NAME_AISLE_ID, id)
        values.put(EcommDBConstants.COLUMN_NAME_CATALOG_URL_NAME, id)
        values.put(EcommDBConstants.COLUMN_NAME_NAME, name)
        values.put(EcommDBConstants.COLUMN_NAME_IMAGE_LINK, imageLink)
        values.put(EcommDBConstants.COLUMN_NAME_IS_A_BOGO_DEPT, 1)
        values
    }

    /**
     * Returns the count of updated rows, and failures are not caught here.
     */
    suspend fun update(cv: ContentValues, whereClause: String?, whereArgs: Array<String>?): Int = withContext (Dispatchers.IO) {
        updateData(
            EcommDBConstants.TABLE_NAME_BOGO_DEPT,
            cv,
            whereClause,
            whereArgs
        )
    }
}
