/*
 * Builds a labelled, outlined, single-line field on BasicTextField, with an optional row of helper
 * text and a character counter below it. The error flag becomes a PDSTextFieldState. That state,
 * together with focus read back from a shared interaction source, picks every colour and stroke
 * from PDSTextFieldColors and PDSTextFieldValues. Input longer than maxLength is cut before
 * onValueChange sees it.
 */
package com.dornerel.coreui.pantry.components.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import compose.PDSGlobal

/**
 * Outlined one-line text field of the design system: label above, assistive text and (with maxLength, which caps
 * the input) the "count/maxLength" counter below. isError draws the label and outline in the error colour.
 */
@Composable
fun PDSTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    isError: Boolean = false,
    assistiveText: String? = null,
    maxLength: Int? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default
) {
    // This composable only ever produces DEFAULT or ERROR; DISABLED is never chosen here.
    val state = if (isError) PDSTextFieldState.ERROR else PDSTextFieldState.DEFAULT
    // Remembered so the same source lives across recompositions. The field reports focus into it,
    // and the label, border and helper colours read it back through focused.
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(PDSGlobal.space100)) {
        label?.let {
            PDSText(text = it, color = PDSTextFieldColors.labelColor(state, focused).value, size = TextToken.Size.Small)
        }
        // Typing past maxLength is trimmed with take: with maxLength 5, pasting "abcdefg" sends
        // "abcde". The field only shows value, so the caller must store what onValueChange gives.
        // The decoration box pads the text horizontally and centres it vertically.
        BasicTextField(
            value = value,
            onValueChange = { onValueChange(if (maxLength != null) it.take(maxLength) else it) },
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(PDSTextFieldValues.minWidth, PDSTextFieldValues.minHeight)
                .background(PDSTextFieldColors.backgroundColor().value, PDSTextFieldValues.shape)
                .border(PDSTextFieldValues.borderStroke(state, focused), PDSTextFieldValues.shape),
            textStyle = PDSTextFieldValues.textStyle(state),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            interactionSource = interactionSource,
            cursorBrush = PDSTextFieldValues.cursorBrush,
            decorationBox = { inner ->
                Box(Modifier.padding(horizontal = PDSGlobal.space400), contentAlignment = Alignment.CenterStart) { inner() }
            }
        )
        // The bottom row appears when either helper text or a limit is set. With only maxLength,
        // the helper text is empty but still takes the weight, which pushes the counter to the
        // end.
        if (assistiveText != null || maxLength != null) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                PDSText(
                    text = assistiveText.orEmpty(),
                    modifier = Modifier.weight(1f),
                    color = PDSTextFieldColors.helperTextColor(state, focused).value,
                    size = TextToken.Size.Small
                )
                // The counter reads like "3/10" from value's length. It can exceed the limit only
                // if the caller passes a longer value directly.
                maxLength?.let {
                    PDSText(
                        text = "${value.length}/$it",
                        color = PDSTextFieldColors.maxCharCountColor(state, focused).value,
                        size = TextToken.Size.Small
                    )
                }
            }
        }
    }
}
