/*
 * Opens a server-sent events stream to baseUrl + path on an IO coroutine and passes each
 * connection callback to one SSEHandler. initiateSSEClient closes any earlier source and builds a
 * new BackgroundEventSource. disconnectSSE detaches the current source and closes it. A generation
 * counter, guarded by the instance lock, lets the latest call win, so a source built for an
 * outdated generation is closed instead of started. Below API level O nothing connects, and the
 * handler receives an UnsupportedOperationException.
 */
package com.gg.uma.feature.yourorder.sse

import android.os.Build
import com.launchdarkly.eventsource.ConnectStrategy
import com.launchdarkly.eventsource.EventSource
import com.launchdarkly.eventsource.MessageEvent
import com.launchdarkly.eventsource.background.BackgroundEventHandler
import com.launchdarkly.eventsource.background.BackgroundEventSource
import java.net.URL
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.internal.closeQuietly

abstract class BaseSSEClient(val baseUrl: String = "", val path: String = "") :
    BackgroundEventHandler {
    private var eventSourceSse: BackgroundEventSource? = null
    private var sseHandlers: SSEHandler? = null
    /**
     * Each connect and each disconnect raises this under the lock, and a pending build starts only
     * if its captured value still matches.
     */
    private var connectGeneration = 0

    fun initiateSSEClient(handler: SSEHandler) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            sseHandlers = handler
            // Takes the old source and a new generation in one locked step, so a concurrent call
            // never sees one updated without the other.
            val (generation, previous) = synchronized(this) {
                val old = eventSourceSse
                eventSourceSse = null
                ++connectGeneration to old
            }
            val requestScope = CoroutineScope(Dispatchers.IO)
            requestScope.launch {
                try {
                    previous?.closeQuietly()
                    val source = BackgroundEventSource.Builder(
                        this@BaseSSEClient,
                        EventSource.Builder(
                            ConnectStrategy.http(URL(baseUrl + path)).connectTimeout(10, TimeUnit.SECONDS)
                                .readTimeout(600, TimeUnit.SECONDS) //10 min
                        )
                    )
                        .threadPriority(Thread.MAX_PRIORITY)
                            .build()
                    synchronized(this@BaseSSEClient) {
                        // Example: a connect captures generation 1, then disconnectSSE raises the
                        // counter to 2 before the build finishes; 1 is not 2, so the new source is
                        // closed unstarted.
                        if (generation == connectGeneration) {
                            eventSourceSse = source
                            source.start()
                        } else {
                            source.closeQuietly()
                        }
                    }
                } catch (e: Exception) {
                    // Build failures, such as a MalformedURLException from baseUrl + path, go to
                    // the handler passed in here.
                    handler.onErrorReceived(e)
                }
            }
        } else {
            handler.onErrorReceived(UnsupportedOperationException())
        }
    }

    override fun onOpen() {
        sseHandlers?.onSSEConnectionOpen()
    }

    override fun onClosed() {
        sseHandlers?.onSSEConnectionClosed()
    }

    override fun onMessage(event: String, messageEvent: MessageEvent) {
        sseHandlers?.onSSEEventReceived(event, messageEvent)
    }

    override fun onComment(comment: String) {
        sseHandlers?.onCommentReceived(comment)
    }

    override fun onError(throwable: Throwable) {
        sseHandlers?.onErrorReceived(throwable)
    }

    fun disconnectSSE() {
        val source = synchronized(this) {
            connectGeneration++
            eventSourceSse.also { eventSourceSse = null }
        }
        val requestScope = CoroutineScope(Dispatchers.IO)
        requestScope.launch {
            try {
                source?.let { it.closeQuietly() }
            } catch (e: Exception) {
                sseHandlers?.onErrorReceived(e)
            }
        }
    }
}
