package com.gg.uma.feature.loyaltyhub.deals.usecase

import com.gg.uma.feature.deals.repository.DealsRepository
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
) : LoyaltyHubDealsUseCase
