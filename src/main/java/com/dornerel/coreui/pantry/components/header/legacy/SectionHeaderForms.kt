package com.dornerel.coreui.pantry.components.header.legacy

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

/**
 * The legacy [SectionHeader] under the parameter names the home screen's carousel headers use
 * (title, sub title, call-to-action and their spoken texts). It draws the same header.
 *
 * @param contentDescription spoken text of the title
 * @param phComponentDescription spoken text of the sub title
 * @param ctaContentDescription spoken text of the call-to-action
 * @param ctaType the call-to-action's click label (what a tap does)
 */
@Suppress("DEPRECATION")
@Composable
fun SectionHeader(
    title: AnnotatedString? = null,
    subTitle: AnnotatedString? = null,
    ctaText: String? = null,
    ctaAction: () -> Unit = {},
    contentDescription: String? = null,
    phComponentDescription: String? = null,
    ctaContentDescription: String? = null,
    ctaType: String? = null
) {
    SectionHeader(
        title = title,
        subCopy = subTitle,
        actionText = ctaText,
        actionOnClick = ctaAction,
        titleContentDescription = contentDescription,
        subCopyContentDescription = phComponentDescription,
        actionContentDescription = ctaContentDescription,
        actionButtonAction = ctaType
    )
}

/**
 * The legacy [SectionHeader] under the parameter names of the browse screen's headers: a "view
 * all" call-to-action and its accessibility texts.
 *
 * @param accessibilityCTAPreceding spoken text of the title, read before the call-to-action
 * @param accessibilityCTAContentDescription spoken text of the call-to-action
 * @param accessibilityCTAActionLabel the call-to-action's click label
 */
@Suppress("DEPRECATION")
@Composable
fun SectionHeader(
    title: AnnotatedString? = null,
    viewAllCta: String? = null,
    onCtaClick: () -> Unit = {},
    accessibilityCTAPreceding: String? = null,
    accessibilityCTAContentDescription: String? = null,
    accessibilityCTAActionLabel: String? = null
) {
    SectionHeader(
        title = title,
        actionText = viewAllCta,
        actionOnClick = onCtaClick,
        titleContentDescription = accessibilityCTAPreceding,
        actionContentDescription = accessibilityCTAContentDescription,
        actionButtonAction = accessibilityCTAActionLabel
    )
}
