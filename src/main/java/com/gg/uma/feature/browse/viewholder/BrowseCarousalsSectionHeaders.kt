/*
 * Draws the Compose section header for a shop-by-section zone using the model's title. A view-all
 * action, its accessibility text and its click handling are all present only when the zone has
 * more than four categories.
 */
package com.gg.uma.feature.browse.viewholder

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.buildAnnotatedString
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.andztp.R
import com.dornerel.coreui.pantry.components.header.legacy.SectionHeader

/**
 * @Requires DSSectionHeaders_Part1 feature flag
 * Composable section header for Shop by section
 */
@Composable
fun BrowseShopBySectionSectionHeader(
    clickListener: OnClick<BaseUiModel>,
    data: AEMZoneUiModel
) {
    val resources = LocalContext.current.resources
    // A null list counts as 0 categories. For example, 5 categories show the action and 4 do not.
    val showSeeAllCTA = (data.categoryModelList?.size ?: 0) > 4

    val annotatedString =
        buildAnnotatedString {
            data.title?.let { append(it) }
        }

    // Clicks are ignored unless the action is shown, so the listener only ever receives data for
    // zones with more than four categories.
    fun handleOnCtaAction() {
        if (showSeeAllCTA) clickListener.onClick(data)
    }

    // Joins the view-all text, the title (empty when null) and the button role text, separated by
    // spaces.
    val accessibilityCTAContentDescription =
        if (showSeeAllCTA) "${resources.getString(R.string.view_all)} ${data.title ?: ""} ${
            resources.getString(com.dornerel.mcommerce.android.R.string.accessibility_role_button)
        }" else null

    val accessibilityCtaActionLabel = if (showSeeAllCTA) {
        resources.getString(com.dornerel.mcommerce.android.R.string.accessibility_section_header_cta_action_text_action)
    } else null

    // When the action is hidden, viewAllCta, the content description and the action label are all
    // null.
    SectionHeader(
        title = annotatedString,
        viewAllCta = if (showSeeAllCTA) resources.getString(R.string.view_all) else null,
        onCtaClick = ::handleOnCtaAction,
        accessibilityCTAPreceding = data.title,
        accessibilityCTAContentDescription = accessibilityCTAContentDescription,
        accessibilityCTAActionLabel = accessibilityCtaActionLabel
    )
}
