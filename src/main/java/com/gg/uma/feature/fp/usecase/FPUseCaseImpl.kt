/*
 * Builds FreshPass credit and perks carousel models from a store's companion offers.
 * getFPCreditsPerksUiData takes the inherited companion-offer flow and, for each emitted Resource,
 * keeps its status and message. It replaces the data with getFreshPassCouponsUiData's grouping,
 * where getFreshPassData maps each offer to a DealUiModel tagged with its carousel title.
 * fetchSelectedStoreInfo passes straight through to the deals repository.
 */
package com.gg.uma.feature.fp.usecase

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.usecase.BaseDealUseCase
import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.common.Resource
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.repository.DealsRepository
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.member.uimodel.FPCouponCreditsUiModel
import com.gg.uma.feature.member.uimodel.FPCouponPerksUiModel
import com.gg.uma.feature.onboard.aisle.repository.AisleDataRepository
import com.gg.uma.room.companion_offer.CompanionOffer
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FPUseCaseImpl(
    private val dealsRepository: DealsRepository, private val aisleDataRepository: AisleDataRepository, private val loginPreferences: LoginPreferences
) : BaseDealUseCase(dealsRepository, aisleDataRepository, loginPreferences), FPUseCase {

    /**
     * carouselTitle values set on each mapped DealUiModel, one per carousel.
     */
    companion object {
        private const val FP_CREDIT = "FreshPass credit"
        private const val FP_PERKS = "FreshPass perks"
    }

    override fun fetchSelectedStoreInfo(): SelectedStoreInfo? {
        return dealsRepository.fetchSelectedStoreInfo()
    }

    override suspend fun getFPCreditsPerksUiData(storeId: String?): Flow<Resource<List<BaseUiModel>>> {
        // The false flag goes as is to the inherited fetchCompanionOfferData, and each of its
        // emissions is remapped below.
        val dealsFromDB = fetchCompanionOfferData(storeId, false)
        // Turns the companion offers into FreshPass credit and perks carousels
        return dealsFromDB.map { companionOffer ->
            Resource(companionOffer.status, getFreshPassCouponsUiData(companionOffer.data), companionOffer.message)
        }
    }

    /**
     * isClipped is true only for status "C" and null when status is null, while isClippable is
     * always true here even though dealDescription is chosen from offer.isClippable.
     */
    private fun getFreshPassData(offer: CompanionOffer, carouselTitle: String?): DealUiModel {
        return DealUiModel(offerId = offer.offerId,
            brand = offer.brand,
            imageUrl = offer.image,
            dealDescription = Util.getDealsPriceUnit(offer.isClippable  == true, offer.forUDescription, offer.ecomDescription),
            description = offer.description,
            isClipped = offer.status?.equals("C"),
            offerTs = offer.offerTs,
            startDate = offer.startDate,
            endDate = offer.endDate,
            isClippable = true,
            carouselTitle = carouselTitle,
            isContinuityOffer = offer.offerProtoType.equals("Continuity", ignoreCase = true),
            qualificationBehavior = offer.qualificationBehavior,
            progressCount = DealsUtils.setChallengeFormat2(offer.progressValue, offer.units),
            units = offer.units,
            challengeAchieved = offer.challengeAchieved ?: false,
            challengeProgress = offer.progressPercentage ?: 0.0,
            bonusPathStatus = offer.bonusPathStatus
        )
    }

    private fun getFreshPassCouponsUiData(offers: List<CompanionOffer>?): List<BaseUiModel>? {
        val listValuesCredit = mutableListOf<DealUiModel>()
        val listValuesPerks = mutableListOf<DealUiModel>()
        // Each filter pass scans every offer, so an offer whose events match both the credit and
        // the perks markers lands in both lists; a null list leaves both empty.
        offers?.asSequence()?.filter { offer -> offer.events?.contains("FreshPass Credit") == true }?.forEach { offer ->
                listValuesCredit.add(getFreshPassData(offer, FP_CREDIT))
        }
        offers?.asSequence()
            ?.filter { offer -> offer.events?.contains("FreshPass Perks") == true || offer.events?.contains("FreshPass Deals") == true }
            ?.forEach { offer ->
                listValuesPerks.add(getFreshPassData(offer, FP_PERKS))
            }
        // Credits always come before perks; e.g. two credit offers and one perks offer give
        // [FPCouponCreditsUiModel(2 deals), FPCouponPerksUiModel(1 deal)].
        val list: MutableList<BaseUiModel> = arrayListOf()
        if (listValuesCredit.size > 0) {
            list.add(FPCouponCreditsUiModel(listValuesCredit))
        }
        if (listValuesPerks.size > 0) {
            list.add(FPCouponPerksUiModel(listValuesPerks))
        }
        // Yields null rather than an empty list when no offer matched, so the Resource carries
        // null data.
        return if (list.size <= 0) {
            null
        } else {
            list
        }
    }


}
