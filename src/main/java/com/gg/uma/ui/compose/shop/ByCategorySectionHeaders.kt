package com.gg.uma.ui.compose.shop

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.browse.model.BrowseByAisleUiData
import com.dornerel.andztp.R
import com.dornerel.coreui.pantry.components.header.legacy.SectionHeader

/**
 * @Requires DSSectionHeaders_Part1 feature flag
 * Section header of the browse screen's aisle carousel, in place of the layout's title and See all
 * text: the carousel's title (the layout's "by categories" when it has none) and See all when the
 * layout would show it (not for one or two named aisles), which hands [data] to [clickListener].
 */
@Composable
fun ByCategorySectionHeaders(
    data: BrowseByAisleUiData,
    clickListener: OnClick<BaseUiModel>
) {
    val resources = LocalContext.current.resources
    val title = data.title ?: resources.getString(com.dornerel.mcommerce.android.R.string.by_categories)
    val showSeeAllCTA = data.aisleDataList.count { it.aisleName.isNotEmpty() } !in 1..2

    fun handleOnCtaAction() {
        if (showSeeAllCTA) clickListener.onClick(data)
    }

    SectionHeader(
        title = AnnotatedString(title),
        viewAllCta = if (showSeeAllCTA) resources.getString(R.string.view_all) else null,
        onCtaClick = ::handleOnCtaAction,
        accessibilityCTAPreceding = title,
        accessibilityCTAContentDescription = if (showSeeAllCTA) "${resources.getString(R.string.view_all)} $title ${
            resources.getString(com.dornerel.mcommerce.android.R.string.accessibility_role_button)
        }" else null,
        accessibilityCTAActionLabel = if (showSeeAllCTA) {
            resources.getString(com.dornerel.mcommerce.android.R.string.accessibility_section_header_cta_action_text_action)
        } else null
    )
}
