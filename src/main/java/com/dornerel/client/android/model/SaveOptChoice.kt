/*
 * Holds a choice and its former value; only choice can be reassigned after construction.
 */
package com.dornerel.client.android.model

data class SaveOptChoice(var choice: String? = null, val choiceOld: String? = null)
