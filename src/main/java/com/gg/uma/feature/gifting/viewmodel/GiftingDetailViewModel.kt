/*
 * Holds the Compose state for a gift form with a sender name, a recipient name and a gift message,
 * and derives error texts and a spoken description from it. Edits go through onInputTextChanged
 * into one TextInputUiState. validateInputText sends a name through validateInputData, which
 * checks for blank text first and then the name pattern, and stores a string-resource message or
 * null in GiftDetailValidationState. updateIsSubmitEnabled reads the stored names rather than a
 * passed value, so it only reflects text that onInputTextChanged has already saved. Every update
 * replaces a state value with a modified copy. The gift message is never validated; its only rule
 * is the 40-character cap.
 */
package com.gg.uma.feature.gifting.viewmodel

import androidx.annotation.StringRes
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

import com.gg.uma.feature.gifting.viewmodel.GiftDetailInputErrorType.NONE
import com.gg.uma.feature.gifting.viewmodel.GiftDetailInputType.GIFT_MSG
import com.gg.uma.feature.gifting.viewmodel.GiftDetailInputType.RECIPIENT_NAME
import com.gg.uma.feature.gifting.viewmodel.GiftDetailInputType.SENDER_NAME
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel

class GiftingDetailViewModel : BaseObservableViewModel() {
    /**
     * One holder for the text of all three fields; the public property is a read-only view of it.
     */
    private val _inputDataState: MutableState<TextInputUiState> = mutableStateOf(TextInputUiState())
    val inputDataState: State<TextInputUiState> = _inputDataState

    /**
     * Starts false, so submit stays disabled until updateIsSubmitEnabled finds both names valid.
     */
    private val _isAllInputsValidState: MutableState<Boolean> = mutableStateOf(false)
    val isAllInputsValidState: State<Boolean> = _isAllInputsValidState

    private val _validationUiState: MutableState<GiftDetailValidationState> =
        mutableStateOf(GiftDetailValidationState())
    val validationUiState: State<GiftDetailValidationState> = _validationUiState

    /**
     * The spoken description of the gift message box, rebuilt on each call to
     * updateGiftMessageInputAdaText.
     */
    private val _giftInputMessageAda: MutableState<String> = mutableStateOf("")
    val giftInputMessageAda: State<String> = _giftInputMessageAda

    fun onInputTextChanged(text: String, inputType: GiftDetailInputType) {
        when (inputType) {
            SENDER_NAME -> _inputDataState.value = _inputDataState.value.copy(senderNameText = text)
            RECIPIENT_NAME -> _inputDataState.value =
                _inputDataState.value.copy(recipientNameText = text)

            GIFT_MSG -> {
                // An edit longer than the cap is dropped whole, not cut short, so the field keeps
                // its last accepted text. A pasted 45-character text leaves the message unchanged,
                // while exactly 40 characters is stored.
                if (text.length <= MAX_CHARACTERS_GIFT_MSG) {
                    _inputDataState.value = _inputDataState.value.copy(giftMsgText = text)
                }
            }

            else -> {
            }
        }
    }

    /**
     * Checks the text passed in, not the stored text. Only the two name fields get error text.
     */
    fun validateInputText(inputText: String, inputType: GiftDetailInputType) {
        when (inputType) {
            SENDER_NAME -> {
                updateValidationUiState(inputText, SENDER_NAME)
            }

            RECIPIENT_NAME -> {
                updateValidationUiState(inputText, RECIPIENT_NAME)
            }

            else -> {
            }
        }
    }


    /**
     * Both stored names must come back NONE. An empty sender name is BLANK, so it keeps submit
     * disabled.
     */
    fun updateIsSubmitEnabled() {
        _isAllInputsValidState.value =
            validateInputData(_inputDataState.value.recipientNameText) == NONE &&
                    validateInputData(_inputDataState.value.senderNameText) == NONE
    }

    /**
     * Only stores the flag for the named field; error texts are left as they are.
     */
    fun updateFocusableUiState(isFocusable: Boolean, inputType: GiftDetailInputType) {
        when (inputType) {
            SENDER_NAME -> {
                _validationUiState.value =
                    _validationUiState.value.copy(senderNameFocusEnabled = isFocusable)
            }

            RECIPIENT_NAME -> {
                _validationUiState.value =
                    _validationUiState.value.copy(recipientNameFocusEnabled = isFocusable)
            }

            else -> {
            }
        }
    }

    private fun updateValidationUiState(
        inputText: String,
        inputType: GiftDetailInputType
    ) {
        // A blank name gets a message specific to its field, while a charset failure uses one
        // shared message for either name.
        when (validateInputData(inputText)) {
            GiftDetailInputErrorType.BLANK -> {
                when (inputType) {
                    SENDER_NAME -> {
                        updateErrorMessagesState(
                            getResourceMessage(R.string.sender_name_blank_error),
                            inputType
                        )
                    }

                    RECIPIENT_NAME -> {
                        updateErrorMessagesState(
                            getResourceMessage(R.string.recipient_name_blank_error),
                            inputType
                        )
                    }

                    else -> {
                    }
                }
            }

            GiftDetailInputErrorType.NOT_VALID_CHARSET -> {
                updateErrorMessagesState(
                    getResourceMessage(R.string.shopper_info_new_name_char_num_error),
                    inputType
                )
            }

            GiftDetailInputErrorType.NONE -> {
                updateErrorMessagesState(null, inputType)
            }
        }
    }

    /**
     * The blank test runs first, so whitespace-only text is reported as BLANK and never reaches
     * the pattern.
     */
    private fun validateInputData(
        inputText: String
    ): GiftDetailInputErrorType =
        when {
            inputText.isBlank() -> {
                GiftDetailInputErrorType.BLANK
            }

            isNotValidSpecialCharacters(inputText) -> GiftDetailInputErrorType.NOT_VALID_CHARSET

            else -> {
                GiftDetailInputErrorType.NONE
            }

        }

    private fun updateErrorMessagesState(errorMessage: String?, inputType: GiftDetailInputType) {
        when (inputType) {
            SENDER_NAME -> {
                _validationUiState.value = _validationUiState.value.copy(
                    senderNameValidationText = errorMessage
                )
            }

            RECIPIENT_NAME -> {
                _validationUiState.value = _validationUiState.value.copy(
                    recipientNameValidationText = errorMessage
                )
            }

            else -> {
            }
        }
    }

    /**
     * Looks up the text through the app context from Settings.GetSingltone().
     */
    private fun getResourceMessage(
        @StringRes messageRes: Int,
    ): String = Settings.GetSingltone().getAppContext().getString(messageRes)


    /**
     * Trims first, so leading or trailing spaces never cause a charset error. matches needs the
     * whole trimmed string to fit the pattern: "Ann" passes, while "A" (no second character) and
     * "Ann2" (a digit) fail.
     */
    private fun isNotValidSpecialCharacters(name: String): Boolean {
        val inputString = name.trim()
        return !inputString.matches(
            SPECIAL_CHAR_REG_X.toRegex()
        )
    }

    /**
     * Joins the pieces in a fixed order: an editing word when focused, the edit-box label, the
     * message, the character count, and a double-tap hint when not focused. The final trim drops
     * the edge spaces left when the first or last piece is empty.
     */
    fun updateGiftMessageInputAdaText(isFocused: Boolean = true, message: String) {
        _giftInputMessageAda.value =
            buildString {
                append(if (isFocused) getString(R.string.editing) else getString(R.string.emptyString))
                append(getString(R.string.emptySpaceString))

                append(
                    getString(R.string.edit_box)
                )

                append(getString(R.string.emptySpaceString))
                // The gift label is spoken only while no message has been typed.
                if (message.isEmpty()) append(getString(R.string.gift_msg_label)) else getString(R.string.emptyString)

                append(message)
                append(getString(R.string.emptySpaceString))
                // Passes the current length and the limit of 40 as the format arguments of
                // characters_count.
                append(getString(R.string.characters_count, message.length, 40))
                append(". ")

                append(if (!isFocused) getString(R.string.double_tap_to_activate) else getString(R.string.emptyString))
            }.trim()
    }

    companion object {
        /**
         * A name must start with a letter and then contain at least one more letter or space. One
         * of - ' ’ . may follow the first letter, may start each later run of letters and spaces,
         * and may end the name. Two separators in a row, as in "A--b", fail.
         */
        const val SPECIAL_CHAR_REG_X =
            "^[a-zA-Z][-'’.]?[a-zA-Z ]+(?:[-'’.][a-zA-Z ]+)*[-'’.]?"
        /**
         * The cap that onInputTextChanged enforces for the gift message.
         */
        const val MAX_CHARACTERS_GIFT_MSG = 40
    }
}
