// Stands in for the Firework SDK's live-chat view model (served by no registry): the chat input's state, sending
// messages (asking for a username first) and hearts, and the chat lines to show (a replay shows those up to the
// playback position).
package com.velsalin.fireworklibrary.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velsalin.fireworklibrary.chat.data.ChatMessage
import com.velsalin.fireworklibrary.chat.data.ChatRepository
import com.velsalin.fireworklibrary.livestream.data.model.Livestream
import com.velsalin.fireworklibrary.models.LiveStreamStatus
import kotlinx.coroutines.launch

class ChatViewModel(private val chatRepository: ChatRepository) : ViewModel() {
    private var chatText: String? = null
    private var dialogUsername: String? = null
    private var username: String? = null
    private val currentPlayback = MutableLiveData(0)

    private val _messageSent = MutableLiveData<Boolean>()
    val messageSent: LiveData<Boolean> = _messageSent
    private val _showEditUsernameDialog = MutableLiveData(false)
    val showEditUsernameDialog: LiveData<Boolean> = _showEditUsernameDialog
    private val _focusEditText = MutableLiveData(false)
    val focusEditText: LiveData<Boolean> = _focusEditText
    private val _showEmoji = MutableLiveData<Boolean>()
    val showEmoji: LiveData<Boolean> = _showEmoji

    fun getChatsForStream(stream: Livestream): LiveData<List<ChatMessage>>? =
        if (stream.status != LiveStreamStatus.REPLAY) chatRepository.messages
        else MediatorLiveData<List<ChatMessage>>().apply {
            val update = { _: Any? ->
                val at = currentPlayback.value ?: 0
                value = chatRepository.messages.value.orEmpty().filter { it.offset <= at }
            }
            addSource(chatRepository.messages, update)
            addSource(currentPlayback, update)
        }

    fun setChatText(text: String?) { chatText = text }
    fun setChatFocus(focused: Boolean) { _focusEditText.value = focused }
    fun setShowEmoji(show: Boolean) { _showEmoji.value = show }
    fun setDialogUsernameText(text: String?) { dialogUsername = text }
    fun setCurrentPlayback(position: Int) { if (currentPlayback.value != position) currentPlayback.value = position }

    /** Leaving the username field without having saved a name closes the dialog. */
    fun setEditUsernameFocus(focused: Boolean) {
        if (!focused && username == null) _showEditUsernameDialog.value = false
    }

    /** Sends the typed text; with no username yet it opens the username dialog instead. */
    fun sendMessage() {
        val text = chatText?.trim().orEmpty()
        if (text.isEmpty()) return
        val name = username
        if (name == null) {
            _showEditUsernameDialog.value = true
            return
        }
        viewModelScope.launch {
            _messageSent.value = runCatching { chatRepository.sendMessage(name, text) }.isSuccess
        }
    }

    /** Keeps the dialog's username and sends the waiting message with it. */
    fun saveUsername() {
        username = dialogUsername?.trim()?.takeIf { it.isNotEmpty() } ?: return
        _showEditUsernameDialog.value = false
        sendMessage()
    }

    fun sendHeart() = chatRepository.sendHeart()

    override fun onCleared() = chatRepository.close()
}
