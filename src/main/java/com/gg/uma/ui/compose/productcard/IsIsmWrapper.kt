/*
 * Exposes the retriever's ismWrapper flag as a Function0 that is re-read on every call.
 */
package com.gg.uma.ui.compose.productcard

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

internal object IsIsmWrapper : Function0<Boolean> {
    override fun invoke(): Boolean {
        return UtilFeatureFlagRetriever.ismWrapper()
    }
}
