package com.dornerel.twowaycomm.viewmodel

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcelable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.twowaycomm.R
import com.dornerel.twowaycomm.config.TwoWayComCallback
import com.dornerel.twowaycomm.config.TwoWayCommSettings
import com.dornerel.twowaycomm.model.MessageType
import com.dornerel.twowaycomm.model.OrderedItem
import com.dornerel.twowaycomm.model.TwoWayCommChatMessage
import com.dornerel.twowaycomm.model.UpdateSubstitutionRequest
import com.dornerel.twowaycomm.usecase.TwoWayCommUseCaseImpl
import com.dornerel.twowaycomm.utils.TwoWayPreferences
import com.google.gson.Gson
import kotlinx.coroutines.launch

/**
 * The order chat with the shopper: the conversation's messages (the store's greeting, the
 * substitution cards), the customer's answers to the substitutes, and the rating of a chat that
 * has ended.
 */
class TwoWayCommChatViewModel(
    private val context: Context,
    private val useCase: TwoWayCommUseCaseImpl,
    twoWayPreferences: TwoWayPreferences
) : ViewModel() {

    var messages by mutableStateOf(emptyList<TwoWayCommChatMessage>())
        private set
    var errorMessage by mutableStateOf<String?>(null)
        private set
    /** The chat of an order that is past picking: read only, and open to a rating. */
    var isChatClosed by mutableStateOf(false)
    var isShowingFeedback by mutableStateOf(false)
        private set
    var isBadFeedbackInProgress by mutableStateOf(false)
        private set
    var isFeedbackSubmitted by mutableStateOf(false)
        private set
    var settings: TwoWayCommSettings? = null
        private set
    private var config: ModuleConfig<Parcelable, Parcelable, Any>? = null

    /** Sets the chat up with the host's [twoWayCommModuleConfig] and loads its conversation. */
    fun createClient(drawable: Drawable?, twoWayCommModuleConfig: ModuleConfig<Parcelable, Parcelable, Any>, isCallUsBtnSelected: Boolean) {
        config = twoWayCommModuleConfig
        settings = twoWayCommModuleConfig.moduleData as? TwoWayCommSettings
        isFeedbackSubmitted = settings?.isFeedbackSubmitted == true
        useCase.init(twoWayCommModuleConfig)
        viewModelScope.launch { loadMessages() }
    }

    /** The ordered item a substitution card (a formatted message) is about; null for other messages. */
    fun getOrderedItem(message: TwoWayCommChatMessage): OrderedItem? =
        if (message.attributes?.messageType != MessageType.FORMATTED) null
        else runCatching { Gson().fromJson(message.body, OrderedItem::class.java) }.getOrNull()

    /** Approves or rejects the substitutes of [orderedItem]; on success the chat and the host's order reload. */
    fun updateSubstitution(orderedItem: OrderedItem, approved: Boolean) {
        val sid = settings?.conversationSid ?: return
        val request = UpdateSubstitutionRequest(
            settings?.orderDetails?.orderNumber, orderedItem.itemId,
            orderedItem.substitutedItems?.map { it.substitutedItemDescription }, approved
        )
        viewModelScope.launch {
            if (useCase.updateSubstitution(sid, request).status == DataWrapper.STATUS.SUCCESS) {
                loadMessages()
                (config?.callbackListener as? TwoWayComCallback)?.reloadYourOrder()
            } else {
                errorMessage = context.getString(R.string.two_way_chat_update_error)
            }
        }
    }

    fun startShowingFeedback() {
        isShowingFeedback = true
    }

    fun updateBadFeedbackProgressStatus(inProgress: Boolean) {
        isBadFeedbackInProgress = inProgress
    }

    fun submitFeedback(isGood: Boolean, comment: String?) {
        val sid = settings?.conversationSid ?: return
        viewModelScope.launch {
            if (useCase.submitFeedback(sid, if (isGood) "GOOD" else "BAD", comment).status == DataWrapper.STATUS.SUCCESS) {
                settings?.isFeedbackSubmitted = true
                isFeedbackSubmitted = true
                isBadFeedbackInProgress = false
                errorMessage = null
            } else {
                errorMessage = context.getString(R.string.two_way_chat_update_error)
            }
        }
    }

    /** Opens the order's conversation when the settings have none yet, then reads its messages. */
    private suspend fun loadMessages() {
        val current = settings ?: return
        if (current.conversationSid.isNullOrEmpty()) {
            current.conversationSid = useCase.getConversation(
                current.orderDetails?.orderNumber, current.orderDetails?.storeNumber, current.userUUID
            ).data?.get("conversationSid")?.asString
        }
        val result = current.conversationSid?.let { useCase.getMessages(it) }
        if (result?.status == DataWrapper.STATUS.SUCCESS) {
            messages = result.data.orEmpty()
            errorMessage = null
        } else {
            errorMessage = context.getString(R.string.two_way_chat_load_error)
        }
    }
}
