// Stands in for the Firework SDK's live-chat connection (served by no registry): instead of its socket it polls the
// SDK host's live stream log (chat messages and the host's product/pin events) and state (status, viewers, hearts,
// replay URL), and posts the viewer's join, chat messages and hearts.
package com.velsalin.fireworklibrary.chat.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.velsalin.fireworklibrary.livestream.data.LivestreamRepositoryImpl
import com.velsalin.fireworklibrary.livestream.data.model.Entity
import com.velsalin.fireworklibrary.models.LiveStreamStatus
import com.velsalin.fireworklibrary.utils.Util
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** A chat line; offset is its time in ms from the stream's start, which a replay shows it at. */
data class ChatMessage(val id: Long, val username: String, val message: String, val offset: Long)

private val repositories = HashMap<String, ChatRepository>()

fun getChatRepository(livestreamId: String): ChatRepository =
    synchronized(repositories) { repositories.getOrPut(livestreamId) { ChatRepository(livestreamId) } }

fun getLivestreamRepository(livestreamId: String) = LivestreamRepositoryImpl(livestreamId)

/** Calls the SDK host's live stream endpoint [path] (GET, or POST with [body]) and returns its JSON answer. */
internal suspend fun liveCall(livestreamId: String, path: String, body: JSONObject? = null): JSONObject =
    withContext(Dispatchers.IO) {
        val c = URL("${Util.host}/live_streams/$livestreamId$path").openConnection() as HttpURLConnection
        try {
            if (body != null) {
                c.requestMethod = "POST"
                c.doOutput = true
                c.setRequestProperty("Content-Type", "application/json")
                c.outputStream.use { it.write(body.toString().toByteArray()) }
            }
            if (c.responseCode / 100 != 2) error("live stream $livestreamId$path: HTTP ${c.responseCode}")
            JSONObject(c.inputStream.bufferedReader().use { it.readText() })
        } finally {
            c.disconnect()
        }
    }

class ChatRepository(private val livestreamId: String) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var after = 0L
    private val _messages = MutableLiveData<List<ChatMessage>>(emptyList())
    val messages: LiveData<List<ChatMessage>> = _messages
    val disabledEntity: SharedFlow<Entity> = MutableSharedFlow(extraBufferCapacity = 64)
    val enabledEntity: SharedFlow<Entity> = MutableSharedFlow(extraBufferCapacity = 64)
    val highlightEntity: LiveData<Entity?> = MutableLiveData()
    val unHighlightEntity: LiveData<Entity?> = MutableLiveData()
    val pinnedMessage: LiveData<ChatMessage?> = MutableLiveData()
    val replayUrl: LiveData<String> = MutableLiveData()
    val viewerCount: LiveData<Int> = MutableLiveData()
    val heartCount: LiveData<Int> = MutableLiveData()
    val livestreamStatus: LiveData<LiveStreamStatus> = MutableLiveData()

    init {
        scope.launch {
            while (isActive) {
                runCatching { poll() }
                delay(1000)
            }
        }
    }

    private fun <T> LiveData<T>.post(v: T) { if (value != v) (this as MutableLiveData<T>).postValue(v) }

    private suspend fun poll() {
        val o = liveCall(livestreamId, "/log?after=$after")
        val log = o.getJSONArray("log")
        val chats = ArrayList(_messages.value ?: emptyList())
        for (i in 0 until log.length()) {
            val e = log.getJSONObject(i)
            after = e.getLong("seq")
            val entity = Entity(e.optString("entity"))
            when (e.getString("kind")) {
                "chat" -> chats += ChatMessage(after, e.getString("username"), e.getString("message"), e.getLong("offset"))
                "pin" -> pinnedMessage.post(if (e.isNull("message")) null else ChatMessage(after, "", e.getString("message"), 0))
                "disable" -> (disabledEntity as MutableSharedFlow).emit(entity)
                "enable" -> (enabledEntity as MutableSharedFlow).emit(entity)
                "highlight" -> highlightEntity.post(entity)
                "unhighlight" -> unHighlightEntity.post(entity)
            }
        }
        if (log.length() > 0) _messages.postValue(chats)
        livestreamStatus.post(LiveStreamStatus.getLiveStreamStatus(o.getString("status")))
        viewerCount.post(o.getInt("viewerCount"))
        heartCount.post(o.getInt("heartCount"))
        if (!o.isNull("replayUrl")) replayUrl.post(o.getString("replayUrl"))
    }

    /** Joins the viewer to the stream's chat topic with the socket's connect frame. */
    fun userActive(frame: Map<String, Any?>) {
        scope.launch { runCatching { liveCall(livestreamId, "/connect", JSONObject(frame)) } }
    }

    suspend fun sendMessage(username: String, message: String) =
        liveCall(livestreamId, "/chat", JSONObject().put("username", username).put("message", message))

    fun sendHeart() {
        scope.launch { runCatching { liveCall(livestreamId, "/hearts", JSONObject()) } }
    }

    fun close() {
        scope.cancel()
        synchronized(repositories) { repositories.remove(livestreamId) }
    }
}
