/*
 * Exposes one chat message to data binding: whether the local user sent it, its formatted text and
 * its background colour resource. The bindable getters compute these from the message and chat
 * settings, and the nested factory lets a ViewModelProvider build an instance for a given message.
 */
package com.dornerel.chat.viewmodel

import android.text.Spanned

import androidx.databinding.Bindable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dornerel.chat.ChatSettings
import com.dornerel.chat.R
import com.dornerel.chat.model.ChatMessage

@Suppress("LeakingThis")
class MessageViewModel(private var chatSettings: ChatSettings, private var message: ChatMessage): BaseObservableViewModel() {
    @get:Bindable
    var isFromSelf: Boolean = message.source.equals(ChatMessage.Source.SELF)
    private var messageText: Spanned? = null
    private var backgroundColor: Int? = null
    fun setMessageText(messageText: Spanned?) {
        this.messageText = messageText
    }
    @Bindable
    fun getMessageText(): Spanned? {
        return message.getFormattedString(chatSettings) as Spanned?
    }
    fun setBackgroundColor(backgroundColor: Int?) {
        this.backgroundColor = backgroundColor
    }
    @Bindable
    fun getBackgroundColor(): Int? {
        // Returns a colour resource id, not a colour: own messages get the user background, all
        // others white.
        return if (message.source.equals(ChatMessage.Source.SELF)) {
            R.color.com_dornerel_chat_user_message_background
        } else {
            android.R.color.white
        }
    }

    @Suppress("UNCHECKED_CAST")
    class Factory(private val chatSettings: ChatSettings, private val message: ChatMessage)
        : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MessageViewModel(chatSettings, message) as T
        }
    }
}
