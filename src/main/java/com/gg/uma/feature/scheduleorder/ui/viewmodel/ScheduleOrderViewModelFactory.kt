/*
 * Builds a ScheduleOrderViewModel on request from a ViewModelProvider, supplying the held context
 * and account repository plus a use case wrapped around a newly made subscription repository; any
 * other requested class is rejected with an exception.
 */
package com.gg.uma.feature.scheduleorder.ui.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.gg.uma.feature.subscriptions.repository.SaveScheduleSubscriptionRepositoryImpl
import com.gg.uma.feature.subscriptions.usecase.SaveScheduleSubscriptionUsecaseImpl
import com.dornerel.mcommerce.android.repository.AccountRepository

/**
 * Creates [ScheduleOrderViewModel], which has a non-empty constructor
 */
class ScheduleOrderViewModelFactory(
    private val context: Context,
    private val accountRepository: AccountRepository = AccountRepository()
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check also passes when modelClass is a supertype such as ViewModel, and the cast to
        // T is unchecked.
        return when {
            (modelClass.isAssignableFrom(ScheduleOrderViewModel::class.java)) -> {
                // Each create call builds its own repository and use case.
                val saveScheduleSubscriptionRepositoryImpl = SaveScheduleSubscriptionRepositoryImpl()
                val saveScheduleSubscriptionUsecaseImpl = SaveScheduleSubscriptionUsecaseImpl(saveScheduleSubscriptionRepositoryImpl)
                ScheduleOrderViewModel(
                    context,
                    accountRepository,
                    saveScheduleSubscriptionUsecaseImpl
                ) as T
            }
            else -> {
                throw IllegalArgumentException("View model not found:$modelClass")
            }
        }
    }
}
