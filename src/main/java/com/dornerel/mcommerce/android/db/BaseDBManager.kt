package com.dornerel.mcommerce.android.db

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * Access to the shopping program's local database (stores, products, offers kept between
 * screens). The tables are the ones named in [EcommDBConstants]; a table gets the columns of the
 * values written to it, so each manager decides its rows' shape. All rows are dropped on
 * sign-out ([deleteALLDataOnSignOut]).
 */
open class BaseDBManager {

    protected val database: SQLiteDatabase
        get() = Helper.get(Settings.GetSingltone().appContext).writableDatabase

    /** Rows of [table]; null when the table or a named column does not exist yet. */
    fun fetchData(
        distinct: Boolean,
        table: String,
        columns: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        groupBy: String?,
        having: String?,
        orderBy: String?,
        limit: String?
    ): Cursor? = try {
        database.query(distinct, table, columns, selection, selectionArgs, groupBy, having, orderBy, limit?.takeIf { it.isNotBlank() && it != "-1" })
    } catch (e: SQLiteException) {
        LogAdapter.debug(TAG, "fetchData $table: ${e.message}")
        null
    }

    /** Adds a row; its row id, or -1 when it could not be written. */
    fun insertData(table: String, values: ContentValues): Long =
        insertData(table, values, SQLiteDatabase.CONFLICT_NONE)

    private fun insertData(table: String, values: ContentValues, conflictAlgorithm: Int): Long {
        val db = database
        ensureColumns(db, table, values)
        return db.insertWithOnConflict(table, null, values, conflictAlgorithm)
    }

    /** Adds the rows in one transaction. */
    fun insertData(table: String, valuesList: List<ContentValues>) =
        insertData(table, valuesList, SQLiteDatabase.CONFLICT_NONE)

    /** Adds the rows in one transaction, resolving conflicts with [conflictAlgorithm] (SQLiteDatabase.CONFLICT_*). */
    fun insertData(table: String, valuesList: List<ContentValues>, conflictAlgorithm: Int) {
        val db = database
        db.beginTransaction()
        try {
            valuesList.forEach { insertData(table, it, conflictAlgorithm) }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /** Adds the row, replacing any row of the same product (product id). */
    fun replaceData(table: String, values: ContentValues): Long {
        val productId = values.getAsString(EcommDBConstants.COLUMN_NAME_PRODUCT_ID)
        if (productId != null) {
            ensureColumns(database, table, values)
            database.delete(table, "\"${EcommDBConstants.COLUMN_NAME_PRODUCT_ID}\" = ?", arrayOf(productId))
        }
        return insertData(table, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /** Changes the matching rows; how many were changed. */
    fun updateData(table: String, values: ContentValues, whereClause: String?, whereArgs: Array<String>?): Int {
        val db = database
        ensureColumns(db, table, values)
        return try {
            db.update(table, values, whereClause, whereArgs)
        } catch (e: SQLiteException) {
            LogAdapter.debug(TAG, "updateData $table: ${e.message}")
            0
        }
    }

    /** Removes the matching rows; how many were removed. */
    fun deleteData(table: String, whereClause: String?, whereArgs: Array<String>?): Int {
        val db = database
        createTable(db, table)
        return try {
            db.delete(table, whereClause, whereArgs)
        } catch (e: SQLiteException) {
            LogAdapter.debug(TAG, "deleteData $table: ${e.message}")
            0
        }
    }

    /** The product ids kept in [table] (each row holds ids, comma-separated); null when none. */
    fun getProductIds(table: String): ArrayList<String>? {
        val ids = ArrayList<String>()
        fetchData(false, table, arrayOf(EcommDBConstants.COLUMN_NAME_PRODUCT_IDS), null, null, null, null, null, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                cursor.getString(0)?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }?.let { ids.addAll(it) }
            }
        }
        return ids.takeIf { it.isNotEmpty() }
    }

    fun getProductArray(table: String, selection: String?, selectionArgs: Array<String>?): ArrayList<ProductObject> =
        readProducts(false, table, selection, selectionArgs, null, null)

    fun getProductArray(table: String, selection: String?, selectionArgs: Array<String>?, limit: Int): ArrayList<ProductObject> =
        readProducts(false, table, selection, selectionArgs, null, if (limit > 0) limit.toString() else null)

    fun getProductArray(
        table: String,
        selection: String?,
        selectionArgs: Array<String>?,
        orderBy: String?,
        limit: String?
    ): ArrayList<ProductObject> = readProducts(false, table, selection, selectionArgs, orderBy, limit)

    /** Products in [orderBy] order; with [distinct], rows that are the same product twice count once. */
    fun getProductArray(
        table: String,
        selection: String?,
        selectionArgs: Array<String>?,
        orderBy: String?,
        distinct: Boolean
    ): ArrayList<ProductObject> = readProducts(distinct, table, selection, selectionArgs, orderBy, null)

    /** Products ordered for the aisle view (by department, aisle, name: [orderBy]). */
    fun getCustomProductArrayForAisleView(
        table: String,
        selection: String?,
        selectionArgs: Array<String>?,
        orderBy: String?
    ): ArrayList<ProductObject> = readProducts(false, table, selection, selectionArgs, orderBy, null)

    /** Reads each row as a product: its columns are the product's fields. */
    private fun readProducts(
        distinct: Boolean,
        table: String,
        selection: String?,
        selectionArgs: Array<String>?,
        orderBy: String?,
        limit: String?
    ): ArrayList<ProductObject> {
        val products = ArrayList<ProductObject>()
        fetchData(distinct, table, if (distinct) productColumns(table) else null, selection, selectionArgs, null, null, orderBy, limit)?.use { cursor ->
            while (cursor.moveToNext()) {
                val row = JsonObject()
                for (i in 0 until cursor.columnCount) {
                    val name = cursor.getColumnName(i)
                    if (name == ROW_ID) continue
                    when (cursor.getType(i)) {
                        Cursor.FIELD_TYPE_INTEGER -> row.addProperty(name, cursor.getLong(i))
                        Cursor.FIELD_TYPE_FLOAT -> row.addProperty(name, cursor.getDouble(i))
                        Cursor.FIELD_TYPE_STRING -> row.addProperty(name, cursor.getString(i))
                        else -> Unit
                    }
                }
                GSON.fromJson(row, ProductObject::class.java)?.let { products.add(it) }
            }
        }
        return products
    }

    /** The columns of [table] other than the row id, quoted; null when none are known. */
    private fun productColumns(table: String): Array<String>? {
        val columns = ArrayList<String>()
        database.rawQuery("PRAGMA table_info(\"$table\")", null).use { cursor ->
            while (cursor.moveToNext()) {
                val name = cursor.getString(cursor.getColumnIndexOrThrow("name"))
                if (name != ROW_ID) columns.add("\"$name\"")
            }
        }
        return columns.takeIf { it.isNotEmpty() }?.toTypedArray()
    }

    /** Empties every table: nothing of the signed-out user stays on the device. */
    fun deleteALLDataOnSignOut() {
        val db = database
        TABLES.forEach { table ->
            createTable(db, table)
            db.delete(table, null, null)
        }
    }

    private fun createTable(db: SQLiteDatabase, table: String) {
        db.execSQL("CREATE TABLE IF NOT EXISTS \"$table\" ($ROW_ID INTEGER PRIMARY KEY AUTOINCREMENT)")
    }

    /** Creates [table] if needed and adds any column of [values] it lacks. */
    private fun ensureColumns(db: SQLiteDatabase, table: String, values: ContentValues) {
        createTable(db, table)
        val existing = HashSet<String>()
        db.rawQuery("PRAGMA table_info(\"$table\")", null).use { cursor ->
            while (cursor.moveToNext()) existing.add(cursor.getString(cursor.getColumnIndexOrThrow("name")))
        }
        values.keySet().filterNot { it in existing }.forEach { column ->
            db.execSQL("ALTER TABLE \"$table\" ADD COLUMN \"$column\"")
        }
    }

    private class Helper(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
        override fun onCreate(db: SQLiteDatabase) {
            // Tables are created on first use, with the columns their rows bring.
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            TABLES.forEach { db.execSQL("DROP TABLE IF EXISTS \"$it\"") }
        }

        companion object {
            @Volatile
            private var instance: Helper? = null

            fun get(context: Context): Helper =
                instance ?: synchronized(this) { instance ?: Helper(context.applicationContext ?: context).also { instance = it } }
        }
    }

    protected companion object {
        const val TAG = "BaseDBManager"
        const val DATABASE_NAME = "ecomm.db"
        const val DATABASE_VERSION = 1
        const val ROW_ID = "_row_id"
        val GSON = Gson()
        val TABLES = listOf(
            EcommDBConstants.TABLE_NAME_AISLE,
            EcommDBConstants.TABLE_NAME_BOGO_DEPT,
            EcommDBConstants.TABLE_NAME_DUG_ADDRESSES,
            EcommDBConstants.TABLE_NAME_OFFERS_UPC,
            EcommDBConstants.TABLE_NAME_POPULAR_ITEMS,
            EcommDBConstants.TABLE_NAME_POPULAR_ITEMS_IDS,
            EcommDBConstants.TABLE_NAME_PRODUCT
        )
    }
}
