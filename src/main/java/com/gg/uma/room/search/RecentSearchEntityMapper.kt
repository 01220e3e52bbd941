package com.gg.uma.room.search

import com.dornerel.mcommerce.android.model.RecentSearchObject

/** The search screen's recent-search rows for these stored terms, in the same order. */
fun List<RecentSearchEntity>.mapToRecentSearchList(): List<RecentSearchObject> =
    map { entity ->
        RecentSearchObject().apply {
            searchString = entity.searchKey
            isRecent = true
            isItemRecent = false
        }
    }
