package com.gg.uma.room.companion_offer

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/** The offers of the selected store kept locally. */
@Dao
interface CompanionOfferDao {

    /** Every stored offer. */
    @Query("SELECT * FROM companion_offer")
    fun getAll(): List<CompanionOffer>

    /** The stored offer [offerId], or null. */
    @Query("SELECT * FROM companion_offer WHERE offerId = :offerId")
    fun getOffer(offerId: String): CompanionOffer?

    /** The clipped offers (status "C"). */
    @Query("SELECT * FROM companion_offer WHERE status = 'C'")
    fun getClippedOffers(): List<CompanionOffer>

    /**
     * The first offer of the prototype [offerProtoType] and program subtype [programSubtype]
     * (a null argument matches any value).
     */
    @Query(
        "SELECT * FROM companion_offer WHERE (:offerProtoType IS NULL OR offerProtoType = :offerProtoType) " +
            "AND (:programSubtype IS NULL OR programSubtype = :programSubtype) LIMIT 1"
    )
    fun getOfferByType(offerProtoType: String?, programSubtype: String?): CompanionOffer?

    /** The offers whose brand or one of whose descriptions contains [query] (any case). */
    @Query(
        "SELECT * FROM companion_offer WHERE brand LIKE '%' || :query || '%' " +
            "OR description LIKE '%' || :query || '%' OR offerDescription LIKE '%' || :query || '%' " +
            "OR ecomDescription LIKE '%' || :query || '%'"
    )
    fun search(query: String): List<CompanionOffer>

    /** Stores [offers], replacing those with the same id. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(offers: List<CompanionOffer>)

    /** Sets the clip status of the offer [offerId] ("C" when clipped). */
    @Query("UPDATE companion_offer SET status = :status WHERE offerId = :offerId")
    fun updateStatus(offerId: String?, status: String?)

    @Query("DELETE FROM companion_offer")
    fun deleteAll()
}
