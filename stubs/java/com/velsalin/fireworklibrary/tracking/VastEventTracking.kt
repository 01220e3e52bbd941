// Stands in for the Firework SDK's VAST ad-event tracking of a live stream: the stand-in ads serve no ad, so there is
// no ad event to track.
package com.velsalin.fireworklibrary.tracking

import com.velsalin.fireworklibrary.EmbedInstance
import com.velsalin.fireworklibrary.models.Video
import kotlinx.coroutines.CoroutineScope

class VastEventTracking(scope: CoroutineScope, video: Video, embedInstance: EmbedInstance?)
