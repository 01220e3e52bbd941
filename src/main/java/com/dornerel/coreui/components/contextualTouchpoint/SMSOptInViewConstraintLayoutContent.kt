/*
 * Draws an SMS opt-in prompt inside a ConstraintLayoutScope supplied by the caller. When not in
 * the success state, it shows a checkbox, a close icon, two small notes, and a learn-more link
 * with a chevron; when expanded, it adds a sub-description and a Save button. In the success state
 * it shows only a confirmation text. The three MutableState values belong to the caller and are
 * shared by every click handler here, so writing them recomposes this content. Each pass resets
 * the scope, recreates the references and constraints, and calls onHelpersChanged if the scope's
 * helper hash differs from the value read at entry.
 */
package com.dornerel.coreui.components.contextualTouchpoint

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.checkbox.PDSCheckbox
import com.dornerel.coreui.pantry.components.link.LinkToken
import com.dornerel.coreui.pantry.components.link.PDSLink
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import compose.PDSGlobal

/**
 * Holds everything needed for one layout pass; the callbacks report clicks upward, while the state
 * objects are both read and written here. isSuccess is a constructor value, so the branch shown
 * changes only when a new instance is built.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Suppress("INVISIBLE_REFERENCE") // helpersHashCode is @PublishedApi internal, read as ConstraintLayout's inline body does
internal class SMSOptInViewConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val isSuccess: Boolean,
    private val checkboxCheckedState: MutableState<Boolean>,
    private val buttonState: MutableState<Boolean>,
    private val isExpanded: MutableState<Boolean>,
    private val onCheckBoxClick: () -> Unit,
    private val onCloseIconClick: () -> Unit,
    private val onLearnMoreExpandedClick: () -> Unit,
    private val onSaveButtonClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Read before reset so the check at the end compares against the value this pass started
        // with.
        val scopeCount = scope.helpersHashCode
        // Clears earlier references and constraint tasks so createRefs below starts over instead
        // of adding to them.
        scope.reset()
        // All nine references are created on every pass, including ones whose composable is
        // skipped in the current state.
        val (checkbox, close, message, unsubscribe, learnMore, expandIcon, subDescription, btnSave, successText) = scope.createRefs()

        with(scope) {
            if (!isSuccess) {
                // The checkbox is pinned only to the parent start; the message, unsubscribe and
                // sub-description texts are placed relative to it or below it.
                PDSCheckbox(
                    checked = checkboxCheckedState.value,
                    modifier = Modifier
                        .constrainAs(checkbox) { start.linkTo(parent.start) }
                        .padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = PDSGlobal.space600,
                            bottom = 0.dp
                        ),
                    label = stringResource(id = R.string.sms_opt_in_checkbox_message),
                    onCheckedChange = remember(
                        checkboxCheckedState,
                        buttonState,
                        isExpanded,
                        onCheckBoxClick
                    ) {
                        {
                            // Branches on the value before the click. For example, with checked
                            // false the click runs onCheckBoxClick and enables Save. This lambda
                            // never writes checkboxCheckedState, so the box changes only if
                            // onCheckBoxClick updates it.
                            if (!checkboxCheckedState.value) {
                                onCheckBoxClick()
                                buttonState.value = true
                            } else {
                                onCheckBoxClick()
                                buttonState.value = false
                                // Collapsing on uncheck removes the sub-description and Save,
                                // which keeps Save out of view whenever the box is unchecked.
                                isExpanded.value = false
                            }
                        }
                    }
                )

                Icon(
                    painter = painterResource(id = R.drawable.close_outlined_24),
                    contentDescription = stringResource(id = R.string.close_button),
                    modifier = Modifier
                        .constrainAs(close, remember(learnMore) {
                            {
                                // Vertically centres the close icon on the learn-more link's row
                                // and pins it to the parent end; remember(learnMore) reuses the
                                // constraint lambda while the reference stays the same.
                                top.linkTo(learnMore.top)
                                bottom.linkTo(learnMore.bottom)
                                end.linkTo(parent.end)
                            }
                        })
                        .padding(
                            start = PDSGlobal.space400,
                            top = 0.dp,
                            end = 0.dp,
                            bottom = 0.dp
                        )
                        .clickable(onClick = remember(onCloseIconClick) { onCloseIconClick })
                )

                PDSText(text = stringResource(id = R.string.sms_opt_in_message_and_data_rates_may_apply),
                    modifier = Modifier
                        .constrainAs(message) {
                            // The fixed 4.dp gaps stack the message, the notes and the link in
                            // order below the checkbox.
                            top.linkTo(checkbox.bottom, 4.dp)
                            start.linkTo(parent.start)
                        }
                        .padding(start = PDSGlobal.space800, top = 0.dp, end = 0.dp, bottom = 0.dp),
                    size = TextToken.Size.Small
                )

                PDSText(
                    text = stringResource(id = R.string.sms_unsubscribe_msg),
                    modifier = Modifier
                        .constrainAs(unsubscribe) {
                            top.linkTo(message.bottom, 4.dp)
                            start.linkTo(parent.start)
                            // Ending at the link's start lets the unsubscribe text share its row
                            // with the learn-more link and the chevron instead of running under
                            // them.
                            end.linkTo(learnMore.start)
                        }
                        .padding(start = PDSGlobal.space800, top = 0.dp, end = 0.dp, bottom = 0.dp),
                    size = TextToken.Size.Small
                )
                PDSLink(
                    text = stringResource(id = R.string.sms_learn_more_msg),
                    modifier = Modifier
                        .constrainAs(learnMore) {
                            top.linkTo(message.bottom, 4.dp)
                            // The link has only vertical constraints; its bottom is aligned with
                            // the unsubscribe text's bottom, so it sits on that text's last line.
                            bottom.linkTo(unsubscribe.bottom)
                        }
                        .padding(
                            start = PDSGlobal.space50,
                            top = 0.dp,
                            end = 0.dp,
                            bottom = 0.dp
                        ),
                    color = LinkToken.Color.NeutralHigh,
                    size = LinkToken.Size.Small,
                    onClick = remember(
                        buttonState,
                        checkboxCheckedState,
                        isExpanded,
                        onLearnMoreExpandedClick
                    ) {
                        {
                            // The link only acts while the checkbox is checked. Each toggle of
                            // expansion keeps Save enabled.
                            if (checkboxCheckedState.value) {
                                onLearnMoreExpandedClick()
                                // Flips the current value: false becomes true and composes the
                                // expanded section, true becomes false and removes it.
                                isExpanded.value = !isExpanded.value
                                buttonState.value = true
                            }
                        }
                    }
                )

                Icon(
                    painter = painterResource(
                        id = if (isExpanded.value) R.drawable.chevron_up_outlined_16
                        else R.drawable.chevron_down_outlined_16
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .constrainAs(expandIcon, remember(message, learnMore) {
                            {
                                top.linkTo(message.bottom, 4.dp)
                                bottom.linkTo(learnMore.bottom)
                                // Placed directly after the link's end, on the same row, with the
                                // same top gap below the message.
                                start.linkTo(learnMore.end)
                            }
                        })
                        .semantics {
                            // Hidden from accessibility services with no content description; the
                            // link beside it runs the same action, so screen readers reach that
                            // action through the link.
                            invisibleToUser()
                        }
                        .clickable(onClick = remember(
                            buttonState,
                            checkboxCheckedState,
                            isExpanded,
                            onLearnMoreExpandedClick
                        ) {
                            {
                                // Same guard and effects as the link's onClick, so a change to one
                                // needs the same change in the other for both to behave alike.
                                if (checkboxCheckedState.value) {
                                    onLearnMoreExpandedClick()
                                    isExpanded.value = !isExpanded.value
                                    buttonState.value = true
                                }
                            }
                        })
                )
                // The sub-description and Save are composed only while expanded; their references
                // still exist but receive no constraints otherwise.
                if (isExpanded.value) {
                    PDSText(
                        text = stringResource(id = R.string.sms_opt_in_checkbox_sub_description),
                        modifier = Modifier
                            .constrainAs(subDescription) {
                                // Starts at the checkbox's start edge, which is the parent start,
                                // unlike the notes, which are indented by their padding.
                                top.linkTo(unsubscribe.bottom, 4.dp)
                                start.linkTo(checkbox.start)
                            }
                            .padding(
                                start = 0.dp,
                                top = PDSGlobal.space200,
                                end = 0.dp,
                                bottom = 0.dp
                            ),
                        size = TextToken.Size.XSmall
                    )
                    // Save is enabled while the checkbox is checked, because expanding only
                    // happens while checked and unchecking disables Save and collapses the section.
                    PDSButton(
                        onClick = onSaveButtonClick,
                        modifier = Modifier
                            .constrainAs(btnSave) { top.linkTo(subDescription.bottom, 4.dp) }
                            .padding(
                                start = 0.dp,
                                top = PDSGlobal.space200,
                                end = 0.dp,
                                bottom = 0.dp
                            ),
                        enabled = buttonState.value,
                        text = stringResource(id = R.string.save),
                        variant = PDSButtonVariant.OUTLINED
                    )
                }
            }
            // Only the confirmation text is composed here. Linking both ends to the parent centres
            // it horizontally, and it sits 100.dp below the unsubscribe reference.
            if (isSuccess) {
                PDSText(
                    text = stringResource(id = R.string.sms_opt_in_success),
                    modifier = Modifier
                        .constrainAs(successText) {
                            top.linkTo(unsubscribe.bottom, 100.dp)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                    size = TextToken.Size.Small
                )
            }
        }
        // Notify the layout when helper constraints changed during this composition.
        if (scope.helpersHashCode != scopeCount) {
            // Runs at most once per pass, after every child above has registered its constraints
            // with the scope.
            onHelpersChanged()
        }
    }
}
