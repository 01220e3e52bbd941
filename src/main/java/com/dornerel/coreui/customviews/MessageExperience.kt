package com.dornerel.coreui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Shows one in-app message (ContentExperience) with its link. The view stays hidden until it is
 * given a message with text; a tap on the link goes to the LinkHandler by the link's type.
 */
class MessageExperience @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Opens the message's links. */
    interface LinkHandler {
        fun deepLink(url: String, campaignCode: String?)
        fun internalLink(url: String, pageName: String?)
        fun externalLink(url: String)
    }

    private val messageText = TextView(context)
    private val linkText = TextView(context)
    private var linkHandler: LinkHandler? = null
    private var experience: ContentExperience? = null

    init {
        orientation = VERTICAL
        addView(messageText)
        addView(linkText)
        visibility = GONE
        linkText.setOnClickListener { openLink() }
    }

    fun setListener(handler: LinkHandler?) {
        linkHandler = handler
    }

    /** Shows the given message, or hides the view when there is none. */
    fun with(experience: ContentExperience?) {
        this.experience = experience
        val message = experience?.message
        if (message.isNullOrBlank()) {
            visibility = GONE
            return
        }
        messageText.text = message
        val hasLink = !experience.linkUrl.isNullOrBlank()
        linkText.text = experience.linkText ?: experience.linkUrl
        linkText.visibility = if (hasLink) VISIBLE else GONE
        visibility = VISIBLE
    }

    private fun openLink() {
        val current = experience ?: return
        val url = current.linkUrl ?: return
        val handler = linkHandler ?: return
        when (current.linkType) {
            ContentExperience.LINK_DEEP -> handler.deepLink(url, current.campaignCode)
            ContentExperience.LINK_INTERNAL -> handler.internalLink(url, current.pageName)
            else -> handler.externalLink(url)
        }
    }
}
