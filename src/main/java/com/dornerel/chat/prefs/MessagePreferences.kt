/*
 * Stores four nullable conversation strings in a private preferences file named after this class.
 * Each getter reads the stored value directly, and each setter writes the new value back through
 * applyValue.
 */
package com.dornerel.chat.prefs

import android.content.Context

class MessagePreferences(context: Context) :
    BasePreferences(context, MessagePreferences::class.java.name) {

    /**
     * A key that was never written, or was written as null, reads back as null.
     */
    var conversationId: String? = null
        get() = settings.getString(CONVERSATION_ID, null)
        set(value) {
            field = value
            applyValue(CONVERSATION_ID, value)
        }

    var conversationToken: String? = null
        get() = settings.getString(CONVERSATION_TOKEN, null)
        set(value) {
            field = value
            applyValue(CONVERSATION_TOKEN, value)
        }

    var streamUrl: String? = null
        get() = settings.getString(STREAM_URL, null)
        set(value) {
            field = value
            applyValue(STREAM_URL, value)
        }

    var watermark: String? = null
        get() = settings.getString(WATERMARK, null)
        set(value) {
            field = value
            applyValue(WATERMARK, value)
        }

    /**
     * apply() writes to disk in the background, but the in-memory preferences change at once, so a
     * getter called right after sees the new value. Passing null to putString removes the key.
     */
    private fun applyValue(key: String, value: String?) {
        val editor = settings.edit()
        editor.putString(key, value)
        editor.apply()
    }

    companion object {
        private var CONVERSATION_ID = "CONVERSATION_ID"
        private var CONVERSATION_TOKEN = "CONVERSATION_TOKEN"
        private var STREAM_URL = "STREAM_URL"
        private var WATERMARK = "WATERMARK"
    }
}
