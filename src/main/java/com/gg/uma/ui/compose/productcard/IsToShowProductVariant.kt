/*
 * Exposes the retriever's isBaseVariantTestEnabled flag as a Function0 that is re-read on every
 * call.
 */
package com.gg.uma.ui.compose.productcard

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

internal object IsToShowProductVariant : Function0<Boolean> {
    override fun invoke(): Boolean {
        return UtilFeatureFlagRetriever.isBaseVariantTestEnabled()
    }
}
