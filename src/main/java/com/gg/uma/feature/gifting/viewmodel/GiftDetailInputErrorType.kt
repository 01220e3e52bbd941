/*
 * The outcomes of checking a name field: blank, disallowed characters, or acceptable.
 */
package com.gg.uma.feature.gifting.viewmodel

enum class GiftDetailInputErrorType {
    BLANK,
    NOT_VALID_CHARSET,
    NONE
}
