// Stands in for the Firework (zendevia) SDK's replay events: a new item, or a reset that hands back the items before it.
package com.zendevia.player.pager.livestreamplayer.internal.replay.domain

sealed interface ReplayEvent<T> {
    data class NewEvent<T>(val data: T) : ReplayEvent<T>
    data class ResetEvent<T>(val previousData: List<T>) : ReplayEvent<T>
}
