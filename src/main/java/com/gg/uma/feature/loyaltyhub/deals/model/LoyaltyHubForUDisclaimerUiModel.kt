package com.gg.uma.feature.loyaltyhub.deals.model

import com.gg.uma.api.model.fp.LinkStr
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/** A disclaimer under the loyalty comparison chart; its [linkStr] parts are links. */
data class LoyaltyHubForUDisclaimerUiModel(
    val title: String? = null,
    val type: String? = null,
    val linkStr: List<LinkStr>? = null,
    override val uiType: Int = R.layout.view_holder_loyaltyhub_disclaimer_item
) : BaseUiModel {
    /** The text holds links to underline when it is of the link type and has some. */
    val isLink: Boolean
        get() = !linkStr.isNullOrEmpty() || type.equals(LINK_TYPE, ignoreCase = true)

    companion object {
        const val LINK_TYPE = "link"
    }
}
