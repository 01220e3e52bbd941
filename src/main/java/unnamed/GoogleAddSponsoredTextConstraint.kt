/*
 * Pins the sponsored text to the parent's bottom-end corner without reference to any other element
 * in the set.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope

internal object GoogleAddSponsoredTextConstraint : (ConstrainScope) -> Unit {
    override fun invoke(sponsoredTextRef: ConstrainScope) {
        sponsoredTextRef.bottom.linkTo(sponsoredTextRef.parent.bottom)
        sponsoredTextRef.end.linkTo(sponsoredTextRef.parent.end)
    }
}
