// Stands in for the Firework (zendevia) SDK's livestream replay actions (a channel entity enabled or disabled).
package com.zendevia.player.pager.livestreamplayer.internal.replay.data.actions

import com.zendevia.channelconn.LivestreamEntity

sealed interface LivestreamReplayAction {
    data class DisableEntity(val entity: LivestreamEntity) : LivestreamReplayAction
    data class EnableEntity(val entity: LivestreamEntity) : LivestreamReplayAction
}
