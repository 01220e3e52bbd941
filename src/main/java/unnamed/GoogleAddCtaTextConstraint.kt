/*
 * Positions the call-to-action text after the image's end edge and between the title's bottom and
 * the parent's bottom.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class GoogleAddCtaTextConstraint(
    private val titleConstraint: ConstrainedLayoutReference,
    private val imageConstraint: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(ctaTextRef: ConstrainScope) {
        ctaTextRef.top.linkTo(titleConstraint.bottom)
        // Linking both top and bottom centres the text vertically in that gap, because the default
        // bias is 0.5.
        ctaTextRef.bottom.linkTo(ctaTextRef.parent.bottom)
        ctaTextRef.start.linkTo(imageConstraint.end)
    }
}
