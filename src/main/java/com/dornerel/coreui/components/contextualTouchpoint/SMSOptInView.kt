package com.dornerel.coreui.components.contextualTouchpoint

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import compose.PDSGlobal

/**
 * The SMS opt-in touchpoint: a checkbox that enables "Learn more" and, expanded, Save, which opts in (onDecline /
 * onOptChoice); the close icon calls onDismiss. The checkbox also calls onConfirm / onDeclineButtonClick, "Learn more"
 * onSkip / onNotNowButtonClick. isSuccess (or isSuccessScreen) shows the success text alone.
 */
@Composable
fun SMSOptInView(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit = {},
    onDecline: () -> Unit = {},
    onSkip: () -> Unit = {},
    isSuccess: Boolean = false,
    onOptChoice: () -> Unit = {},
    onDeclineButtonClick: () -> Unit = {},
    onNotNowButtonClick: () -> Unit = {},
    isSuccessScreen: Boolean = false
) {
    val checkboxCheckedState = remember { mutableStateOf(false) }
    val buttonState = remember { mutableStateOf(false) }
    val isExpanded = remember { mutableStateOf(false) }
    ConstraintLayout(modifier = Modifier.fillMaxWidth().padding(PDSGlobal.space400)) {
        SMSOptInViewConstraintLayoutContent(
            scope = this,
            onHelpersChanged = {},
            isSuccess = isSuccess || isSuccessScreen,
            checkboxCheckedState = checkboxCheckedState,
            buttonState = buttonState,
            isExpanded = isExpanded,
            onCheckBoxClick = {
                checkboxCheckedState.value = !checkboxCheckedState.value
                onConfirm()
                onDeclineButtonClick()
            },
            onCloseIconClick = onDismiss,
            onLearnMoreExpandedClick = {
                onSkip()
                onNotNowButtonClick()
            },
            onSaveButtonClick = {
                onDecline()
                onOptChoice()
            }
        )()
    }
}
