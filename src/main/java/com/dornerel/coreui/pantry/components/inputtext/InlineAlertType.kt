package com.dornerel.coreui.pantry.components.inputtext

import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.components.text.TextToken

/**
 * Defines different types/variants of an inline alert.
 *
 * Each type determines the semantic color and icon used by the alert.
 */
sealed class InlineAlertType(val colorToken: TextToken.Color, val icon: Int) {
    /**
     * Error type alert with a filled error icon.
     */
    object Error : InlineAlertType(TextToken.Color.Error, R.drawable.error_filled_16)
    /**
     * Info type alert with a filled info icon.
     */
    object Info : InlineAlertType(TextToken.Color.Info, R.drawable.info_filled_16)
    /**
     * Positive type alert with a filled checkmark circle icon.
     */
    object Positive : InlineAlertType(TextToken.Color.Positive, R.drawable.checkmark_circle_filled_16)
    /**
     * Warning type alert with a filled warning icon.
     */
    object Warning : InlineAlertType(TextToken.Color.Warning, R.drawable.warrning_filled_16)
    /**
     * Gives each type its plain name, such as "Info", instead of the default object string.
     */
    override fun toString(): String {
        /**
         * The when has no else branch, so a new subtype will not compile until it is mapped here.
         */
        return when (this) {
            is Info -> "Info"
            is Error -> "Error"
            is Positive -> "Positive"
            is Warning -> "Warning"
        }
    }

    /**
     * This is a hand-written list in the order Info, Positive, Warning, Error, so a new subtype
     * must also be added here.
     */
    companion object {
        /**
         * Returns a list of all alert types.
         */
        fun values(): List<InlineAlertType> = listOf(Info, Positive, Warning, Error)
    }
}
