package com.gg.uma.feature.episodicgames.viewmodel

import android.view.View
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.episodicgames.model.HowItWorksDetail
import com.gg.uma.feature.episodicgames.model.PrizeTransaction
import com.gg.uma.feature.episodicgames.model.PrizesUiModel
import com.gg.uma.util.SingleLiveEvent

/**
 * State of a game program's details screens: the "how it works" steps, the prizes redeemed, and
 * the prize whose redeem button was tapped.
 */
class GamesDetailsViewModel : BaseViewModel() {

    var howItWorksDetails: List<HowItWorksDetail> = emptyList()
        set(value) { field = value; notifyChange() }

    var prizeTransactions: List<PrizeTransaction> = emptyList()
        set(value) { field = value; notifyChange() }

    /** The prize whose redeem button was tapped, for the screen to act on. */
    val prizeClickEvent = SingleLiveEvent<PrizesUiModel?>()

    fun onClick(view: View, prize: PrizesUiModel?) {
        prizeClickEvent.value = prize
    }
}
