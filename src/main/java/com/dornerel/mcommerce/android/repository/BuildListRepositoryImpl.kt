/*
 * Keeps the build list in the Room database, using raw SQL on the database's open helper instead
 * of a DAO. fetchBuildList reads every row into entities through toEntity, and updateProductList
 * writes entities through toValues, all in one transaction. The column names in toValues and
 * toEntity must stay the same as the table's columns.
 */
package com.dornerel.mcommerce.android.repository

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import com.gg.uma.room.buildList.BuildListEntity

/**
 * [BuildListRepository] kept in the app's Room database (the "build_list" table of
 * [BuildListEntity]), read and written through the database's own connection.
 */
class BuildListRepositoryImpl(private val database: RoomDatabase) : BuildListRepository {

    override fun fetchBuildList(): List<BuildListEntity>? = try {
        database.openHelper.readableDatabase.query("SELECT * FROM $TABLE").use { cursor ->
            val list = mutableListOf<BuildListEntity>()
            while (cursor.moveToNext()) list.add(cursor.toEntity())
            list
        }
    } catch (e: Exception) {
        // A failed read returns null, unlike an empty table, which returns an empty list. Failures
        // include a missing table or column.
        null
    }

    override fun updateProductList(products: List<BuildListEntity>) {
        val db = database.openHelper.writableDatabase
        // Inside the transaction, if any insert throws, setTransactionSuccessful is skipped and
        // endTransaction rolls back every row of this call.
        db.beginTransaction()
        try {
            products.forEach { db.insert(TABLE, SQLiteDatabase.CONFLICT_REPLACE, it.toValues()) }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    private fun BuildListEntity.toValues() = ContentValues().apply {
        put("bpnId", bpnId)
        put("productTitle", productTitle)
        put("category", category)
        put("quantity", quantity)
        put("weight", weight)
        put("sellByWeight", sellByWeight)
        put("displayType", displayType)
        // The flag is stored as 1/0, and toEntity reads it back as true for any non-zero value.
        put("isItemOutOfStock", if (isItemOutOfStock) 1 else 0)
        put("isChecked", isChecked)
    }

    private fun Cursor.toEntity(): BuildListEntity {
        // A column that is not found throws, which fetchBuildList turns into a null list.
        fun index(name: String) = getColumnIndexOrThrow(name)
        // A NULL in quantity or isChecked comes back as null, not as the 0 that getInt would give.
        fun intOrNull(name: String): Int? = index(name).let { if (isNull(it)) null else getInt(it) }
        return BuildListEntity(
            bpnId = getString(index("bpnId")),
            productTitle = getString(index("productTitle")),
            category = getString(index("category")),
            quantity = intOrNull("quantity"),
            weight = getString(index("weight")),
            sellByWeight = getString(index("sellByWeight")),
            displayType = getInt(index("displayType")),
            isItemOutOfStock = getInt(index("isItemOutOfStock")) != 0,
            isChecked = intOrNull("isChecked")
        )
    }

    companion object {
        /** The table of [BuildListEntity]. */
        const val TABLE = "build_list"
    }
}
