/*
 * Requests one program's won prizes as a GET with no query of its own. The program code goes into
 * the path, so a code of P1 gives /ocgp/gamification/programs/P1/prizes/transactions.
 */
package com.gg.uma.feature.episodicgames.handler

import com.gg.uma.feature.episodicgames.model.PrizeTransactionsModel
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule

/** Fetches the prizes the player won in a game program. */
class HandlerPrizeTransactions(
    private val programCode: String,
    delegate: NWHandlerBaseNetworkModule.Delegate<PrizeTransactionsModel>
) : GamesHandlerBase<PrizeTransactionsModel>(delegate) {

    override val servicePath: String get() = "/ocgp/gamification/programs/$programCode/prizes/transactions"

    override fun getResponseType(): Class<PrizeTransactionsModel> = PrizeTransactionsModel::class.java
}
