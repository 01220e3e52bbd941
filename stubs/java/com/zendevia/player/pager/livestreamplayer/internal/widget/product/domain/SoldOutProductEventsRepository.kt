// Stands in for the Firework (zendevia) SDK's sold-out product events contract.
package com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain

import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.model.SoldOutProductEvent
import kotlinx.coroutines.flow.Flow

internal interface SoldOutProductEventsRepository {
    val soldOutProductEventFlow: Flow<SoldOutProductEvent>
}
