/*
 * Turns each search add-to-cart event into one relevancy report carrying the product id and price.
 */
package com.gg.uma.misc.criteorelevancy.usecase

import com.gg.uma.feature.criteo.CriteoRelevancyData
import com.gg.uma.misc.criteorelevancy.CriteoRelevancyRepositoryImpl

/** Reports one unit of the product added from search. */
class CriteoRelevancyUseCaseImpl(private val repository: CriteoRelevancyRepositoryImpl) : CriteoRelevancyUseCase {

    override suspend fun onAddToCart(data: CriteoRelevancyData) {
        repository.onAddToCart(itemId = data.productId, price = data.price, quantity = SINGLE_UNIT)
    }

    private companion object {
        /**
         * The quantity sent is always the string "1", whatever the data holds.
         */
        const val SINGLE_UNIT = "1"
    }
}
