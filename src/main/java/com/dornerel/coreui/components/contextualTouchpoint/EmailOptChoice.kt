/*
 * Draws one of two states in a padded column: the question with a close icon and two buttons, or,
 * after an opt-in, the confirmation text with an optional settings link. Each user action calls
 * every callback paired with it, one after another, so callers may pass whichever names they use;
 * callbacks left unset do nothing. The push or email wording comes from the screen enum.
 */
package com.dornerel.coreui.components.contextualTouchpoint

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.link.PDSLink
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import compose.PDSGlobal

/**
 * The email (or, on a push screen, push-notification) opt-in touchpoint: the question with a close icon (onDismiss /
 * exit), the opt-in button (onConfirm / confirm / onOptChoice) and "No thanks" (onDecline / thumbsDown). Once the
 * opt-in succeeded (isSuccess / isOptInConfirmation / shouldExpand) it shows the confirmation, with the settings link
 * (settingsText / openSettingsText, onSettings / onOpenSettingsClick) when that text is not empty.
 */
@Composable
fun EmailOptChoice(
    onConfirm: () -> Unit = {},
    onDecline: () -> Unit = {},
    onDismiss: () -> Unit = {},
    isSuccess: Boolean = false,
    settingsText: String = "",
    onSettings: () -> Unit = {},
    screen: EmailOptChoiceScreen? = null,
    onOptChoice: () -> Unit = {},
    isOptInConfirmation: Boolean = false,
    openSettingsText: String = "",
    onOpenSettingsClick: () -> Unit = {},
    screenName: EmailOptChoiceScreen? = null,
    confirm: () -> Unit = {},
    thumbsDown: () -> Unit = {},
    exit: () -> Unit = {},
    shouldExpand: Boolean = false
) {
    // screen wins over screenName. When both are null, push is false and the email texts are used.
    // For example, screen = null and screenName = PUSH_NOTIFICATION give the push texts.
    val push = (screen ?: screenName)?.isPush == true
    // settingsText is used when it is not empty; otherwise openSettingsText is used, and when both
    // are empty no link is drawn.
    val settings = settingsText.ifEmpty { openSettingsText }
    Column(
        modifier = Modifier.fillMaxWidth().padding(PDSGlobal.space400),
        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space300)
    ) {
        // Any one of the three flags is enough. The early return from the Column lambda keeps the
        // question and buttons from being drawn below the confirmation.
        if (isSuccess || isOptInConfirmation || shouldExpand) {
            PDSText(text = stringResource(if (push) R.string.ctx_push_opt_success else R.string.ctx_email_opt_success))
            if (settings.isNotEmpty()) {
                // onSettings runs first, then onOpenSettingsClick.
                PDSLink(text = settings, onClick = { onSettings(); onOpenSettingsClick() })
            }
            return@Column
        }
        Row(verticalAlignment = Alignment.Top) {
            PDSText(
                text = stringResource(if (push) R.string.ctx_push_opt_message else R.string.ctx_email_opt_message),
                modifier = Modifier.weight(1f),
                weight = TextToken.Weight.SemiBold
            )
            // A tap on the icon runs onDismiss, then exit.
            Icon(
                painter = painterResource(R.drawable.close_outlined_24),
                contentDescription = stringResource(R.string.close_button),
                modifier = Modifier.padding(start = PDSGlobal.space400).clickable { onDismiss(); exit() }
            )
        }
        Row(horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space300)) {
            // A tap runs onConfirm, confirm and onOptChoice, in that order.
            PDSButton(
                text = stringResource(if (push) R.string.ctx_push_opt_confirm else R.string.ctx_email_opt_confirm),
                onClick = { onConfirm(); confirm(); onOptChoice() }
            )
            // The decline label is the same for push and email.
            PDSButton(
                text = stringResource(R.string.ctx_opt_decline),
                onClick = { onDecline(); thumbsDown() },
                variant = PDSButtonVariant.OUTLINED
            )
        }
    }
}
