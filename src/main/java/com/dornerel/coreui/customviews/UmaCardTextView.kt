/*
 * Masks a card number held in the view's own text. When inflated with a cardType attribute, it
 * formats itself at once; callers can also run formatCardText later, which reads whatever text is
 * current. The card type picks Amex or other patterns, and isFpWalletEnabled picks the short
 * wallet pattern or the full one. getFormattedText then fills the pattern's '1' slots from the
 * source text.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.dornerel.coreui.R

class UmaCardTextView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(
    context,
    attrs,
    defStyleAttr
) {

    private var cardType: String? = null
    private var isFpWalletEnabled = false

    companion object {
        const val CARD_TYPE_AMERICAN_EXPRESS = "AMEX"
        const val CARD_PATTERN_OTHERS = "•••• •••• •••• 1111"
        const val CARD_PATTERN_AMERICAN_EXPRESS = "•••• •••••• 11111"
        const val CARD_PATTERN_AMERICAN_EXPRESS_V2 = "•••• 11111"
        const val CARD_PATTERN_OTHERS_V2 = "•••• 1111"
        const val CARD_SPLIT_CHAR_SPACE = ' '
    }

    init {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UmaCardTextView)
            cardType = typedArray.getString(R.styleable.UmaCardTextView_cardType)
            isFpWalletEnabled = typedArray.getBoolean(R.styleable.UmaCardTextView_isFpWalletEnabled, false)
            typedArray.recycle()
            // Without a cardType attribute the text is left exactly as set.
            cardType?.apply {
                formatCardText(this)
            }
        }
    }

    fun formatCardText(cardType: String) {
        val text = this.text.toString()
        // The comparison ignores case, so "amex" also gets the Amex patterns; any other value uses
        // the general ones.
        this.text = when (cardType.uppercase() == CARD_TYPE_AMERICAN_EXPRESS) {
            true -> {
                getFormattedText(text, if (isFpWalletEnabled) CARD_PATTERN_AMERICAN_EXPRESS_V2 else CARD_PATTERN_AMERICAN_EXPRESS , CARD_SPLIT_CHAR_SPACE)
            }
            else -> {
                getFormattedText(text, if (isFpWalletEnabled) CARD_PATTERN_OTHERS_V2 else CARD_PATTERN_OTHERS, CARD_SPLIT_CHAR_SPACE)
            }
        }
    }

    // Replaces each '1' in the pattern with the source character at the same non-separator position.
    private fun getFormattedText(
        sourceString: String,
        pattern: String,
        splitChar: Char
    ): String {
        val finalString = pattern.toCharArray()
        // In wallet mode only the last 8 or 9 characters are used. With "12345678" and "••••
        // 1111", the four dots use up indices 0–3 and the digits fill from index 4, giving "••••
        // 5678".
        val sourceArray = if (isFpWalletEnabled){ if(pattern ==  CARD_PATTERN_OTHERS_V2)  sourceString.takeLast(8).toCharArray()
                                                else sourceString.takeLast(9).toCharArray()
                                                } else { sourceString.toCharArray() }
        var sourceArrayTracker = 0
        for (i in finalString.indices) {
            if (finalString[i] == splitChar) {
                continue
            }

            // If the source is too short, the literal '1' stays. For example, "1234" under the
            // 16-digit pattern is used up by the twelve dots and yields "•••• •••• •••• 1111".
            if (finalString[i] == '1' && sourceArrayTracker < sourceArray.size) {
                finalString[i] = sourceArray[sourceArrayTracker]
            }
            // The tracker also advances on mask dots. That is why a full unspaced number
            // "1234567812345678" shows only its last four, "5678".
            sourceArrayTracker++
        }
        return String(finalString)
    }
}
