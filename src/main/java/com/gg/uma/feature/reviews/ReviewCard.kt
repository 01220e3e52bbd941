package com.gg.uma.feature.reviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.BindingAdapter
import com.dornerel.mcommerce.android.databinding.ProductReviewCardBinding

/**
 * One review as a card (the all-reviews list, the top of the review video player): the review's
 * texts and media from its [ReviewCardUiModel], with the "helpful" vote and flag buttons that the
 * screen showing the card handles ([binding]'s btnVote / btnFlag).
 */
class ReviewCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding: ProductReviewCardBinding =
        ProductReviewCardBinding.inflate(LayoutInflater.from(context), this, true)

    /** Receives the card's taps; the screen passes it on (see [ReviewCardListener]). */
    var reviewCardListener: ReviewCardListener? = null
        private set

    fun setListener(listener: ReviewCardListener?) {
        reviewCardListener = listener
    }

    /**
     * Shows [uiModel]; the vote and flag buttons only with [showActions]; [isVideoViewEnabled]
     * on the video player's page (its own colours, media not repeated).
     */
    fun bind(uiModel: ReviewCardUiModel?, showActions: Boolean, isVideoViewEnabled: Boolean) {
        binding.uiModel = uiModel
        binding.isVideoViewEnabled = isVideoViewEnabled
        val actionsVisibility = if (showActions && uiModel != null) View.VISIBLE else View.GONE
        binding.btnVote.visibility = actionsVisibility
        binding.btnFlag.visibility = actionsVisibility
        binding.executePendingBindings()
    }
}

/** Binding adapter of the review card layouts' `uiModel` (see [ReviewCard.bind]). */
@BindingAdapter(value = ["uiModel", "showActions", "isVideoViewEnabled"], requireAll = false)
fun setUiModel(card: ReviewCard, uiModel: ReviewCardUiModel?, showActions: Boolean, isVideoViewEnabled: Boolean) {
    card.bind(uiModel, showActions, isVideoViewEnabled)
}
