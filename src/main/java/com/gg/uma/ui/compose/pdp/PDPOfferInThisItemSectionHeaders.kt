/*
 * Wraps the design system's section header for the product page's offers, turning a plain title
 * and a flag into its text and its optional action.
 */
package com.gg.uma.ui.compose.pdp

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import com.dornerel.coreui.pantry.components.header.legacy.SectionHeader

/** Product details offers header: [title] and, when [showViewAll], a "View all" action. */
@Composable
fun PDPOfferInThisItemSectionHeaders(title: String, showViewAll: Boolean, onViewAllClick: () -> Unit) {
    // The label comes from a different R than the app's. It also starts the spoken description,
    // which is the label followed by the title.
    val viewAll = LocalContext.current.resources.getString(com.dornerel.andztp.R.string.view_all)
    SectionHeader(
        title = AnnotatedString(title),
        viewAllCta = if (showViewAll) viewAll else null,
        onCtaClick = onViewAllClick,
        accessibilityCTAPreceding = title,
        accessibilityCTAContentDescription = "$viewAll $title",
    )
}
