package com.gg.uma.room.wineshop

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/** How many bottles of each wine are in the cart. */
@Dao
interface WineCartCountDao {

    @Query("SELECT * FROM wine_cart_count WHERE wineId = :wineId")
    fun getCountByWineId(wineId: String?): WineCartCountEntity?

    /** The number of bottles in the cart, all wines together. */
    @Query("SELECT IFNULL(SUM(CAST(cart_count AS INTEGER)), 0) FROM wine_cart_count")
    fun getWineCartCount(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(wineCartCountEntity: WineCartCountEntity)

    @Query("DELETE FROM wine_cart_count WHERE wineId = :wineId")
    fun deleteCountByWineId(wineId: String)

    @Query("DELETE FROM wine_cart_count")
    fun deleteAllWineProduct()
}
