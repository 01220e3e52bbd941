/*
 * Wraps the two layouts a bottom action area can show: button-and-link or stacked buttons.
 */
package com.dornerel.coreui.pantry.components.actiongroup

sealed class PDSBottomActionData {
    data class ButtonAndLink(val buttonAndLinkData: PDSButtonAndLinkData) : PDSBottomActionData()
    data class StackedButtons(val stackedButtonsData: PDSStackedButtonsData) : PDSBottomActionData()
}
