/*
 * Semantics block for the rating bar. It joins the rating and review descriptions with a comma
 * into one content description and marks the element as a button.
 */
package com.gg.uma.feature.productdetail.adapter

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

internal class RatingBarSemantics(
    private val ratingDesc: String,
    private val reviewDesc: String,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(clearAndSetSemantics: SemanticsPropertyReceiver) = with(clearAndSetSemantics) {
        contentDescription = "$ratingDesc, $reviewDesc"
        role = Role.Button
    }
}
