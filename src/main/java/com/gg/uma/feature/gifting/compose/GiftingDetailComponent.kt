/*
 * Builds a gift-detail form in Compose: a close row at the top, a scrolling middle with a header
 * image, a title, recipient, sender and optional message fields and an info note, and a card below
 * holding the save button and the remove link. Every field takes its text and error state from
 * GiftingDetailViewModel and sends each keystroke back through onInputTextChanged, followed by
 * updateIsSubmitEnabled, so the save button's enabled flag follows the view model after every
 * edit. The name fields are validated when they lose focus, but only after the view model has
 * marked them focusable. onSubmit and onExit come from the caller and are only forwarded to the
 * controls.
 */
package com.gg.uma.feature.gifting.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gg.uma.feature.gifting.viewmodel.GiftDetailInputType
import com.gg.uma.feature.gifting.viewmodel.GiftingDetailViewModel
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.link.PDSLink
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.pantry.components.textfield.PDSTextField
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal

/**
 * The view model defaults to viewModel(), scoped to the current ViewModelStoreOwner, and both
 * callbacks default to no-ops, so the screen can be shown with no arguments, as the preview does.
 */
@Composable
fun GiftingDetailComponent(
    giftingDetailViewModel: GiftingDetailViewModel = viewModel(),
    onSubmit: () -> Unit = {},
    onExit: () -> Unit = {}
) {
    Column {
        ExitUi(onExit)
        // weight(1f) gives this column all the height left over by the close row and the bottom
        // card, so only the form scrolls and the card stays pinned at the bottom; verticalScroll
        // comes after padding so the scrolled content keeps the side insets.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(
                    start = PDSGlobal.space600,
                    end = PDSGlobal.space600
                ).verticalScroll(rememberScrollState()),
        ) {
            HeaderUi()
            RecipientInputUi(giftingDetailViewModel)
            SenderInputUi(giftingDetailViewModel)
            GiftMessageInputUi(giftingDetailViewModel)
            GiftInfoMessageUi()
        }
        // The card sits outside the scrolling column, so the save button and remove link stay
        // visible however long the form grows.
        Card(
            shape = MaterialTheme.shapes.large,
            elevation = PDSGlobal.sizeHeight50
        ) {
            Column(
                modifier = Modifier
                    .padding(
                        start = PDSGlobal.space600,
                        end = PDSGlobal.space600
                    )
            ) {
                GiftDetailSubmitUi(giftingDetailViewModel, onSubmit, onExit)
            }
        }
    }
}

/**
 * onExit is wired both to the remove link here and to the close icon in ExitUi, so both controls
 * lead to the same exit action.
 */
@Composable
fun GiftDetailSubmitUi(
    giftingDetailViewModel: GiftingDetailViewModel,
    onSubmit: () -> Unit,
    onExit: () -> Unit
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(PDSGlobal.space400))
        // The button is enabled only while isAllInputsValidState holds, so its state follows the
        // view model's validity flag on every recomposition.
        PDSButton(
            onClick = onSubmit,
            modifier = Modifier
                .fillMaxWidth(),
            enabled = giftingDetailViewModel.isAllInputsValidState.value,
            text = stringResource(id = com.dornerel.andztp.R.string.save),
            size = PDSButtonSize.LARGE,
            variant = PDSButtonVariant.FILLED
        )
        Spacer(modifier = Modifier.height(PDSGlobal.space500))
        PDSLink(
            stringResource(id = R.string.gift_remove_msg),
            onClick = onExit
        )
        Spacer(modifier = Modifier.height(PDSGlobal.space600))
    }
}

@Composable
fun GiftInfoMessageUi() {
    Column {
        Spacer(modifier = Modifier.height(PDSGlobal.space400))
        PDSText(
            text = stringResource(R.string.gift_msg_info_desc),
            color = TextToken.Color.NeutralMedium
        )
        Spacer(modifier = Modifier.height(PDSGlobal.space300))
    }
}

/**
 * Holds the optional gift message field, whose accessibility text is kept in the view model rather
 * than taken from the field itself.
 */
@Composable
fun GiftMessageInputUi(giftingDetailViewModel: GiftingDetailViewModel) {
    Column {
        Spacer(modifier = Modifier.height(PDSGlobal.space400))
        PDSHeading(
            text = stringResource(R.string.gift_msg_optional),
            headingSize = HeadingToken.Size.XSmall
        )
        PDSText(text = stringResource(R.string.gift_msg_info))
        Spacer(modifier = Modifier.height(PDSGlobal.space200))
        // The field shows only what the view model has stored, so a typed character appears only
        // once onInputTextChanged has saved it.
        val giftTextInputUiState = giftingDetailViewModel.inputDataState.value
        // On each change the text is stored first, then the submit flag is recomputed, and then
        // the accessibility text is rebuilt from the stored message rather than the raw input, so
        // it matches whatever onInputTextChanged kept; maxLength caps the message at 40
        // characters.
        PDSTextField(
            value = giftTextInputUiState.giftMsgText,
            onValueChange = { text ->
                giftingDetailViewModel.onInputTextChanged(text, GiftDetailInputType.GIFT_MSG)
                giftingDetailViewModel.updateIsSubmitEnabled()
                giftingDetailViewModel.updateGiftMessageInputAdaText(
                    message = giftingDetailViewModel.inputDataState.value.giftMsgText
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .clearAndSetSemantics {
                    // clearAndSetSemantics drops the text field's own semantics, so screen readers
                    // announce only giftInputMessageAda, which is refreshed on every edit and
                    // every focus change.
                    contentDescription = giftingDetailViewModel.giftInputMessageAda.value
                }
                .onFocusChanged { focusState ->
                    giftingDetailViewModel.updateGiftMessageInputAdaText(
                        focusState.isFocused,
                        giftingDetailViewModel.inputDataState.value.giftMsgText
                    )
                },
            label = stringResource(R.string.gift_msg_label),
            maxLength = 40,
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Done
            )
        )
    }
}

/**
 * Sender field, with the same validation pattern as RecipientInputUi; focusManager is used only by
 * the Next key action.
 */
@Composable
fun SenderInputUi(giftingDetailViewModel: GiftingDetailViewModel) {
    val focusManager = LocalFocusManager.current
    Column {
        Spacer(modifier = Modifier.height(PDSGlobal.space400))
        PDSHeading(
            text = stringResource(R.string.gift_from),
            headingSize = HeadingToken.Size.XSmall
        )
        Spacer(modifier = Modifier.height(PDSGlobal.space300))

        // validationUiState supplies the error string; a non-null senderNameValidationText turns
        // on the error style and is also shown as the assistive text.
        val validateUiState = giftingDetailViewModel.validationUiState.value
        val giftTextInputUiState = giftingDetailViewModel.inputDataState.value
        PDSTextField(
            value = giftTextInputUiState.senderNameText,
            onValueChange = { text ->
                giftingDetailViewModel.onInputTextChanged(text, GiftDetailInputType.SENDER_NAME)
                giftingDetailViewModel.updateIsSubmitEnabled()
            },
            modifier = Modifier
                .fillMaxWidth().onFocusChanged { focusState ->
                    if (giftingDetailViewModel.validationUiState.value.senderNameFocusEnabled && !focusState.isFocused) {
                        // Validation runs only when the focusable flag is already set and the
                        // field is unfocused. Any focus event before that takes the else branch
                        // and just sets the flag. For example, the user taps in (flag false, so it
                        // is set), then leaves (flag true and unfocused, so the current text is
                        // validated).
                        giftingDetailViewModel.validateInputText(
                            giftingDetailViewModel.inputDataState.value.senderNameText,
                            GiftDetailInputType.SENDER_NAME
                        )
                    } else {
                        // This also runs when the field regains focus while the flag is already
                        // true, which only sets it to true again.
                        giftingDetailViewModel.updateFocusableUiState(
                            true,
                            GiftDetailInputType.SENDER_NAME
                        )
                    }
                },
            label = stringResource(R.string.your_name),
            isError = validateUiState.senderNameValidationText != null,
            assistiveText = validateUiState.senderNameValidationText,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) })
        )
    }
}

/**
 * Recipient field; it mirrors SenderInputUi except for the smaller top spacing and the
 * RECIPIENT_NAME input type and state fields.
 */
@Composable
fun RecipientInputUi(giftingDetailViewModel: GiftingDetailViewModel) {
    val focusManager = LocalFocusManager.current
    Column {
        Spacer(modifier = Modifier.height(PDSGlobal.space300))
        PDSHeading(
            text = stringResource(R.string.sending_gift_to),
            headingSize = HeadingToken.Size.XSmall
        )
        Spacer(modifier = Modifier.height(PDSGlobal.space300))

        val giftTextInputUiState = giftingDetailViewModel.inputDataState.value
        val validateUiState = giftingDetailViewModel.validationUiState.value
        PDSTextField(
            value = giftTextInputUiState.recipientNameText,
            onValueChange = { text ->
                giftingDetailViewModel.onInputTextChanged(text, GiftDetailInputType.RECIPIENT_NAME)
                giftingDetailViewModel.updateIsSubmitEnabled()
            },
            modifier = Modifier
                .fillMaxWidth().onFocusChanged { focusState ->
                    if (giftingDetailViewModel.validationUiState.value.recipientNameFocusEnabled && !focusState.isFocused) {
                        giftingDetailViewModel.validateInputText(
                            giftingDetailViewModel.inputDataState.value.recipientNameText,
                            GiftDetailInputType.RECIPIENT_NAME
                        )
                    } else {
                        giftingDetailViewModel.updateFocusableUiState(
                            true,
                            GiftDetailInputType.RECIPIENT_NAME
                        )
                    }
                },
            label = stringResource(R.string.recipient_name),
            isError = validateUiState.recipientNameValidationText != null,
            assistiveText = validateUiState.recipientNameValidationText,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) })
        )
    }
}

/**
 * Static header, with the gift image above a medium heading, centred across the full width.
 */
@Composable
fun HeaderUi() {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(PDSGlobal.space300))
        // The image node carries heading semantics, so accessibility heading navigation stops on
        // the header image as well as on the title below it.
        PDSImageContainer(
            modifier = Modifier
                .size(PDSGlobal.sizeWidthMaxW1300)
                .semantics {
                    heading()
                },
            image = R.drawable.ic_gift_header,
            contentDescription = stringResource(R.string.emptyString)
        )
        Spacer(modifier = Modifier.height(PDSGlobal.space300))
        PDSHeading(
            text = stringResource(R.string.make_order_as_gift),
            headingSize = HeadingToken.Size.Medium
        )
        Spacer(modifier = Modifier.height(PDSGlobal.space200))
    }
}

/**
 * Close row: the weighted Spacer takes all the free width, so the close icon ends up at the right
 * edge even though the arrangement is Start.
 */
@Composable
fun ExitUi(onExit: () -> Unit) {
    // The close label comes from the com.dornerel.andztp resource set rather than the app's R,
    // like the save label above.
    val closeDescription = stringResource(com.dornerel.andztp.R.string.close)
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Spacer(modifier = Modifier.weight(1f))
        // clickable is applied after padding and size, so the tap target covers the padded icon
        // area.
        PDSImageContainer(
            modifier = Modifier
                .padding(PDSGlobal.space200)
                .size(PDSGlobal.sizeWidth600)
                .clickable {
                    onExit()
                },
            image = R.drawable.ic_close_black,
            contentDescription = closeDescription,
        )
    }
}

/**
 * The preview relies entirely on the defaults, so its view model comes from viewModel() and its
 * callbacks do nothing.
 */
@Preview
@Composable
fun GiftingDetailUiPreview() {
    GiftingDetailComponent()
}
