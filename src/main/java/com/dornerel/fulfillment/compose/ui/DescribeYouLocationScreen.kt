/*
 * Builds a full-screen Compose form where the user types a free-text description of where they
 * are, capped at 250 characters with a live count, above a continue button and a text button.
 * DescribeYourLocationComposable places the title, the description, the counted text field and an
 * example line in a top column, and the two buttons in a bottom column. TextFieldWithCount holds
 * the typed text in remembered state and rejects edits past the limit. It asks for keyboard focus
 * once when it first appears and reports the count both on screen and in the accessibility
 * description.
 */
package com.dornerel.fulfillment.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import com.dornerel.fulfillment.compose.common.DugPrimaryButton
import com.dornerel.fulfillment.compose.common.DugScreenDescription
import com.dornerel.fulfillment.compose.common.DugScreenTitle
import com.dornerel.fulfillment.compose.common.DugTextButton
import compose.PDSGlobal

/**
 * MAX_LINES and MIN_LINES are equal, so the field keeps a constant four-line height rather than
 * growing or shrinking with its content.
 */
private const val MAX_LINES = 4
private const val MIN_LINES = 4
private const val MAX_CHARACTERS = 250
/**
 * Appended word by word to the field's accessibility description, after the count and limit.
 */
private const val TEXT_CHARACTERS = "characters"

@Composable
fun DescribeYourLocationComposable() {
    // fillMaxSize combined with SpaceBetween pushes the form column to the top and the button
    // column to the bottom, with the free space between them.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = com.dornerel.fulfillment.R.color.bottom_sheet_bg_color))
            .padding(bottom = PDSGlobal.space800),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            DugScreenTitle(
                text = stringResource(id = com.dornerel.fulfillment.R.string.describe_your_location)
            )
            DugScreenDescription(
                text = stringResource(
                    id = com.dornerel.fulfillment.R.string.park_near_store_entrance
                )
            )
            // Turns on the on-screen counter and sets the 250-character cap that onValueChange
            // enforces.
            TextFieldWithCount(
                maxLines = MAX_LINES,
                minLines = MIN_LINES,
                isCharacterCounterEnabled = true,
                maxChar = MAX_CHARACTERS
            )
            Text(
                text = stringResource(id = com.dornerel.fulfillment.R.string.example_describe_your_location),
                modifier = Modifier.padding(start = PDSGlobal.space400),
                color = colorResource(id = com.dornerel.fulfillment.R.color.neutral_coffee_Grey),
                fontSize = PDSGlobal.fontSize100
            )
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            DugPrimaryButton(
                text = stringResource(id = com.dornerel.fulfillment.R.string.continue_text),
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = PDSGlobal.space1200, vertical = PDSGlobal.space400)
            ) {

            }

            DugTextButton(
                text = stringResource(id = com.dornerel.fulfillment.R.string.parking_spot_title)
            ) {

            }
        }
    }
}

/**
 * With its defaults the field is single-line, shows no counter and has a cap of Int.MAX_VALUE, so
 * length is effectively unlimited.
 */
@Composable
fun TextFieldWithCount(
    modifier: Modifier = Modifier,
    maxLines: Int = 1,
    minLines: Int = 1,
    isCharacterCounterEnabled: Boolean = false,
    maxChar: Int = Int.MAX_VALUE,
    keyboardType: KeyboardType = KeyboardType.Text
) {
    // The text lives only inside this composable and is not passed out to any caller; it survives
    // recomposition but not the composable leaving composition.
    val textState = remember { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }
    // Resolved here because stringResource is composable and cannot be called inside the semantics
    // lambda below.
    val description = stringResource(id = com.dornerel.fulfillment.R.string.describe_your_location)
    Column(
        modifier = modifier
            .padding(horizontal = PDSGlobal.space400)
            .padding(top = PDSGlobal.space800, bottom = PDSGlobal.space200)
            .background(color = colorResource(id = com.dornerel.fulfillment.R.color.white))
            .border(
                PDSGlobal.borderWidth150,
                color = colorResource(id = com.dornerel.fulfillment.R.color.blue_active_border_color),
                shape = RoundedCornerShape(PDSGlobal.borderRadius200)
            )
            .semantics {
                // With 37 characters typed and maxChar 250, this reads as the screen title, then
                // "37/ 250 characters".
                contentDescription =
                    description + " " + textState.value.length + "/ " + maxChar + " $TEXT_CHARACTERS"
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BasicTextField(
            value = textState.value,
            onValueChange = {
                if (it.length <= maxChar) {
                    // An edit that would exceed maxChar is dropped whole, not truncated. Pasting
                    // 300 characters into an empty field leaves it empty, and typing a 251st
                    // character is ignored.
                    textState.value = it
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester = focusRequester)
                .padding(horizontal = PDSGlobal.space400)
                .padding(top = PDSGlobal.space400, bottom = PDSGlobal.space200),
            textStyle = TextStyle(
                color = colorResource(id = com.dornerel.fulfillment.R.color.uma_coreui_new_edit_text_text_color),
                fontSize = PDSGlobal.fontSize300
            ),
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            maxLines = maxLines,
            minLines = minLines
        )
        // Keyed on Unit, so it runs once when the field enters composition, not on every
        // keystroke. The effect runs after composition is applied, so the focusRequester modifier
        // above is already attached when focus is requested.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
        // Displays the current count against the cap, for example "12 / 250". It reads the same
        // state as the field, so it updates on every accepted edit.
        if (isCharacterCounterEnabled) Text(
            text = "${textState.value.length} / $maxChar",
            modifier = Modifier
                .padding(
                    end = PDSGlobal.space400,
                    bottom = PDSGlobal.space400,
                )
                .align(Alignment.End)
                .semantics { },
            color = colorResource(id = com.dornerel.fulfillment.R.color.neutral_coffee_Grey),
            fontSize = PDSGlobal.fontSize100,
            fontFamily = FontFamily(
                Font(com.dornerel.fulfillment.R.font.nunito_sans_regular)
            )
        )
    }
}

@Preview
@Composable
fun DescribeYourLocationPreview() {
    // Renders the full screen in the IDE preview using the app's resources.
    DescribeYourLocationComposable()
}
