/*
 * Reads the popular-search rows in ascending rank order and turns each into a RecentSearchObject
 * flagged as not recent.
 */
package com.dornerel.mcommerce.android.db

import com.dornerel.mcommerce.android.model.RecentSearchObject

/** The popular search terms of the store, in their rank order, as last received. */
class PopularSearchesDBManager : BaseDBManager() {

    /** Up to [limit] popular terms (all when limit <= 0) matching [selection]. */
    fun getAllPopularSearch(selection: String?, selectionArgs: Array<String>?, limit: Int): ArrayList<RecentSearchObject> {
        val searches = ArrayList<RecentSearchObject>()
        // A limit of 5 is passed as "5", while 0 or below passes null, meaning no limit. A null
        // cursor leaves the list empty, and use closes the cursor after reading.
        fetchData(
            false, TABLE_NAME_POPULAR_SEARCHES, null, selection, selectionArgs, null, null,
            "$COLUMN_NAME_RANK ASC", if (limit > 0) limit.toString() else null
        )?.use { cursor ->
            val termIndex = cursor.getColumnIndex(COLUMN_NAME_SEARCH_TERM)
            // The indexes are looked up once; a column missing from the result (-1) leaves that
            // field null on every row.
            val aisleIndex = cursor.getColumnIndex(COLUMN_NAME_AISLE)
            while (cursor.moveToNext()) {
                searches.add(RecentSearchObject().apply {
                    searchString = if (termIndex >= 0) cursor.getString(termIndex) else null
                    aisle = if (aisleIndex >= 0) cursor.getString(aisleIndex) else null
                    isRecent = false
                })
            }
        }
        return searches
    }

    companion object {
        const val TABLE_NAME_POPULAR_SEARCHES = "popular_searches"
        const val COLUMN_NAME_SEARCH_TERM = "search_term"
        const val COLUMN_NAME_AISLE = "aisle"
        const val COLUMN_NAME_RANK = "rank"
    }
}
