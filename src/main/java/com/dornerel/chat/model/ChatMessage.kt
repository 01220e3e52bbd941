/*
 * Holds one sent or received chat message and renders it as a bold speaker label followed by the
 * text. Only the text and the from, storeId, type and replyToId properties carry @Expose for
 * serialization. source and isSpoken opt out in both directions, and watermark has no annotation.
 */
package com.dornerel.chat.model

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dornerel.chat.ChatSettings

data class ChatMessage(
    @Expose(deserialize = false, serialize = false) val source: Source,
    @Expose @SerializedName("text") val message: String,
    @Expose(deserialize = false, serialize = false) val isSpoken: Boolean
) {
    /**
     * Properties declared in the body are left out of the data class's equals, hashCode and copy,
     * so two messages with the same source, text and isSpoken compare equal whatever these hold.
     */
    @Expose @SerializedName("from") var from: ChatMessageFrom? = null
    @Expose @SerializedName("storeId") var storeId: String? = null
    @Expose @SerializedName("type") var type = "message"
    @Expose @SerializedName("replyToId") var replyToId: String? = null
    var watermark: String? = null

    enum class Source {
        SELF,
        CHATBOT
    }

    fun getFormattedString(chatSettings: ChatSettings): SpannableStringBuilder {
        val source = when (source) {
            Source.SELF -> "You"
            Source.CHATBOT -> chatSettings.bannerName
        }
        // For example, a self message "hi" gives "You: hi", and the bold span covers indices 0 to
        // 3, which is the label without the colon.
        val builder = SpannableStringBuilder(source.capitalize() + ": " + message)
        if (this.source == Source.CHATBOT && chatSettings.primaryColor != 0) {
            // Colour is applied only when a context and a primary color are available. Bold is
            // applied either way.
            chatSettings.context?.let { context ->
                builder.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            chatSettings.primaryColor
                        )
                    ), 0, source.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        builder.setSpan(StyleSpan(Typeface.BOLD), 0, source.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }
}
