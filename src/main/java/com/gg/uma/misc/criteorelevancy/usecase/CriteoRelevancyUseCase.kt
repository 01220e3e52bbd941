package com.gg.uma.misc.criteorelevancy.usecase

import com.gg.uma.feature.criteo.CriteoRelevancyData

/** Reports search add-to-cart events that feed sponsored-product relevancy. */
interface CriteoRelevancyUseCase {
    suspend fun onAddToCart(data: CriteoRelevancyData)
}
