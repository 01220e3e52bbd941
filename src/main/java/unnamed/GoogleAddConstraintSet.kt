/*
 * Builds the constraint set for an ad layout: it creates references for five layout IDs, then
 * applies one constraint block to each. The root reference goes to the image block, the image
 * reference to the title block, and both title and image references to the call-to-action block.
 */
package unnamed

import androidx.constraintlayout.compose.ConstraintSetScope

internal object GoogleAddConstraintSet : (ConstraintSetScope) -> Unit {
    override fun invoke(scope: ConstraintSetScope) {
        // Each ID must equal a composable's layoutId, or its constraints are not applied.
        val rootItem = scope.createRefFor("google_add_root_constraint")
        val imageBanner = scope.createRefFor("google_add_image_banner")
        val text = scope.createRefFor("google_add_title")
        val cta = scope.createRefFor("google_add_cta_text")
        val desc = scope.createRefFor("google_add_sponsored_text")
        with(scope) {
            constrain(rootItem, GoogleAddRootConstraint)
            constrain(imageBanner, GoogleAddImageConstraint(rootItem))
            constrain(text, GoogleAddTitleConstraint(imageBanner))
            constrain(cta, GoogleAddCtaTextConstraint(text, imageBanner))
            constrain(desc, GoogleAddSponsoredTextConstraint)
        }
    }
}
