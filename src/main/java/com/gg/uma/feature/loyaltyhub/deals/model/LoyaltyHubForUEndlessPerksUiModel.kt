package com.gg.uma.feature.loyaltyhub.deals.model

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * A row of the loyalty comparison chart: a perk and whether the free program and the paid
 * membership include it (a check mark image), or, for the header row, the two program logos.
 */
data class LoyaltyHubForUEndlessPerksUiModel(
    val title: String? = null,
    val isForU: Boolean = false,
    val isFreshPass: Boolean = false,
    val type: String? = null,
    val forUimageUrl: String? = null,
    val freshPassImageUrl: String? = null,
    val isheader: Boolean = false,
    var contentDesc: String = "",
    val checkMarkimageUrl: String? = null,
    val headerImageUrl: String? = null,
    val isShowLine: Boolean = true,
    override val uiType: Int = R.layout.viewholder_loyaltyhub_foru_endless_perks_item
) : BaseUiModel {

    /** The free program's column: its logo in the header, a check mark where it includes the perk. */
    val forYouImage: String?
        get() = if (isheader || isForU == true) forUimageUrl else null

    /** The paid membership's column, like [forYouImage]. */
    val freshPassImage: String?
        get() = if (isheader || isFreshPass == true) freshPassImageUrl else null

    /** The header row shows an image under its title. */
    val perksUnderlineImage: String?
        get() = if (isheader) headerImageUrl else null

    /** The title, bold in the header row. */
    val titleWithStyle: android.text.SpannableStringBuilder
        get() = android.text.SpannableStringBuilder(title.orEmpty()).apply {
            if (isheader) setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

    val isViewLineVisible: Boolean
        get() = isShowLine
}
