/*
 * Reads stored offer data from two places. A single gallery offer comes from the Room database's
 * companion_offer table through a raw query with a bound argument, and an offer's UPC list comes
 * from the offers-by-UPC table through the inherited fetchData. A gallery row is mapped by column
 * name into a CompanionOffer and, for the screens, on into an OfferObject. The UPC read is
 * returned as a Result, with a plain variant that falls back to an empty list. Offer lookups by
 * product UPC are passed on to OfferRepository.
 */
package com.dornerel.mcommerce.android.db

import android.database.Cursor
import com.dornerel.mcommerce.android.db.EcommDBConstants.COLUMN_NAME_OFFER_ID
import com.dornerel.mcommerce.android.db.EcommDBConstants.COLUMN_NAME_OFFER_UPC
import com.dornerel.mcommerce.android.db.EcommDBConstants.TABLE_NAME_OFFERS_UPC
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.util.Settings
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.room.companion_offer.CompanionOffer

/**
 * Reads the offers kept on the device: the store's offer gallery (the "companion_offer" table of
 * the app's Room database) and which product UPCs each offer applies to (the offers-by-UPC table).
 */
class OffersDBManager : BaseDBManager() {

    /** The stored gallery offer [offerId]; null when it isn't stored. */
    fun getCompanionOfferById(offerId: String): CompanionOffer? = try {
        // The id is bound as a query argument rather than pasted into the SQL, so an id containing
        // quotes still matches. Only the first matching row is mapped, and use closes the cursor
        // even when mapping throws.
        RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext).getAlbertsonDataBase()
            .openHelper.readableDatabase
            .query("SELECT * FROM $COMPANION_OFFER_TABLE WHERE offerId = ?", arrayOf<Any?>(offerId))
            .use { cursor -> if (cursor.moveToFirst()) cursor.toCompanionOffer() else null }
    } catch (e: Exception) {
        // Any failure while opening or reading the database gives the same null as an offer that
        // isn't stored, so callers can't tell the two apart.
        null
    }

    /** The stored gallery offer [offerId] as the offer screens show it; null when it isn't stored. */
    fun getOfferDetailsById(offerId: String): OfferObject? = getCompanionOfferById(offerId)?.toOfferObject()

    /** The UPCs of the products offer [offerId] applies to; empty when they can't be read. */
    fun getUPCsForOffer(offerId: String): List<String> = getUPCsForOfferWithResult(offerId).getOrDefault(emptyList())

    /** The UPCs of the products offer [offerId] applies to. */
    fun getUPCsForOfferWithResult(offerId: String): Result<List<String>> = runCatching {
        // A null cursor becomes an error, so the Result fails instead of looking like an offer
        // with no UPCs; getUPCsForOffer still turns that failure into an empty list.
        val cursor = fetchData(true, TABLE_NAME_OFFERS_UPC, arrayOf(COLUMN_NAME_OFFER_UPC),
            "$COLUMN_NAME_OFFER_ID = ?", arrayOf(offerId), null, null, null, null)
            ?: error("No offers table")
        cursor.use {
            val upcs = mutableListOf<String>()
            // Column 0 is the only column requested, the UPC. Null values are skipped, so rows
            // "111", NULL, "222" give ["111", "222"].
            while (it.moveToNext()) it.getString(0)?.let(upcs::add)
            upcs
        }
    }

    /** The offers of the product with [upc] (see [OfferRepository.getOffersByUpcSuspend]). */
    suspend fun getOffersDetailsSuspend(
        upc: String?,
        isBogoAvailable: Boolean,
        promoText: String?,
        promoDescription: String?
    ): List<OfferObject> =
        OfferRepository().getOffersByUpcSuspend(upc, isBogoAvailable, promoText.orEmpty(), promoDescription.orEmpty())

    /**
     * Each column is looked up by name, so a column missing from the row (index -1) or holding SQL
     * NULL becomes null instead of throwing. Flags are stored as integers, and any nonzero value
     * means true; a missing offerId becomes an empty string.
     */
    private fun Cursor.toCompanionOffer(): CompanionOffer {
        fun text(name: String): String? = getColumnIndex(name).takeIf { it >= 0 && !isNull(it) }?.let { getString(it) }
        fun number(name: String): Double? = getColumnIndex(name).takeIf { it >= 0 && !isNull(it) }?.let { getDouble(it) }
        fun flag(name: String): Boolean? = getColumnIndex(name).takeIf { it >= 0 && !isNull(it) }?.let { getInt(it) != 0 }
        return CompanionOffer(
            offerId = text("offerId").orEmpty(),
            offerTs = text("offerTs"),
            brand = text("brand"),
            description = text("description"),
            offerDescription = text("offerDescription"),
            ecomDescription = text("ecomDescription"),
            forUDescription = text("forUDescription"),
            image = text("image"),
            startDate = text("startDate"),
            endDate = text("endDate"),
            status = text("status"),
            isClippable = flag("isClippable"),
            offerPgm = text("offerPgm"),
            offerProtoType = text("offerProtoType"),
            programSubtype = text("programSubtype"),
            purchaseRank = text("purchaseRank"),
            purchaseInd = text("purchaseInd"),
            units = text("units"),
            targetValue = number("targetValue"),
            progressValue = number("progressValue"),
            progressPercentage = number("progressPercentage"),
            challengeAchieved = flag("challengeAchieved"),
            bonusPathStatus = text("bonusPathStatus"),
            qualificationBehavior = text("qualificationBehavior"),
            regularPrice = text("regularPrice"),
            offerPrice = text("offerPrice"),
            price = number("price"),
            category = text("category")
        )
    }

    /**
     * The description prefers description over offerDescription, and unset flags become false.
     * Numbers become text, e.g. targetValue 5.0 gives "5.0". The price prefers the offerPrice
     * text, else the numeric price, so offerPrice null and price 2.5 give "2.5". purchaseRank,
     * progressPercentage and category are not carried over.
     */
    private fun CompanionOffer.toOfferObject() = OfferObject().also { offer ->
        offer.id = offerId
        offer.ts = offerTs
        offer.title = brand
        offer.desc = description ?: offerDescription
        offer.ecomDescription = ecomDescription
        offer.forUDescription = forUDescription
        offer.image = image
        offer.startDate = startDate
        offer.endDate = endDate
        offer.status = status
        offer.isClippable = isClippable ?: false
        offer.offerPgm = offerPgm
        offer.ofrProtoTyp = offerProtoType
        offer.programSubtype = programSubtype
        offer.purchaseInd = purchaseInd
        offer.units = units
        offer.targetVal = targetValue?.toString()
        offer.progressVal = progressValue?.toString()
        offer.isChallengeAchieved = challengeAchieved ?: false
        offer.bonusPathStatus = bonusPathStatus
        offer.qualificationBehavior = qualificationBehavior
        offer.regularPrice = regularPrice
        offer.price = offerPrice ?: price?.toString()
    }

    companion object {
        /** The Room table of [CompanionOffer]. */
        const val COMPANION_OFFER_TABLE = "companion_offer"
    }
}
