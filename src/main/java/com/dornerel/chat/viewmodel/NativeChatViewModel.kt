/*
 * Backs a chat screen. It builds a MessageRepository and a ChatUser from the ChatSettings, and
 * wraps the repository's send, receive and conversation LiveData in maps that update bindable
 * state and drive the conversation handshake. Outgoing messages go through addMessage. When a
 * conversation arrives with no watermark, a hidden bot start message is sent and the messages
 * queued so far follow it; otherwise the response stream is reopened. The map side effects run
 * only while the mapped LiveData is observed.
 */
package com.dornerel.chat.viewmodel

import android.os.Handler
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.chat.BR
import com.dornerel.chat.ChatSettings
import com.dornerel.chat.R
import com.dornerel.chat.adapter.MessageAdapter
import com.dornerel.chat.model.ChatMessage
import com.dornerel.chat.model.ChatMessageFrom
import com.dornerel.chat.model.ChatUser
import com.dornerel.chat.model.Conversation
import com.dornerel.chat.model.SendMessageResponse
import com.dornerel.chat.repository.DataWrapper
import com.dornerel.chat.repository.MessageRepository
import java.util.ArrayList
import java.util.concurrent.LinkedBlockingQueue

class NativeChatViewModel(chatSettings: ChatSettings) : BaseObservableViewModel() {
    lateinit var messageRepository: MessageRepository
    @get:Bindable
    lateinit var adapter: MessageAdapter
    @get:Bindable
    lateinit var messageList: ArrayList<ChatMessage>
    /**
     * Holds SELF messages added while the repository has no conversation id. It is drained when a
     * conversation without a watermark arrives.
     */
    lateinit var messageQueue: LinkedBlockingQueue<ChatMessage>
    lateinit var sendMessagesLiveData: LiveData<DataWrapper<SendMessageResponse>>
    lateinit var receiveMessagesLiveData: LiveData<DataWrapper<ChatMessage>>
    lateinit var conversationLiveData: LiveData<DataWrapper<Conversation>>
    lateinit var chatUser: ChatUser
    var testMessageId: String? = null
    var conversation: Conversation? = null
        set(value) {
            field = value
            messageRepository.saveConversation(conversation)
        }
    /**
     * Copied from the last message shown through addMessage. Hidden messages leave it unchanged.
     */
    var isSpoken: Boolean = false
    var chatSettings : ChatSettings
    @get:Bindable
    var isChatInitiated: Boolean = false
    @get:Bindable
    var typedQuery: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.typedQuery)
            notifyPropertyChanged(BR.imageIconResource)
            notifyPropertyChanged(BR.nextButtonContentDescription)
        }
    @get:Bindable
    var nextButtonContentDescription: String? = null
        get() {
            // Null or empty text describes the button as dictation, and any text describes it as
            // submit. A null context gives a null description.
            return if (typedQuery.isNullOrEmpty()) {
                chatSettings.context?.getString(R.string.com_dornerel_chat_dictate_content_desc)
            } else {
                chatSettings.context?.getString(R.string.com_dornerel_chat_submit_content_desc)
            }
        }
    @get:Bindable
    var showEditBox: Boolean = false
    @get:Bindable
    var imageIconResource: Int? = null
        get() {
            // Null, empty or whitespace-only text shows the microphone. For example, "  " gives
            // ic_mic and "hi" gives the forward arrow.
            return if (typedQuery.isNullOrBlank()) {
                R.drawable.ic_mic
            } else {
                com.dornerel.coreui.R.drawable.coreui_ic_arrow_forward
            }
        }

    @get:Bindable
    var primaryColor: Int? = null
        get() = chatSettings.primaryColor
    var buttonColor: Int? =null
        @Bindable
        get() = field

    companion object {
        const val TEST_MESSAGE = "Start bot"
    }

    init {
        this.chatSettings = chatSettings
        messageQueue = LinkedBlockingQueue()
        // The !! operators throw a NullPointerException if server or context is null, and the next
        // line does the same for guid.
        messageRepository = MessageRepository(this.chatSettings.server!!, this.chatSettings.context!!, this.chatSettings.storeId, this.chatSettings.loggingEnabled)
        chatUser = ChatUser(this.chatSettings.storeId, this.chatSettings.guid!!)
        // Must run after messageRepository is assigned because it reads the repository's LiveData.
        // The map bodies run only once observed, so adapter and messageList can be set afterwards.
        setupLiveData()

        imageIconResource = R.drawable.ic_mic
        primaryColor=this.chatSettings.primaryColor
        buttonColor=this.chatSettings.buttonColor
        adapter = MessageAdapter(this.chatSettings)
        messageList = ArrayList()
    }

    fun initiate() {
        messageRepository.startConversation()
    }

    private fun setupLiveData() {
        sendMessagesLiveData =
            (messageRepository.sendMessagesLiveData as LiveData<DataWrapper<SendMessageResponse>>).map { t: DataWrapper<SendMessageResponse> ->
                if (t?.status == DataWrapper.STATUS.SUCCESS &&
                    t?.data?.originalMessage == TEST_MESSAGE) {
                    // The bot start message only opens the stream; it does not mark the chat as initiated
                    messageRepository.openResponseStream()
                    return@map t
                }
                // Every other send result, failed ones included, marks the chat initiated. It
                // notifies only on the first change.
                if (!isChatInitiated) {
                    isChatInitiated = true
                    notifyPropertyChanged(BR.chatInitiated)
                }
                t
            }
        receiveMessagesLiveData =
            (messageRepository.processedReceiveMessageLiveData as LiveData<DataWrapper<ChatMessage>>).map { t: DataWrapper<ChatMessage> ->
                if (!isChatInitiated) {
                    isChatInitiated = true
                    showEditBox = true
                    notifyPropertyChanged(BR.chatInitiated)
                    notifyPropertyChanged(BR.showEditBox)
                }
                // A failed receive starts a new conversation.
                if (t?.status == DataWrapper.STATUS.FAILED) {
                    messageRepository.startConversation()
                }
                t
            }
        conversationLiveData =
            (messageRepository.conversationLiveData as LiveData<DataWrapper<Conversation>>).map { it: DataWrapper<Conversation> ->
                if (it?.status == DataWrapper.STATUS.SUCCESS) {
                    it?.data?.let { convo ->
                        conversation = convo
                        // Without a stored watermark, the hidden start message is added before the
                        // drained queue, so it precedes the queued messages. Any message added
                        // while the conversation id is still null goes back onto the queue.
                        if(messageRepository.getWatermark().isNullOrBlank()) {
                            addMessage(ChatMessage(ChatMessage.Source.SELF, TEST_MESSAGE, false), false)
                            if (messageQueue.size > 0) {
                                val queued = ArrayList<ChatMessage>()
                                messageQueue.drainTo(queued)
                                queued.forEach { message ->
                                    addMessage(message, false)
                                }
                            }
                            messageRepository.refreshToken(false)
                        } else {
                            messageRepository.openResponseStream()
                        }
                    }
                } else if (it?.data?.isDirectlineConversation == true) {
                    // A failed result flagged by isDirectlineConversation retries
                    // startConversation after 5000 ms. The no-argument Handler posts to the
                    // constructing thread's Looper.
                    Handler().postDelayed({
                        messageRepository.startConversation()
                    }, 5000)
                }
                else {
                    // Any other failure still marks the chat initiated.
                    isChatInitiated = true
                    notifyPropertyChanged(BR.chatInitiated)
                }
                it
            }
    }

    /**
     * Shows the message and, for SELF messages, sends it.
     */
    fun addMessage(message: ChatMessage) {
        addMessage(message, true)
    }

    fun addMessage(message: ChatMessage, shouldShow: Boolean) {
        if(shouldShow) {
            isSpoken = message.isSpoken
            messageList.add(message)
            // Notifies only the new position. For example, the third message is inserted at index
            // 2.
            adapter.notifyItemInserted(messageList.size - 1)
            // The first message also re-notifies the adapter and list bindings.
            if (messageList.size == 1) {
                notifyPropertyChanged(BR.adapter)
                notifyPropertyChanged(BR.messageList)
            }
        }
        // SELF messages are stamped with store id, type and sender. They are then sent, or queued
        // while the repository has no conversation id. Messages from other sources are only
        // displayed.
        if (message.source == ChatMessage.Source.SELF) {
            message.storeId = chatUser.storeId
            message.type = "message"
            message.from = ChatMessageFrom(chatUser.userId)
            if (messageRepository.messagePreferences.conversationId == null) {
                messageQueue.add(message)
            } else {
                messageRepository.sendMessage(message)
            }
        }
    }
    fun reset() {
        // Resets the conversation before closing the response stream.
        messageRepository.resetConversation()
        messageRepository.closeResponseStream()
    }
    class Factory(private val chatSettings: ChatSettings) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Returns a NativeChatViewModel for any requested class through an unchecked cast.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return NativeChatViewModel(chatSettings) as T
        }
    }
}
