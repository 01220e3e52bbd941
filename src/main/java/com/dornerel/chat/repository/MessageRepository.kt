/*
 * Keeps one chat conversation's id, token, stream URL and watermark in preferences, runs its
 * network calls on IO coroutines and posts the results to LiveData. startConversation opens a new
 * conversation when no id is stored, and otherwise reopens the stored one. saveConversation then
 * stores the values that openResponseStream and sendMessage read. Incoming bundles from the stream
 * go into receiveMessageLiveData, and processedReceiveMessageLiveData turns them into single
 * messages while saving each new watermark. refreshToken reschedules itself until
 * resetConversation clears the preferences and cancels its job.
 */
package com.dornerel.chat.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.chat.model.ChatMessage
import com.dornerel.chat.model.ChatMessageBundle
import com.dornerel.chat.model.Conversation
import com.dornerel.chat.model.SendMessageResponse
import com.dornerel.chat.nw.ChatNWHandlerBase
import com.dornerel.chat.nw.HandleOpenObdariaConversation
import com.dornerel.chat.nw.HandleOpenDirectLineConversation
import com.dornerel.chat.nw.HandleRefreshToken
import com.dornerel.chat.nw.HandleResponseStream
import com.dornerel.chat.nw.HandleSendMessage
import com.dornerel.chat.nw.ServerEnv
import com.dornerel.chat.prefs.MessagePreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MessageRepository(
        var serverEnv: ServerEnv,
        var context: Context,
        var storeId: String,
        var loggingEnabled: Boolean
) {
    /**
     * Shared persistent store: every method reads or writes the conversation state here rather
     * than in fields.
     */
    var messagePreferences: MessagePreferences = MessagePreferences(context)
    /**
     * Gets one wrapper per startConversation call whose network result is non-null; a null result
     * posts nothing.
     */
    var conversationLiveData: MutableLiveData<DataWrapper<Conversation?>> = MutableLiveData()
    var sendMessagesLiveData: MutableLiveData<DataWrapper<SendMessageResponse?>> = MutableLiveData()
    /**
     * Each refreshToken call overwrites this with its new coroutine, so cancelling it stops only
     * the most recent link of the refresh chain.
     */
    var job: Job? = null

    var responseStream: HandleResponseStream? = null

    /**
     * Does nothing until a stream URL has been saved, so saveConversation must run first.
     */
    fun openResponseStream() {
        val streamUrl: String? = messagePreferences.streamUrl
        streamUrl?.let { theStreamUrl ->
            responseStream = HandleResponseStream(context, theStreamUrl)
            // Stream results are pushed into receiveMessageLiveData, which feeds
            // processedReceiveMessageLiveData.
            responseStream?.openStream(receiveMessageLiveData, loggingEnabled)
        }
    }

    fun closeResponseStream() {
        responseStream?.closeStream()
    }

    /**
     * Even with retryImmediately set, the call still waits 60000 ms first; a false value waits
     * 1800000 ms.
     */
    fun refreshToken(retryImmediately: Boolean) {
        job = CoroutineScope(Dispatchers.IO).launch {
            // A retry waits one minute, a regular refresh waits 30 minutes
            if (retryImmediately) delay(60000L) else delay(1800000L)
            // If no token is stored, the chain ends here without scheduling another refresh.
            messagePreferences.conversationToken?.let {
                val handleRefreshToken = HandleRefreshToken(context, serverEnv, it)
                val refreshTokenResult = handleRefreshToken.startNwConnection(loggingEnabled)
                var conversation: Conversation? = null
                // Success needs both no error and a non-null token; a null result counts as
                // failure and leads to a retry.
                if (refreshTokenResult?.error == null && refreshTokenResult?.outputContent?.token != null) {
                    conversation = refreshTokenResult?.outputContent
                    //Save the token
                    messagePreferences.conversationToken = conversation?.token
                    // Launches the next coroutine from inside this one, which also replaces job.
                    refreshToken(false)
                } else {
                    // Retry the token refresh in one minute
                    refreshToken(true)
                }
            }
        }
    }

    fun startConversation() {
        CoroutineScope(Dispatchers.IO).launch {
            var handleOpenConversation: ChatNWHandlerBase<*>? = null
            var conversationResult: BaseNetworkResult<Conversation?>? = null
            var isDirectLine = false
            val conversationId = messagePreferences.conversationId
            // With no stored id a fresh conversation is opened for storeId; otherwise the stored
            // id, token and watermark are used to resume it.
            if (conversationId == null) {
                handleOpenConversation = HandleOpenObdariaConversation(context, serverEnv, storeId)
                conversationResult = (handleOpenConversation as HandleOpenObdariaConversation).startNwConnection(loggingEnabled)
            } else {
                handleOpenConversation = HandleOpenDirectLineConversation(context, serverEnv,
                        conversationId, messagePreferences.conversationToken,
                        messagePreferences.watermark)
                conversationResult = (handleOpenConversation as HandleOpenDirectLineConversation).startNwConnection(loggingEnabled)
                isDirectLine = true
            }
            var conversation: Conversation? = conversationResult?.outputContent
            // A blank Conversation stands in on failure, so the direct-line flag and a wrapper can
            // still be posted.
            if (conversation == null) conversation = Conversation()
            conversation.isDirectlineConversation = isDirectLine

            var wrapper: DataWrapper<Conversation?>? = null

            var errorObject = conversationResult?.error
            // Two error sources are checked: a transport error on the result and an error object
            // inside the returned conversation body.
            if (conversationResult != null && conversationResult.error == null) {
                var conversationError = conversationResult?.outputContent?.error
                if (conversationError == null) {
                    wrapper = DataWrapper<Conversation?>(conversation, DataWrapper.STATUS.SUCCESS)
                } else {
                    var conversationErrorMessage = conversationError.message ?: BaseNetworkError.UNKNOWN_ERROR
                    // Missing code or message fall back to the unknown-error defaults, so a FAILED
                    // wrapper always carries both.
                    var conversationErrorStatusCode = conversationError?.code ?: BaseNetworkError.UNKNOWN_ERROR_CODE.toString()
                    wrapper = DataWrapper(conversation, DataWrapper.STATUS.FAILED, conversationErrorMessage, conversationErrorStatusCode)
                }
            }
            else if (conversationResult != null && errorObject != null) {
                // The handler turns the transport error into display text, and its HTTP status
                // becomes the wrapper's code.
                var errorMessage = (handleOpenConversation as ChatNWHandlerBase<*>).getAPIErrorMessage(errorObject)
                wrapper = DataWrapper(conversation, DataWrapper.STATUS.FAILED, errorMessage,
                        errorObject.httpStatus.toString())
            }

            if (wrapper != null) {
                conversationLiveData.postValue(wrapper)
            }
        }
    }

    private var receiveMessageLiveData = MutableLiveData<BaseNetworkResult<ChatMessageBundle?>?>()
    var processedReceiveMessageLiveData: LiveData<DataWrapper<ChatMessage?>?> = receiveMessageLiveData.switchMap { chatMessageBundleResult: BaseNetworkResult<ChatMessageBundle?>? ->
        val dataWrapperLiveData = MutableLiveData<DataWrapper<ChatMessage?>>()
        val chatMessageBundle = chatMessageBundleResult?.outputContent
        // A bundle passes only if it has no error, a non-blank watermark and at least one
        // activity. For example, an empty activities list yields a LiveData that never emits.
        if (chatMessageBundleResult?.error != null || chatMessageBundleResult?.outputContent == null
                || chatMessageBundle?.watermark == null || chatMessageBundle?.watermark?.isBlank() == true || chatMessageBundle?.activities == null || chatMessageBundle?.activities?.size == null || chatMessageBundle?.activities?.size!! < 1) {
            // Only a network error posts FAILED; other rejected bundles are dropped without
            // notice.
            if (chatMessageBundleResult?.error != null) {
                //NW error
                dataWrapperLiveData.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED))
            }
            return@switchMap dataWrapperLiveData
        }
        // Saved before emitting, so a later startConversation resumes from this point.
        messagePreferences.watermark = chatMessageBundle?.watermark

        // Only the first activity is delivered, and any further activities in the bundle are
        // ignored.
        val message: ChatMessage = chatMessageBundleResult.outputContent?.activities?.get(0) ?: throw NullPointerException()
        // Copies the bundle watermark onto the message so observers can see its position.
        message.watermark = chatMessageBundleResult.outputContent?.watermark

        dataWrapperLiveData.postValue(DataWrapper(chatMessageBundleResult.outputContent?.activities?.get(0), DataWrapper.STATUS.SUCCESS))
        dataWrapperLiveData
    }

    /**
     * A null conversation clears all three stored values.
     */
    fun saveConversation(conversation: Conversation?) {
        messagePreferences.conversationId = conversation?.id
        messagePreferences.conversationToken = conversation?.token
        messagePreferences.streamUrl = conversation?.streamUrl
    }

    fun resetConversation() {
        // Clearing the token also ends any refresh coroutine that is still running, because it
        // finds no token once its delay is over.
        messagePreferences.clear()
        job?.cancel()
    }

    fun sendMessage(message: ChatMessage) {
        CoroutineScope(Dispatchers.IO).launch {
            // Without a stored conversation the message is dropped and nothing is posted.
            if (messagePreferences.conversationId == null) return@launch
            val handleSendMessage = HandleSendMessage(context, serverEnv, messagePreferences.conversationToken,
                    messagePreferences.conversationId, message)
            val sendMessageResponse: BaseNetworkResult<SendMessageResponse?>? = handleSendMessage.startNwConnection(loggingEnabled)

            var errorObject = sendMessageResponse?.error
            var wrapper: DataWrapper<SendMessageResponse?>? = null
            // A transport error gives FAILED with the handler's message. Otherwise the sent text
            // is attached to the response as originalMessage, and a null response posts nothing.
            if (sendMessageResponse != null && errorObject != null) {
                var errorMessage = handleSendMessage.getAPIErrorMessage(errorObject)
                wrapper = DataWrapper(sendMessageResponse.outputContent, DataWrapper.STATUS.FAILED, errorMessage,
                        errorObject.httpStatus.toString())
            } else if (sendMessageResponse != null) {
                sendMessageResponse.outputContent?.originalMessage = message.message
                wrapper = DataWrapper(sendMessageResponse.outputContent, DataWrapper.STATUS.SUCCESS)
            }
            if (wrapper != null) {
                sendMessagesLiveData.postValue(wrapper)
            }
        }
    }

    /**
     * Returns the watermark of the last accepted bundle, or whatever startConversation's reopen
     * left stored.
     */
    fun getWatermark(): String? {
        return messagePreferences.watermark
    }
}
