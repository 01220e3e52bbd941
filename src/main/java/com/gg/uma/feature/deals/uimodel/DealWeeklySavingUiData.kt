/*
 * Holds a weekly savings deal card and writes it to an Android Parcel by hand. writeToParcel
 * writes 38 fields with writeValue in a fixed order, and CREATOR.createFromParcel reads them back
 * in that same order through the constructor. adobeMetrics is never written, so it comes back as
 * its default null. For example, a card with position 3 and adobeMetrics set returns with position
 * 3 and adobeMetrics null. Any new field must be added at the same place in both lists.
 */
package com.gg.uma.feature.deals.uimodel

import android.os.Parcel
import android.os.Parcelable
import com.dornerel.mcommerce.android.R
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.personalization.commons.entities.PersonalizationAdobeMetrics

/**
 * A deal card of the weekly member savings grid (personalized deals of the week). The fields are
 * those of [DealUiModel]'s cards; [addedToList] and [position] are set by the grid. The adobe
 * metrics are not parcelled.
 */
data class DealWeeklySavingUiData(
    var offerId: String? = null,
    var brand: String? = null,
    var name: String? = null,
    var imageId: String? = null,
    var endDate: String? = null,
    var startDate: String? = null,
    var actualEndDate: String? = null,
    var imageUrl: String? = null,
    var dealDescription: String? = null,
    var regularPrice: String? = null,
    var description: String? = null,
    var nationalRank: String? = null,
    var isMFRMultiPurchaseOffer: Boolean = false,
    var isClipped: Boolean? = false,
    var offerTs: String? = null,
    var units: String? = null,
    var isContinuityOffer: Boolean = false,
    var customChallenge: String? = null,
    var progressCount: String? = null,
    var challengeAchieved: Boolean = false,
    var challengeProgress: Double = 0.0,
    var programSubtype: String? = null,
    var offerProtoType: String? = null,
    var bonusPathStatus: String? = null,
    var isPersonalizedOffer: Boolean = false,
    var eventLayoutHeader: String? = null,
    var qualificationBehavior: String? = null,
    var qualBehaviour: Boolean = false,
    var isFPOffer: Boolean = false,
    var dealsCardLayout: Int = R.layout.viewholder_weekly_savings_deal_gridview_item,
    var offerPgm: String? = null,
    var isStaleOffer: Boolean? = null,
    var isIncentiveOffer: Boolean = false,
    var forUDescription: String? = null,
    var ecomDescription: String? = null,
    var offerSource: String? = null,
    @get:JvmName("isAddedToList") var addedToList: Boolean? = false,
    var position: Int? = null,
    var adobeMetrics: PersonalizationAdobeMetrics? = null,
) : BaseUiModel, Parcelable {

    // The view type follows dealsCardLayout, so reassigning that var also changes which view
    // holder the card gets.
    override val uiType: Int
        get() = dealsCardLayout

    /** The end date as shown on the card ("Exp. <date>"), "" without a date. */
    @get:JvmName("formattedExpirationDate")
    val formattedExpirationDate: String
        get() = endDate?.takeIf { it.isNotBlank() }?.let { "Exp. $it" }.orEmpty()

    /** The end date as read by accessibility ("Expires <date>"). */
    @get:JvmName("accessibilityTextForExpiryDate")
    val accessibilityTextForExpiryDate: String
        get() = endDate?.takeIf { it.isNotBlank() }?.let { "Expires $it" }.orEmpty()

    // Returns 0 because none of the written values are file descriptors.
    override fun describeContents(): Int = 0

    // writeValue stores a type tag ahead of each value, so null fields and boxed primitives come
    // back as they were written.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each slot here must match the slot at the same position in createFromParcel; shifting
        // one slot misreads every value after it.
        parcel.writeValue(offerId)
        parcel.writeValue(brand)
        parcel.writeValue(name)
        parcel.writeValue(imageId)
        parcel.writeValue(endDate)
        parcel.writeValue(startDate)
        parcel.writeValue(actualEndDate)
        parcel.writeValue(imageUrl)
        parcel.writeValue(dealDescription)
        parcel.writeValue(regularPrice)
        parcel.writeValue(description)
        parcel.writeValue(nationalRank)
        // Non-null Booleans such as this one are read back with non-null casts, so this slot must
        // never contain null.
        parcel.writeValue(isMFRMultiPurchaseOffer)
        parcel.writeValue(isClipped)
        parcel.writeValue(offerTs)
        parcel.writeValue(units)
        parcel.writeValue(isContinuityOffer)
        parcel.writeValue(customChallenge)
        parcel.writeValue(progressCount)
        parcel.writeValue(challengeAchieved)
        // The Double is boxed when written and is read back with "as Double".
        parcel.writeValue(challengeProgress)
        parcel.writeValue(programSubtype)
        parcel.writeValue(offerProtoType)
        parcel.writeValue(bonusPathStatus)
        parcel.writeValue(isPersonalizedOffer)
        parcel.writeValue(eventLayoutHeader)
        parcel.writeValue(qualificationBehavior)
        parcel.writeValue(qualBehaviour)
        parcel.writeValue(isFPOffer)
        parcel.writeValue(dealsCardLayout)
        parcel.writeValue(offerPgm)
        parcel.writeValue(isStaleOffer)
        parcel.writeValue(isIncentiveOffer)
        parcel.writeValue(forUDescription)
        parcel.writeValue(ecomDescription)
        parcel.writeValue(offerSource)
        // addedToList and position are the last two values written; both may be null.
        parcel.writeValue(addedToList)
        parcel.writeValue(position)
    }

    // Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
    // to rebuild a Parcelable.
    companion object CREATOR : Parcelable.Creator<DealWeeklySavingUiData> {
        override fun createFromParcel(parcel: Parcel): DealWeeklySavingUiData {
            // readValue uses this loader for any value whose class has to be loaded; every value
            // written here is a string, boolean, number or null.
            val loader = DealWeeklySavingUiData::class.java.classLoader
            // Kotlin evaluates these named arguments in the order they are written, so the reads
            // follow the write order exactly. A null or wrong type in a non-null slot (as Boolean,
            // as Double, as Int) makes the cast throw at that point.
            return DealWeeklySavingUiData(
                offerId = parcel.readValue(loader) as String?,
                brand = parcel.readValue(loader) as String?,
                name = parcel.readValue(loader) as String?,
                imageId = parcel.readValue(loader) as String?,
                endDate = parcel.readValue(loader) as String?,
                startDate = parcel.readValue(loader) as String?,
                actualEndDate = parcel.readValue(loader) as String?,
                imageUrl = parcel.readValue(loader) as String?,
                dealDescription = parcel.readValue(loader) as String?,
                regularPrice = parcel.readValue(loader) as String?,
                description = parcel.readValue(loader) as String?,
                nationalRank = parcel.readValue(loader) as String?,
                isMFRMultiPurchaseOffer = parcel.readValue(loader) as Boolean,
                isClipped = parcel.readValue(loader) as Boolean?,
                offerTs = parcel.readValue(loader) as String?,
                units = parcel.readValue(loader) as String?,
                isContinuityOffer = parcel.readValue(loader) as Boolean,
                customChallenge = parcel.readValue(loader) as String?,
                progressCount = parcel.readValue(loader) as String?,
                challengeAchieved = parcel.readValue(loader) as Boolean,
                challengeProgress = parcel.readValue(loader) as Double,
                programSubtype = parcel.readValue(loader) as String?,
                offerProtoType = parcel.readValue(loader) as String?,
                bonusPathStatus = parcel.readValue(loader) as String?,
                isPersonalizedOffer = parcel.readValue(loader) as Boolean,
                eventLayoutHeader = parcel.readValue(loader) as String?,
                qualificationBehavior = parcel.readValue(loader) as String?,
                qualBehaviour = parcel.readValue(loader) as Boolean,
                isFPOffer = parcel.readValue(loader) as Boolean,
                dealsCardLayout = parcel.readValue(loader) as Int,
                offerPgm = parcel.readValue(loader) as String?,
                isStaleOffer = parcel.readValue(loader) as Boolean?,
                isIncentiveOffer = parcel.readValue(loader) as Boolean,
                forUDescription = parcel.readValue(loader) as String?,
                ecomDescription = parcel.readValue(loader) as String?,
                offerSource = parcel.readValue(loader) as String?,
                addedToList = parcel.readValue(loader) as Boolean?,
                position = parcel.readValue(loader) as Int?,
            )
        }

        /**
         * Returns an array of the given size with every element null, for the platform to fill.
         */
        override fun newArray(size: Int): Array<DealWeeklySavingUiData?> = arrayOfNulls(size)
    }
}
