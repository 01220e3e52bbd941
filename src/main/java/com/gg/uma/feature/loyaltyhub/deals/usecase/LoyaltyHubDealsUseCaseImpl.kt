package com.gg.uma.feature.loyaltyhub.deals.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.deals.datamapper.DealsDataMapper
import com.gg.uma.feature.deals.repository.DealsRepository
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.flow.firstOrNull
import com.gg.uma.feature.onboard.aisle.repository.AisleDataRepository
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences

/**
 * [LoyaltyHubDealsUseCase] over the deals repository, the saved aisles and the user's sign-in
 * and profile preferences (the deals screens' factory passes no [userPreferences]).
 */
class LoyaltyHubDealsUseCaseImpl(
    private val dealsRepository: DealsRepository,
    private val aisleDataRepository: AisleDataRepository,
    private val loginPreferences: LoginPreferences,
    private val userPreferences: UserPreferences? = null
) : LoyaltyHubDealsUseCase {

    /**
     * The stored deals whose events name a celebration (CELEBRATORY_EVENTS), as deal tiles that
     * keep their events and e-commerce description (the member tab tells the kinds apart by them).
     */
    override suspend fun getCelebratoryOffersData(): Resource<List<DealUiModel>> {
        val offers = dealsRepository.fetchCompanionOffersCached().firstOrNull().orEmpty()
            .filter { offer -> offer.events?.any { it in CELEBRATORY_EVENTS } == true }
        val tiles = DealsDataMapper(Settings.GetSingltone().appContext).getHomeDealsCarouselUiData(offers)
            .zip(offers) { tile, offer -> tile.copy(events = offer.events, ecomDescription = offer.ecomDescription) }
        return Resource.success(tiles)
    }

    private companion object {
        /** The deal events of the member tab's celebration tiles. */
        val CELEBRATORY_EVENTS = setOf("Birthday Treat", "Associate Offers")
    }
}

