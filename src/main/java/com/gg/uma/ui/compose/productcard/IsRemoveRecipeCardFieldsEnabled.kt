/*
 * Exposes the remove-recipe-card-fields feature flag as a Function0 that re-reads the retriever on
 * every call.
 */
package com.gg.uma.ui.compose.productcard

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

internal object IsRemoveRecipeCardFieldsEnabled : Function0<Boolean> {
    override fun invoke(): Boolean {
        return UtilFeatureFlagRetriever.isRemoveRecipeCardFieldsEnabled()
    }
}
