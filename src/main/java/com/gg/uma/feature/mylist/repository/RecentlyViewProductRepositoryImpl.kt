/*
 * Recording a view inserts a row stamped with the current time and then trims the table to the
 * newest MAX_ITEMS, both on the IO dispatcher; reads return at most that many rows.
 */
package com.gg.uma.feature.mylist.repository

import com.gg.uma.room.recentlyviewed.RecentlyViewProductDao
import com.gg.uma.room.recentlyviewed.RecentlyViewProductEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Keeps the recently viewed products in the local database, the newest [MAX_ITEMS] of them. */
class RecentlyViewProductRepositoryImpl(
    private val recentlyViewProductDao: RecentlyViewProductDao
) : RecentlyViewProductRepository {

    override suspend fun insertRecentlyViewProduct(bpnId: String, title: String) {
        // A blank product id is never stored.
        if (bpnId.isBlank()) return
        withContext(Dispatchers.IO) {
            recentlyViewProductDao.insert(RecentlyViewProductEntity(bpnId, title, System.currentTimeMillis()))
            // Trimming after every insert keeps at most ten rows stored.
            recentlyViewProductDao.trimTo(MAX_ITEMS)
        }
    }

    /** The recently viewed products, newest first. */
    suspend fun getRecentlyViewProducts(): List<RecentlyViewProductEntity> =
        withContext(Dispatchers.IO) { recentlyViewProductDao.getRecentlyViewProducts(MAX_ITEMS) }

    companion object {
        const val MAX_ITEMS = 10
    }
}
