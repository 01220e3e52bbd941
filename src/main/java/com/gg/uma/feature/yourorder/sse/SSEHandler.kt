package com.gg.uma.feature.yourorder.sse

import com.launchdarkly.eventsource.MessageEvent

/** Callbacks of a server-sent events stream (live order updates). */
interface SSEHandler {
    fun onSSEConnectionOpen()
    fun onSSEConnectionClosed()
    fun onSSEEventReceived(event: String?, messageEvent: MessageEvent?)
    fun onCommentReceived(comment: String)
    fun onErrorReceived(throwable: Throwable)
}
