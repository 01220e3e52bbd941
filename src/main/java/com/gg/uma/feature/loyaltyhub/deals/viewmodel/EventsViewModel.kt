/*
 * Exposes loading of event deals as a view model by delegating to fetchAllEventsData, which is
 * inherited from DealsViewModel, while keeping the Context as a public property.
 */
package com.gg.uma.feature.loyaltyhub.deals.viewmodel

import android.content.Context

import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.feature.deals.usecase.DealsUseCase
import com.gg.uma.feature.deals.viewmodel.DealsViewModel

class EventsViewModel(val context: Context, dealsUseCase: DealsUseCase, clipOfferUseCase: ClipOfferUseCase) :
    DealsViewModel(dealsUseCase, clipOfferUseCase) {

    /**
     * Fetches event deals data
     */
    fun getEventDealsData(forceRefresh: Boolean = false) {
        fetchAllEventsData(forceRefresh)
    }
}
