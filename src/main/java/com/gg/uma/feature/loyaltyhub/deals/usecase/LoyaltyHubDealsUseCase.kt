package com.gg.uma.feature.loyaltyhub.deals.usecase

/**
 * The loyalty hub's deals work (the For U pages), over the deals and aisle stores and the
 * signed-in state. No screen of the program calls a member of it yet.
 */
interface LoyaltyHubDealsUseCase
