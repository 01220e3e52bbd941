package com.gg.uma.feature.fp.viewmodel

import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.FPRepository

/**
 * The view model of the FreshPass SNAP benefits landing screen. The screen binds it as its data
 * and its click listener; the subscription data and click handling are the FreshPass base view
 * model's.
 */
class FPSnapBenefitsLandingViewModel(
    fPRepository: FPRepository = FPRepository(),
    accountRepository: AccountRepository = AccountRepository()
) : FPBaseViewModel(fPRepository, accountRepository)
