// Stands in for the Firework (zendevia) SDK's sold-out product events. Single events compare by identity: the
// replay repository finds a product's last enable/disable by its index.
package com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.model

import com.zendevia.common.livestream.LivestreamProduct

sealed interface SoldOutProductEvent {
    data class Reset(val disabledProducts: List<LivestreamProduct>) : SoldOutProductEvent

    sealed class SingleProduct(val product: LivestreamProduct) : SoldOutProductEvent {
        class Disabled(product: LivestreamProduct) : SingleProduct(product)
        class Enabled(product: LivestreamProduct) : SingleProduct(product)
    }
}
