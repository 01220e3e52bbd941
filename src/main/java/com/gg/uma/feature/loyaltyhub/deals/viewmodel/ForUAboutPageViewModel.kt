package com.gg.uma.feature.loyaltyhub.deals.viewmodel

import android.content.Context
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.feature.deals.usecase.DealsUseCase
import com.gg.uma.feature.loyaltyhub.deals.usecase.LoyaltyHubDealsUseCase

/**
 * The view model of the loyalty hub's For U about page, built by DealsViewModelFactory with the
 * deals, clip and loyalty hub use cases. No screen reads a member of it yet.
 */
class ForUAboutPageViewModel(
    private val context: Context,
    private val dealsUseCase: DealsUseCase,
    private val clipOfferUseCase: ClipOfferUseCase,
    private val forUAboutPageUseCase: LoyaltyHubDealsUseCase
) : BaseViewModel()
