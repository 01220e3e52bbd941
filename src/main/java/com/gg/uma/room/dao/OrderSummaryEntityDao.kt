/*
 * Room access to the single order status details table: insert or overwrite, observe and clear.
 */
package com.gg.uma.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.gg.uma.room.orderSummary.OrderStatusDetailsEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface OrderSummaryEntityDao {

    /**
     * On a key conflict the stored row is replaced, and the returned Long is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(orderList: OrderStatusDetailsEntity?): Long

    /**
     * Room re-emits on this Flow whenever the table changes.
     */
    @Query("SELECT * FROM OrderStatusDetailsEntity")
    fun getOrderSummaryData(): Flow<OrderStatusDetailsEntity?>

    @Query("DELETE FROM OrderStatusDetailsEntity")
    fun truncate()
}
