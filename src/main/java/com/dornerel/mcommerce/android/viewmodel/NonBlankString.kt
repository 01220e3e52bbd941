/*
 * Accepts a string only when it has a non-whitespace character.
 */
package com.dornerel.mcommerce.android.viewmodel

internal object NonBlankString : (String) -> Boolean {
    override fun invoke(it: String) = !it.isBlank()
}
