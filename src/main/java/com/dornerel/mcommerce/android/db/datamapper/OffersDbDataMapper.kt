/*
 * Extension functions that copy offer data from storage-side objects into the objects the rest of
 * the app works with. UpcOfferDetails becomes an OfferObject field by field, and a few values are
 * derived on the way: the status, the progress percentage, boolean flags and the FreshPass
 * bonus-path flag. A CartOffer's ContentValues are read by column constant into a new
 * CompanionOffer. updateStatusIsNDOFFEnabled decides which status string the OfferObject mapping
 * stores.
 */
package com.dornerel.mcommerce.android.db.datamapper

import android.content.ContentValues
import com.gg.uma.room.companion_offer.CompanionOffer
import com.gg.uma.room.companion_offer.UpcOfferDetails
import com.dornerel.mcommerce.android.db.EcommDBConstants
import com.dornerel.mcommerce.android.model.CartOffer
import com.dornerel.mcommerce.android.model.OfferObject

/**
 *
 * This here is extension function which can be used
 * to map a class object from once class to other.
 * In this case it is a mapper layer which is mapping any room DB (data) object to any ui objects
 * (to show on the view classes)
 */

fun UpcOfferDetails.mapToOfferObject() : OfferObject {
        // A new OfferObject is built on each call, so the receiver is never modified.
        val mappedOffer = OfferObject()
        mappedOffer.desc =  description
        mappedOffer.endDate =  endDate
        mappedOffer.id = offerId
        mappedOffer.usageType =  usageType
        mappedOffer.type =  offerType
        mappedOffer.couponType =  couponType
        mappedOffer.disclaimer =  disclaimer
        mappedOffer.image =  image
        // A clippable offer keeps its stored status, and any other offer is given "C". For
        // example, isClippable=false with status "A" gives "C".
        mappedOffer.status = updateStatusIsNDOFFEnabled(isClippable,"C",status)
        mappedOffer.startDate =  startDate
        mappedOffer.title =  brand
        mappedOffer.ts =  offerTs
        mappedOffer.purchaseInd =  purchaseInd
        mappedOffer.categoryRank =  category
        mappedOffer.price =  ecomDescription
        mappedOffer.priceType =  offerType
        mappedOffer.bogoMin = offerBogoMin
        mappedOffer.bogoMax = offerBogoMax
        mappedOffer.vndrBannerCd = vendorBannerCode
        mappedOffer.offerPgm = offerPgm
        mappedOffer.offerSubPgm = offerSubPgm
        mappedOffer.applied = isApplied
        mappedOffer.clippable = isClippable
        mappedOffer.ecomDescription = ecomDescription
        mappedOffer.forUDescription = forUDescription
        mappedOffer.progressVal = progressValue
        mappedOffer.targetVal = targetValue
        // A null percentage is stored as 0.0, so the result never carries null here.
        mappedOffer.progressPercentage = if (progressPercentage != null) progressPercentage!! else 0.0
        mappedOffer.ofrPgmTyp= offerProgramType
        mappedOffer.ofrProtoTyp = offerProtoType
        mappedOffer.qualificationBehavior = qualificationBehavior
        mappedOffer.bonusPathStatus = bonusPathStatus
        // Comparing the nullable flag with true turns null into false; the same holds for deleted
        // below.
        mappedOffer.isChallengeAchieved = challengeAchieved==true
        mappedOffer.units = units
        mappedOffer.programSubtype = programSubtype
        mappedOffer.isDeleted = deleted==true
        // This reads ofrProtoTyp and programSubtype from mappedOffer, so it must stay after the
        // lines that set them. Both must match ignoring case, for example "continuity" with "ia
        // freshpass"; a null value in either gives false.
        mappedOffer.isFreshPassBonusPath = mappedOffer.ofrProtoTyp.equals("Continuity",ignoreCase = true) && mappedOffer.programSubtype.equals("IA FreshPass",ignoreCase =  true)
        mappedOffer.regularPrice = regularPrice
        return mappedOffer
}

/**
 * Reads the CartOffer's ContentValues by EcommDBConstants column names and builds a CompanionOffer
 * from them.
 */
fun CartOffer.mapContentValueToCompanionOffer() : CompanionOffer {
        val cv = this.contentValues
        val offerPrice = cv.getAsString(EcommDBConstants.COLUMN_NAME_OFFER_PRICE)
        val regularPrice = cv.getAsString(EcommDBConstants.COLUMN_NAME_OFFER_PRICE)
        val offerId = cv.getAsString(EcommDBConstants.COLUMN_NAME_OFFER_ID)
        val offerEndDate = cv.getAsString(EcommDBConstants.COLUMN_NAME_OFFER_END_DATE)
        val offerDesc = cv.getAsString(EcommDBConstants.COLUMN_NAME_OFFER_DESC)
        val offerActivatedStatus = cv.getAsString(EcommDBConstants.COLUMN_NAME_OFFER_STATUS)
        val offerStartDate = cv.getAsString(EcommDBConstants.COLUMN_NAME_OFFER_START_DATE)
        val offer = CompanionOffer().apply {
            offerDescription = offerDesc
            brand = regularPrice
            // The !! throws when the ContentValues hold no offer id, so callers must supply that
            // column.
            this.offerId = offerId!!
            endDate = offerEndDate
            startDate = offerStartDate
            status = offerActivatedStatus
            this.offerPrice = offerPrice
        }
        // Price is set only when its column key is present; otherwise the CompanionOffer keeps its
        // default price.
        if (cv.containsKey(EcommDBConstants.COLUMN_NAME_PRICE)) {
                offer.price =
                    cv.getAsDouble(EcommDBConstants.COLUMN_NAME_PRICE)
        }
        return offer
    }

/**
 * Returns actualValue when isClippable is true and updatedValue otherwise, whatever either string
 * holds.
 */
fun updateStatusIsNDOFFEnabled(isClippable: Boolean, updatedValue: String?, actualValue: String?): String? {
    return if(isClippable) actualValue else updatedValue
}
