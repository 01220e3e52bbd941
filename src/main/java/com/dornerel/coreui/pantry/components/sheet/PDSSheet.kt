/*
 * A modal bottom sheet that draws a full-size scrim and, above it, a sheet container anchored to
 * the bottom edge, with an optional header image, heading, content area and actions. The state
 * parameter drives both layers: OPEN makes the outer box focusable, fades the scrim in and arms
 * its tap and accessibility dismiss, and plays the enter transition, while CLOSED plays the exit
 * transition. Scrim taps and the close button both call the same onDismissRequest. The sheet never
 * changes its own state, so the caller must pass a new state in response to that callback.
 */
package com.dornerel.coreui.pantry.components.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.button.PDSIconButton
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.motions.PDSAnimationDuration
import com.dornerel.coreui.pantry.motions.PDSMotionDirection
import com.dornerel.coreui.pantry.motions.enterandexit.enterTransition
import com.dornerel.coreui.pantry.motions.enterandexit.exitTransition
import com.dornerel.coreui.pantry.motions.enterandexit.initialEnterOffset
import com.dornerel.coreui.pantry.motions.fadeinfadeout.pdsFadeInFadeOut
import compose.PDSGlobal
import compose.PDSTheme

/**
 * Fraction of the screen height the sheet may take. For example, on an 800dp-tall screen the
 * container is capped at 800 × 0.9 = 720dp.
 */
private const val sheetMaxHeightRatio = 0.9f
/**
 * Only the top corners are rounded because the sheet meets the bottom edge of the screen. The same
 * shape feeds both the shadow and the background so their outlines match.
 */
private val sheetShape =
    RoundedCornerShape(
        topStart = PDSGlobal.borderRadius400,
        topEnd = PDSGlobal.borderRadius400,
        bottomEnd = PDSGlobal.borderRadius0,
        bottomStart = PDSGlobal.borderRadius0,
    )
/**
 * Built once at file level rather than on each composition. With clip = true, the sheet's children
 * are clipped to sheetShape as well as shadowed.
 */
private val sheetShadowModifier =
    Modifier
        .shadow(
            elevation = PDSGlobal.shadowHighTopBlur.dp,
            shape = sheetShape,
            clip = true,
            ambientColor = PDSGlobal.shadowHighTopColor,
            spotColor = PDSGlobal.shadowHighTopColor,
        )

/**
 *
 * @param modifier The compose modifier for the sheet.
 * @param state The state of the sheet.
 * @param heading An optional string for the sheet's heading.
 * @param headerImage A optional composable lambda for the sheet's header image
 * @param contentArea A optional composable lambda for the sheet's main content area
 * @param actions An optional component for the sheet's actions
 * @param onDismissRequest A callback that occurs whenever the sheet requests to be dismissed.
 */
@Composable
fun PDSSheet(
    modifier: Modifier = Modifier,
    state: PDSSheetState = PDSSheetState.NONE,
    variant: PDSSheetVariant = PDSSheetVariant.MODAL,
    heading: String? = null,
    headerImage: @Composable (() -> Unit)? = null,
    contentArea: @Composable (() -> Unit)? = null,
    actions: (@Composable () -> Unit)? = null,
    onDismissRequest: () -> Unit,
) {
    // Focus onto the sheet while it is open.
    Box(
        modifier =
            modifier
                .focusable(state == PDSSheetState.OPEN),
    ) {
        // The scrim is emitted before the container, so it sits underneath it in the Box and only
        // receives taps outside the sheet.
        PDSSheetScrim(modifier = Modifier, onDismissRequest = { onDismissRequest() }, state = state)
        // widthIn comes before fillMaxWidth, so the sheet spans phone screens but stops at 680dp
        // on wider ones, where BottomCenter keeps it centred.
        PDSSheetContainer(
            modifier =
                Modifier
                    .widthIn(max = 680.dp)
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .heightIn(
                        max = (LocalConfiguration.current.screenHeightDp * sheetMaxHeightRatio).dp,
                    ),
            state = state,
            heading = heading,
            headerImage = headerImage,
            onCloseClicked = { onDismissRequest() },
            contentArea = contentArea,
            actions = actions,
        )
    }
}

@Composable
private fun PDSSheetScrim(
    modifier: Modifier = Modifier,
    state: PDSSheetState = PDSSheetState.NONE,
    onDismissRequest: () -> Unit,
) {
    // Resolved here because stringResource is composable and cannot be called inside the
    // non-composable semantics block below.
    val scrimContentDescription = stringResource(id = R.string.sheet_scrim_content_description)
    // The fade and tinted background apply in every state, but the tap handler and semantics are
    // attached only while OPEN. In any other state the scrim neither consumes taps nor exposes a
    // dismiss action to accessibility services.
    Box(
        modifier =
            modifier
                .then(Modifier.pdsFadeInFadeOut(visible = state == PDSSheetState.OPEN))
                .fillMaxSize()
                .background(PDSTheme.colorBackgroundRaisedInverse.copy(alpha = PDSTheme.opacityOverlayLow))
                .let { scrimModifier ->
                    if (state == PDSSheetState.OPEN) {
                        scrimModifier
                            .pointerInput(Unit) {
                                // Any tap on the scrim, which is anywhere outside the sheet,
                                // dismisses through the same callback as the close button.
                                detectTapGestures(onTap = { onDismissRequest() })
                            }.semantics(mergeDescendants = true) {
                                // With mergeDescendants, accessibility services see the scrim as
                                // one node announced with this description.
                                contentDescription = scrimContentDescription
                                // Returning true from the semantic click action reports the action
                                // as handled.
                                onClick(label = scrimContentDescription) {
                                    onDismissRequest()
                                    true
                                }
                            }
                    } else {
                        scrimModifier
                    }
                },
    )
}

@Composable
private fun PDSSheetContainer(
    modifier: Modifier = Modifier,
    state: PDSSheetState = PDSSheetState.NONE,
    heading: String? = null,
    headerImage: @Composable (() -> Unit)? = null,
    contentArea: @Composable (() -> Unit)? = null,
    actions: (@Composable () -> Unit)? = null,
    onCloseClicked: () -> Unit,
) {
    // Modifier order matters here. The caller's width and height caps come first, then the
    // animation, then the shadow, then the shaped background. focusGroup keeps focus traversal
    // among the sheet's children together.
    Column(
        modifier =
            modifier
                .then(sheetAnimationModifier(state))
                .then(sheetShadowModifier)
                .fillMaxWidth()
                .background(color = PDSTheme.colorBackgroundOverlay, shape = sheetShape)
                .focusGroup()
                .focusable(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Reuses the scrim's description string as the close button's action label, so both
        // dismiss paths are announced with the same text.
        val closeActionLabel = stringResource(id = R.string.sheet_scrim_content_description)
        PDSSheetClose(
            modifier =
                Modifier
                    .padding(
                        start = PDSGlobal.space100,
                        top = PDSGlobal.space100,
                        end = PDSGlobal.space100,
                    ).align(Alignment.End)
                    .focusable()
                    .semantics {
                        // A semantic click on the close button calls onCloseClicked directly,
                        // mirroring the handler passed to the icon button itself.
                        onClick(label = closeActionLabel) {
                            onCloseClicked()
                            true
                        }
                    },
            onCloseClicked = onCloseClicked,
        )
        // Each optional slot is skipped entirely when null, so an absent slot leaves neither its
        // padding nor a focus stop behind.
        if (headerImage != null) {
            Box(
                modifier =
                    Modifier
                        .padding(
                            start = PDSGlobal.space600,
                            end = PDSGlobal.space600,
                            bottom = PDSGlobal.space200,
                        ).focusable(),
            ) {
                headerImage()
            }
        }
        if (heading != null) {
            PDSSheetHeading(
                modifier =
                    Modifier.padding(
                        start = PDSGlobal.space600,
                        end = PDSGlobal.space600,
                        bottom = PDSGlobal.space200,
                    ),
                heading = heading,
            )
        }
        // Only the content area is weighted. With fill = false it shrinks to fit under the height
        // cap while the close button, header and actions keep their natural size, and it does not
        // stretch when the content is short.
        if (contentArea != null) {
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            start = PDSGlobal.space600,
                            end = PDSGlobal.space600,
                            bottom = PDSGlobal.space200,
                        ).weight(1f, fill = false),
                horizontalAlignment = Alignment.Start,
            ) {
                contentArea()
            }
        }

        // Actions are drawn with no padding or alignment wrapper, so callers supply their own
        // spacing at the bottom of the sheet.
        actions?.invoke()
    }
}

/**
 * Maps the sheet state to motion. OPEN slides in and CLOSED slides out, both with the long
 * duration. Any other state, including the default NONE, applies only the initial downward offset,
 * so the sheet starts without animating.
 */
@Composable
private fun sheetAnimationModifier(state: PDSSheetState): Modifier =
    when {
        state == PDSSheetState.OPEN ->
            Modifier.enterTransition(duration = PDSAnimationDuration.LONG, direction = PDSMotionDirection.DOWN)
        state == PDSSheetState.CLOSED ->
            Modifier.exitTransition(duration = PDSAnimationDuration.LONG, direction = PDSMotionDirection.DOWN)
        else -> Modifier.initialEnterOffset(direction = PDSMotionDirection.DOWN)
    }

@Composable
private fun PDSSheetHeading(
    modifier: Modifier = Modifier,
    heading: String,
) {
    // The heading is centred to match the column's horizontal alignment and is limited to two
    // lines.
    PDSHeading(
        title = heading,
        modifier = modifier,
        color = HeadingToken.Color.NeutralHigh,
        size = HeadingToken.Size.Small,
        alignment = TextAlign.Center,
        maxLines = 2,
    )
}

@Composable
private fun PDSSheetClose(
    modifier: Modifier = Modifier,
    onCloseClicked: () -> Unit,
) {
    // A small, neutral, transparent icon button showing the outlined close symbol, aligned to the
    // sheet's top end by the modifier its caller passes in.
    PDSIconButton(
        onCloseClicked = onCloseClicked,
        modifier = modifier,
        color = PDSButtonColor.NEUTRAL,
        size = PDSButtonSize.SMALL,
        variant = PDSButtonVariant.TRANSPARENT,
        icon = {
            PDSIcon(imageVector = PDSMaterialSymbols.Outlined.Close)
        },
    )
}
