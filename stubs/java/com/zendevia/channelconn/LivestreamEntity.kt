// Stands in for the Firework (zendevia) SDK's livestream channel entity that replay actions enable or disable.
package com.zendevia.channelconn

sealed interface LivestreamEntity {
    data class ProductEntity(val id: String) : LivestreamEntity
}
