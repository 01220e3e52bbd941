/*
 * Binds one disclaimer row in a list by setting its model on the data binding and, for
 * link-flagged models, writing a styled title straight into the title view. The title becomes a
 * SpannableString in which each listed link text is underlined, coloured and made clickable. A tap
 * on a link goes to the shared click listener with the environment's banner URL prefixed to that
 * link's target.
 */
package com.gg.uma.feature.loyaltyhub.deals.viewholder

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.view.ViewCompat
import com.gg.uma.api.model.fp.LinkStr
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForUDisclaimerUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewHolderLoyaltyhubDisclaimerItemBinding
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings

class LoyaltyHubForUDisclaimerViewHolder(
    private val viewBinding: ViewHolderLoyaltyhubDisclaimerItemBinding,
    private val clickListener: OnClick<BaseUiModel>
) : BaseViewHolder<LoyaltyHubForUDisclaimerUiModel>(viewBinding.root) {

    /**
     * Spans are built only when isLink is true; for other models this method builds no spans.
     */
    override fun onBindData(data: LoyaltyHubForUDisclaimerUiModel) {
        viewBinding.model = data
        if (data.isLink)
        {
            data.underlineText()
        }
        viewBinding.executePendingBindings()
    }

    private fun LoyaltyHubForUDisclaimerUiModel.underlineText() {
        val textString = SpannableString(this.title)
        // Span bounds carry over to links past the second one
        var start = 0
        var end = 0

        val linkStr: List<LinkStr>? = this.linkStr
        if (linkStr != null)
        {
            for (linkInfo in linkStr.withIndex()) {
                if (linkInfo.index == 0) {
                    // The first link is found with a case-sensitive search from index 0. For
                    // example, a title of "See Terms here" with link text "Terms" gives start 4
                    // and end 9. A null title gives start 0.
                    start =
                        this.title?.indexOf(linkInfo.value.linkText.orEmpty(), 0, false) ?: 0
                    // A null link text counts as an empty string, which is found at 0, so the span
                    // is empty (0 to 0).
                    end = start + (linkInfo.value.linkText?.length ?: 0)
                }

                // The second link is searched from the end of the title
                if (linkInfo.index == 1) {
                    start =
                        this.title?.lastIndexOf(linkInfo.value.linkText.orEmpty()) ?: 0
                    end = start + (linkInfo.value.linkText?.length ?: 0)
                }

                // A link text that is not in the title gives -1, and that link gets no spans.
                if (start < 0) continue
                textString.setUnderLineSpan(start, end)
                textString.setClickableSpan(start, end, linkInfo.value.linkTo)
                textString.setColorSpan(start, end)
            }
        }

        viewBinding.textViewTitle.text = textString
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        viewBinding.textViewTitle.movementMethod = LinkMovementMethod.getInstance()
        // Lets accessibility services see and activate the clickable spans.
        ViewCompat.enableAccessibleClickableSpanSupport(viewBinding.textViewTitle)
    }

    /**
     * Null bounds fall back to 0.
     */
    private fun SpannableString?.setUnderLineSpan(startIndex: Int? = null, endIndex: Int? = null) {
        this?.setSpan(
            UnderlineSpan(),
            startIndex ?: 0,
            endIndex ?: 0,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
    }

    /**
     * The colour is looked up through the app context from the Settings singleton on every call.
     */
    private fun SpannableString?.setColorSpan(startIndex: Int? = null, endIndex: Int? = null) {
        this?.setSpan(
            ForegroundColorSpan(
                Settings.GetSingltone().getAppContext().getColor(R.color.fp_plan_txt_color)
            ),
            startIndex ?: 0,
            endIndex ?: 0,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
    }

    private fun SpannableString?.setClickableSpan(
        startIndex: Int? = null,
        endIndex: Int? = null,
        linkTo: String? = null,
    ) {
        this?.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                // The URL is the environment's banner URL followed directly by linkTo. Each link
                // passes position 0 and the same "FRESH_PASS_TERMS" tag.
                clickListener.onClick(
                    BannerUtils.getBannerUrlForEnv() + linkTo,
                    0,
                    "FRESH_PASS_TERMS",
                    view
                )
            }

        }, startIndex ?: 0, endIndex ?: 0, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    }
}
