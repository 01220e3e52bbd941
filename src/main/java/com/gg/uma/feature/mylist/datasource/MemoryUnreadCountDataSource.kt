package com.gg.uma.feature.mylist.datasource

/**
 * The number of shopping-list items the user has not seen yet (e.g. added from another device),
 * kept in memory for the app's lifetime and shared by every repository that uses it.
 */
object MemoryUnreadCountDataSource {
    @Volatile
    var unreadCount: Int = 0
}
