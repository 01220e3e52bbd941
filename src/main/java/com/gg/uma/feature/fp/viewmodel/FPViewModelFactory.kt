/*
 * Creates the FreshPass screens' view models from one factory: create picks the first branch whose
 * class is assignable from the requested one and hands it a new FPRepository and
 * AccountRepository.
 */
package com.gg.uma.feature.fp.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.FPRepository

/**
 * Builds the FreshPass screens' view models (plans, change plan, cancel plan, SNAP benefits
 * landing, sign-up and change-plan confirmations), each with the FreshPass and account repositories.
 */
class FPViewModelFactory(private val context: Context) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Made on every create call, so view models from separate calls never share these
        // repository instances.
        val fpRepository = FPRepository()
        val accountRepository = AccountRepository()
        // Branch order matters for a supertype request: asking for FPBaseViewModel or ViewModel
        // matches the first branch and yields an FPSnapBenefitsLandingViewModel, since
        // isAssignableFrom is true for any supertype.
        return when {
            modelClass.isAssignableFrom(FPSnapBenefitsLandingViewModel::class.java) ->
                FPSnapBenefitsLandingViewModel(fpRepository, accountRepository)
            modelClass.isAssignableFrom(FPCancelSubscriptionPlanViewModel::class.java) ->
                FPCancelSubscriptionPlanViewModel(fpRepository, accountRepository)
            modelClass.isAssignableFrom(FPChangePlanViewModel::class.java) ->
                FPChangePlanViewModel(fpRepository, accountRepository)
            modelClass.isAssignableFrom(FPPrebookPlansViewModel::class.java) ->
                FPPrebookPlansViewModel(fpRepository, accountRepository)
            modelClass.isAssignableFrom(FPSignUpConfirmationViewModel::class.java) ->
                FPSignUpConfirmationViewModel(fpRepository, accountRepository)
            // Last known branch; any other class, such as FulfillmentContainerViewModel, reaches
            // the else and throws IllegalArgumentException naming it.
            modelClass.isAssignableFrom(FPChangePlanCompleteViewModel::class.java) ->
                FPChangePlanCompleteViewModel(fpRepository, accountRepository)
            else -> throw IllegalArgumentException("Unknown view model: $modelClass")
        } as T
    }
}
