/*
 * Keeps one cart count per marketplace seller. Writes replace that seller's row by its sellerId
 * key, and readers watch the row as a Flow.
 */
package com.gg.uma.room.marketplace

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface CartCountDao {

    /**
     * Emits null while the seller has no row, including after deleteCountBySellerId.
     */
    @Query("SELECT * FROM marketplace_cart_count WHERE sellerId = :sellerId")
    fun getCountBySellerId(sellerId: String): Flow<CartCountEntity?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(cartCountEntity: CartCountEntity)

    @Query("DELETE FROM marketplace_cart_count WHERE sellerId = :sellerId")
    fun deleteCountBySellerId(sellerId: String)
}
