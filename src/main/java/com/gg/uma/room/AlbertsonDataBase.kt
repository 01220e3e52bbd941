package com.gg.uma.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.gg.uma.feature.walledgarden.model.WalledGardenRecentSearchObject
import com.gg.uma.room.aisle.AisleDataDao
import com.gg.uma.room.aisle.AisleDataEntity
import com.gg.uma.room.companion_offer.CompanionOffer
import com.gg.uma.room.companion_offer.CompanionOfferDao
import com.gg.uma.room.companion_offer.StringListConverter
import com.gg.uma.room.marketplace.CartCountDao
import com.gg.uma.room.orderSummary.OrderStatusDetailsEntity
import com.gg.uma.room.reward.GalleryOfferReward
import com.gg.uma.room.reward.Rewards
import com.gg.uma.room.reward.RewardsDao
import com.gg.uma.room.marketplace.CartCountEntity
import com.gg.uma.room.recentlyviewed.RecentlyViewProductDao
import com.gg.uma.room.recentlyviewed.RecentlyViewProductEntity
import com.gg.uma.room.search.RecentSearchDao
import com.gg.uma.room.search.RecentSearchEntity
import com.gg.uma.room.walledgarden.WalledGardenRecentSearchDao
import com.gg.uma.room.wineshop.WineCartCountDao
import com.gg.uma.room.wineshop.WineCartCountEntity

/**
 * The UMA screens' local database: the store's offers, the user's aisles, recent searches and
 * recently viewed products, the marketplace and wine shop cart counts, the rewards scorecard and
 * gallery, and the latest order status (read and written through the shipped
 * OrderSummaryEntityDao_Impl, see OrderSummaryDbConverter).
 */
@Database(
    entities = [
        CompanionOffer::class,
        AisleDataEntity::class,
        RecentSearchEntity::class,
        RecentlyViewProductEntity::class,
        CartCountEntity::class,
        WineCartCountEntity::class,
        WalledGardenRecentSearchObject::class,
        OrderStatusDetailsEntity::class,
        Rewards::class,
        GalleryOfferReward::class
    ],
    version = 1,
    exportSchema = false
)
@TypeConverters(StringListConverter::class)
abstract class AlbertsonDataBase : RoomDatabase() {

    abstract fun provideCompanionOfferDao(): CompanionOfferDao

    abstract fun provideAisleDataDao(): AisleDataDao

    abstract fun provideRecentSearchDao(): RecentSearchDao

    abstract fun provideRecentlyViewProductDao(): RecentlyViewProductDao

    abstract fun provideCartCountDao(): CartCountDao

    abstract fun provideWineCartCountDao(): WineCartCountDao

    abstract fun provideWalledGardenRecentSearchDao(): WalledGardenRecentSearchDao

    abstract fun provideRewardsDao(): RewardsDao

    /** Forgets the stored offers (another user signs in); done off the calling thread. */
    fun clearOfferDao() {
        queryExecutor.execute { provideCompanionOfferDao().deleteAll() }
    }

    /** Empties every table (sign-out); done off the calling thread. */
    fun clearDatabase() {
        queryExecutor.execute { clearAllTables() }
    }
}
