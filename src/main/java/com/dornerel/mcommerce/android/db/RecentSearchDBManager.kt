/*
 * Stores a trimmed search term after deleting any stored copy, so each term is kept once with its
 * latest time.
 */
package com.dornerel.mcommerce.android.db

import android.content.ContentValues

/** The user's recent search terms, newest kept once (a repeated term moves to the top). */
class RecentSearchDBManager : BaseDBManager() {

    fun addSearchTerm(searchTerm: String?) {
        val term = searchTerm?.trim()
        if (term.isNullOrEmpty()) return
        // COLLATE NOCASE makes "Milk" also delete "milk", so the new spelling replaces the old
        // one.
        deleteData(TABLE_NAME_RECENT_SEARCH, "$COLUMN_NAME_SEARCH_TERM = ? COLLATE NOCASE", arrayOf(term))
        insertData(TABLE_NAME_RECENT_SEARCH, ContentValues().apply {
            put(COLUMN_NAME_SEARCH_TERM, term)
            put(COLUMN_NAME_SEARCHED_AT, System.currentTimeMillis())
        })
    }

    companion object {
        const val TABLE_NAME_RECENT_SEARCH = "recent_search"
        const val COLUMN_NAME_SEARCH_TERM = "search_term"
        const val COLUMN_NAME_SEARCHED_AT = "searched_at"
    }
}
