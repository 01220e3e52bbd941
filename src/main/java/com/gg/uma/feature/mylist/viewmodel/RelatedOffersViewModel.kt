package com.gg.uma.feature.mylist.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.feature.deals.usecase.DealsUseCase

/**
 * The view model of the deals related to a shopping-list item (the list's deals tab), built by the
 * deals factory with the deals and clip use cases the tab works with.
 */
class RelatedOffersViewModel(
    private val context: Context,
    private val dealsUseCase: DealsUseCase,
    private val clipOfferUseCase: ClipOfferUseCase
) : ViewModel()
