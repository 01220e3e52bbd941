package com.gg.uma.feature.flipp.viewholder

import android.view.View
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.flipp.uimodel.WeeklyAdContextualUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderWeeklyadContextualCardBinding

/**
 * The contextual touch-point card of the weekly-ad list. The screen tells it which channel to
 * prompt for ("EMAIL", "SMS", "PUSH") and whether the prompt shows; the card is shown only while
 * there is a channel to prompt for ("NONE" or an empty channel hides it).
 */
class WeeklyAdContextualCardViewHolder(
    private val binding: ViewholderWeeklyadContextualCardBinding
) : BaseViewHolder<WeeklyAdContextualUiModel>(binding.root) {

    /** The channel the card prompts for ("" while none). */
    var channel: String = ""
        private set

    override fun onBindData(data: WeeklyAdContextualUiModel) {
        updateContextualTouchPoint(channel, channel.isNotEmpty())
    }

    fun updateContextualTouchPoint(message: String, isVisible: Boolean) {
        val shown = isVisible && message.isNotEmpty() && message != NO_CHANNEL
        channel = if (shown) message else ""
        binding.root.visibility = if (shown) View.VISIBLE else View.GONE
    }

    private companion object {
        const val NO_CHANNEL = "NONE"
    }
}
