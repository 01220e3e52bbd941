/*
 * Fetches the current store's popular search terms with no callback and rewrites the local table
 * with them. The store id is read once, when the handler is built. returnResult turns each element
 * into a row, skipping those without a term, then clears the table and inserts the rows; it never
 * notifies a delegate.
 */
package com.dornerel.mcommerce.android.nwhandler

import android.content.ContentValues
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.db.PopularSearchesDBManager
import com.dornerel.mcommerce.android.db.PopularSearchesDBManager.Companion.COLUMN_NAME_AISLE
import com.dornerel.mcommerce.android.db.PopularSearchesDBManager.Companion.COLUMN_NAME_RANK
import com.dornerel.mcommerce.android.db.PopularSearchesDBManager.Companion.COLUMN_NAME_SEARCH_TERM
import com.dornerel.mcommerce.android.db.PopularSearchesDBManager.Companion.TABLE_NAME_POPULAR_SEARCHES
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.google.gson.JsonArray

/**
 * Fetches the store's popular search terms (an array of terms, or of objects with "term" and
 * "aisle") and saves them, in the order received, in place of the ones held before; the search
 * screen reads them from PopularSearchesDBManager.
 */
class HandlePopularSearches : HandleRepositoryCall<JsonArray>(
    null, 0, "/search/popular", JsonArray::class.java,
    queryParameters = listOf("storeId" to UserPreferences(Settings.GetSingltone().appContext).storeId.orEmpty())
) {

    override fun returnResult(res: BaseNetworkResult<JsonArray>) {
        // A missing body returns early and leaves the saved searches as they were instead of
        // clearing them.
        val terms = res.outputContent ?: return
        // rank is the element's index in the answer, so skipped elements leave gaps: for
        // [{"aisle":"Dairy"}, "eggs"] the first is dropped and "eggs" gets rank 1.
        val rows = terms.mapIndexedNotNull { rank, element ->
            val term = when {
                element.isJsonPrimitive -> element.asString
                // An object whose "term" is absent or JSON null yields null, and the element is
                // skipped.
                element.isJsonObject -> element.asJsonObject.get("term")?.takeIf { !it.isJsonNull }?.asString
                else -> null
            } ?: return@mapIndexedNotNull null
            ContentValues().apply {
                put(COLUMN_NAME_SEARCH_TERM, term)
                put(COLUMN_NAME_AISLE, if (element.isJsonObject) element.asJsonObject.get("aisle")?.takeIf { !it.isJsonNull }?.asString else null)
                put(COLUMN_NAME_RANK, rank)
            }
        }
        val db = PopularSearchesDBManager()
        // Deleting first makes the new list replace the old one; an empty array still clears the
        // table.
        db.deleteData(TABLE_NAME_POPULAR_SEARCHES, null, null)
        db.insertData(TABLE_NAME_POPULAR_SEARCHES, rows)
    }
}
