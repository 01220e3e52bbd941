package com.gg.uma.base.usecase

/** A use case that can refresh the store's offers from the offers service. */
interface IBaseDealUseCase {

    /** Loads the offers of [storeId] from the service again (the local copy follows). */
    suspend fun fetchCompanionOfferRemote(storeId: String?)
}
