/*
 * Sets OmnitureTagKt.setOption in a GlobalScope coroutine, storing null as an empty string.
 */
package com.dornerel.client.android.util

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal fun setRxOption(setOption: String?) {
    GlobalScope.launch {
        OmnitureTagKt.setOption = setOption ?: ""
    }
}
