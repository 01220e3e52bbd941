package com.gg.uma.feature.member.uimodel

import com.gg.uma.api.model.fp.LinkStr
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/** A disclaimer of the membership pages; the parts in [descriptionText] are links. */
data class FPDisclaimerUiModel(
    val disclaimerPrefix: String? = null,
    val type: String? = null,
    val descriptionText: List<LinkStr>? = null,
    val layoutRes: Int = R.layout.view_holder_for_u_fp_disclaimer_item
) : BaseUiModel {
    override val uiType: Int
        get() = layoutRes
}
