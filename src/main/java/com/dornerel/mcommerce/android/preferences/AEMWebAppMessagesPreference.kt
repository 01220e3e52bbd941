/*
 * Reads app-content messages back from a single JSON entry. saveMessages writes the whole Messages
 * object under one key. Each getter then re-reads and parses that entry, picks one
 * AEMMessageFields group and returns that group's title, message or action. Nothing is cached, so
 * the next read after a save sees the new values. A missing entry, group or field yields null.
 */
package com.dornerel.mcommerce.android.preferences

import android.content.Context
import com.gg.uma.feature.checkout.model.AEMMessageFields
import com.gg.uma.feature.checkout.model.Messages

/**
 * The app-content messages of checkout and schedule & save (titles, texts and action labels) as
 * the content service last delivered them ([saveMessages]); a message never delivered reads null.
 */
class AEMWebAppMessagesPreference(context: Context?) {

    /**
     * Every read and write goes through this one named file, so changing the name would leave
     * earlier saved messages unread.
     */
    private val store = PreferenceStore(context, "aem_web_app_messages_preference")

    /** Keeps the messages the screens read. */
    fun saveMessages(messages: Messages?) = store.putJson(KEY_MESSAGES, messages)

    /**
     * Parses the stored JSON into Messages on every call; each getter below triggers one such
     * parse.
     */
    private fun messages(): Messages? = store.json(KEY_MESSAGES, Messages::class.java)

    /**
     * Computed getters rather than fields, so a group always reflects the latest saveMessages.
     */
    private val snsCartSubscribeError: AEMMessageFields? get() = messages()?.snsCartSubscribeError
    private val snsCartUnSubscribeError: AEMMessageFields? get() = messages()?.snsCartUnSubscribeError
    private val snsSelectionDataV2: AEMMessageFields? get() = messages()?.snsSelectionDataV2

    fun getSnsCartSubscribeErrorTitle(): String? = snsCartSubscribeError?.title
    fun getSnsCartSubscribeErrorMessage(): String? = snsCartSubscribeError?.message
    fun getSnsCartSubscribeErrorAction(): String? = snsCartSubscribeError?.action

    fun getSnsCartUnSubscribeErrorTitle(): String? = snsCartUnSubscribeError?.title
    fun getSnsCartUnSubscribeErrorMessage(): String? = snsCartUnSubscribeError?.message
    fun getSnsCartUnSubscribeErrorAction(): String? = snsCartUnSubscribeError?.action

    /**
     * Properties, unlike the error texts above, which are functions. Kotlin callers use them as
     * fields, and Java sees getSnsSelectionDataV2Title() and the like.
     */
    val snsSelectionDataV2Title: String? get() = snsSelectionDataV2?.title
    val snsSelectionDataV2Message: String? get() = snsSelectionDataV2?.message
    val snsSelectionDataV2Action: String? get() = snsSelectionDataV2?.action

    private companion object {
        /**
         * The single key under which the whole Messages JSON is kept.
         */
        const val KEY_MESSAGES = "messages"
    }
}
