/*
 * Opens a web socket to the stream address and posts each non-blank text frame to the given
 * LiveData as a result. The result holds either the parsed bundle or a parse error. The webSocket
 * field names the one current socket and is read and written only under the instance lock. Each
 * callback checks its own socket against that field, so a replaced or closed socket posts nothing.
 * openStream first closes any earlier socket, and every socket shares one lazily built client.
 */
package com.dornerel.chat.nw

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.chat.model.ChatMessageBundle
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.concurrent.TimeUnit

/**
 * Receives the assistant's messages over the conversation's web socket at streamUrl. Each frame
 * is a bundle of messages with the watermark reached; it is posted as one result. A failed
 * connection posts a result holding the error.
 */
class HandleResponseStream(
    private val context: Context,
    private val streamUrl: String
) {

    /**
     * Null when no stream is open, after closeStream, or after the current socket failed.
     */
    private var webSocket: WebSocket? = null

    fun openStream(liveData: MutableLiveData<BaseNetworkResult<ChatMessageBundle?>?>, logging: Boolean) {
        closeStream()
        val request = Request.Builder().url(streamUrl).build()
        // The assignment holds the lock, so a callback that fires before newWebSocket returns
        // waits here and then finds this socket current.
        synchronized(this) {
        webSocket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                if (logging) Log.d(TAG, "frame: $text")
                synchronized(this@HandleResponseStream) {
                    // A frame from a socket that has since been closed or replaced is dropped.
                    if (this@HandleResponseStream.webSocket !== webSocket) return
                }
                // The service sends empty frames to keep the connection open.
                if (text.isBlank()) return
                val result = BaseNetworkResult<ChatMessageBundle?>()
                try {
                    result.outputContent = Gson().fromJson(text, ChatMessageBundle::class.java)
                } catch (e: JsonSyntaxException) {
                    // A frame that is not valid JSON becomes an error result; the socket stays
                    // open.
                    result.error = BaseNetworkError(e.message ?: BaseNetworkError.UNKNOWN_ERROR, BaseNetworkError.UNKNOWN_ERROR_CODE)
                }
                liveData.postValue(result)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                if (logging) Log.d(TAG, "stream failed", t)
                synchronized(this@HandleResponseStream) {
                    if (this@HandleResponseStream.webSocket !== webSocket) return
                    // Clearing the field makes a later closeStream a no-op for this failed socket.
                    this@HandleResponseStream.webSocket = null
                }
                val result = BaseNetworkResult<ChatMessageBundle?>()
                // The HTTP code is present only when the server answered the handshake, else the
                // unknown error code is used.
                result.error = BaseNetworkError(
                    t.message ?: BaseNetworkError.UNKNOWN_ERROR,
                    response?.code ?: BaseNetworkError.UNKNOWN_ERROR_CODE
                )
                liveData.postValue(result)
            }
        })
        }
    }

    /**
     * Closes the stream; nothing more is posted from it.
     */
    @Synchronized
    fun closeStream() {
        webSocket?.let {
            // Cleared before close, so this socket's own late callbacks find it no longer current.
            webSocket = null
            it.close(NORMAL_CLOSURE, null)
        }
    }

    private companion object {
        const val TAG = "HandleResponseStream"
        const val NORMAL_CLOSURE = 1000

        /**
         * A read timeout of 0 lets a quiet stream stay open, while pings every 30 seconds keep the
         * connection alive.
         */
        val client: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .readTimeout(0, TimeUnit.MILLISECONDS)
                .pingInterval(30, TimeUnit.SECONDS)
                .build()
        }
    }
}
