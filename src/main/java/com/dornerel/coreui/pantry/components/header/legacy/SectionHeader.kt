// rememberRipple is deprecated as an error in Compose 1.7, the version built here; it still works.
@file:Suppress("DEPRECATION_ERROR")

package com.dornerel.coreui.pantry.components.header.legacy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.dornerel.coreui.pantry.theme.legacy.body12
import com.dornerel.coreui.pantry.theme.legacy.body14Link
import com.dornerel.coreui.pantry.theme.legacy.h2
import com.dornerel.coreui.pantry.theme.legacy.setNeedToScale
import com.dornerel.coreui.pantry.util.asHTML

import compose.PDSGlobal
import compose.PDSTheme

/**
 * Draws a section header from up to three texts in one ConstraintLayout: a title, a sub copy under
 * it, and a clickable action link at the end of the title row. Each part is drawn only when its
 * argument is non-null. The title's end edge depends on whether actionText is set. With
 * htmlSupport on, the title and sub copy text pass through asHTML with their own style's font size
 * instead of being shown as given. Each content-description argument that is null becomes an empty
 * string.
 */
@Deprecated(message = "Legacy component, see com.dornerel.coreui.pantry.components.header.PDSSectionHeader",)
@Composable
fun SectionHeader(
    title: AnnotatedString? = null,
    subCopy: AnnotatedString? = null,
    actionText: String? = null,
    actionOnClick: () -> Unit = {},
    titleContentDescription: String? = null,
    subCopyContentDescription: String? = null,
    actionContentDescription: String? = null,
    actionButtonAction: String? = null,
    testTag: String = "",
    htmlSupport: Boolean = false
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                vertical = PDSGlobal.space300,
                horizontal = PDSGlobal.space400
            )
            .testTag(testTag)
    ) {
        // Refs are created for all three parts even when some are not drawn, so the constraints
        // below can always name titleField and actionButtonField.
        val (
            titleField,
            subCopyField,
            actionButtonField
        ) = createRefs()
        title?.let {
            setNeedToScale(true)
            Text(
                text = if (htmlSupport) asHTML(it.text, h2.fontSize) else it,
                color = PDSTheme.colorForegroundNeutralHigh,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = h2,
                modifier = Modifier
                    .semantics(mergeDescendants = false) {
                        contentDescription = titleContentDescription.orEmpty()
                        // heading() marks the title as a heading node, so screen readers that
                        // navigate by heading can stop on it.
                        heading()
                    }
                    .constrainAs(titleField) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)


                        // With actionText set, the title stops space200 before the link's start.
                        // Otherwise it runs to the parent's end with no margin.
                        val titleFieldEnd =
                            if (actionText != null) {
                                actionButtonField.start
                            } else {
                                parent.end
                            }
                        end.linkTo(
                            titleFieldEnd,
                            margin = if (actionText != null) PDSGlobal.space200 else 0.dp
                        )
                        // fillToConstraints makes the title exactly as wide as the space between
                        // its anchors. A long title therefore wraps, and after two lines
                        // ellipsizes, beside the link rather than running under it.
                        width = Dimension.fillToConstraints
                    }
                    .focusable(enabled = true)
            )
        }
        //Sub Copy
        subCopy?.let {
            setNeedToScale(true)
            Text(
                text = if (htmlSupport) asHTML(it.text, body12.fontSize) else it,
                color = PDSTheme.colorForegroundNeutralMedium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = body12,
                modifier = Modifier
                    .semantics(mergeDescendants = true) {
                        // The sub copy uses mergeDescendants = true, while the title and action
                        // keep false, so its semantics are grouped into a single node.
                        contentDescription = subCopyContentDescription.orEmpty()
                    }
                    .constrainAs(subCopyField) {
                        // The sub copy shares the title's start and end, so it matches the title's
                        // width and leaves the same gap before the link. It hangs from the title's
                        // bottom down to the parent's bottom.
                        start.linkTo(titleField.start)
                        top.linkTo(titleField.bottom)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(titleField.end)
                        width = Dimension.fillToConstraints
                    }
            )
        }

        actionText?.let {
            setNeedToScale(true)
            // Only this text is clickable. It uses a remembered interaction source with a ripple,
            // a null actionButtonAction gives an empty click label, and no role is set.
            Text(
                text = it,
                color = PDSTheme.colorForegroundPrimary,
                style = body14Link,
                modifier = Modifier
                    .semantics(mergeDescendants = false) {
                        contentDescription = actionContentDescription.orEmpty()
                    }
                    .constrainAs(actionButtonField) {
                        top.linkTo(parent.top)
                        // Anchoring the top to the parent and the bottom to the title's bottom
                        // centres the link vertically against the title at the default bias of
                        // 0.5. Beside a two-line title, for example, it sits at mid-height.
                        bottom.linkTo(titleField.bottom)
                        end.linkTo(parent.end)
                    }
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = rememberRipple(),
                        onClickLabel = actionButtonAction ?: "",
                        role = null,
                        onClick = actionOnClick
                    )
            )
        }
    }
}

@CustomPreviews
@Composable
fun PreviewSectionHeaderView() {
    // The preview fills in the title, sub copy and action, so the layout is drawn with the title
    // ending at the link. htmlSupport keeps its default of false.
    SectionHeader(
        title = buildAnnotatedString { append("Section Title") },
        subCopy = buildAnnotatedString { append("Interesting Sub copy") },
        actionText = "See all",
        actionOnClick = {}
    )
}
