// Stands in for the Firework (zendevia) SDK's livestream product, known by its id.
package com.zendevia.common.livestream

data class LivestreamProduct(val id: String)
