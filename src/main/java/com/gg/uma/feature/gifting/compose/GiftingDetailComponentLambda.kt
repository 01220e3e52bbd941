/*
 * A singleton no-argument callback whose invoke does nothing.
 */
package com.gg.uma.feature.gifting.compose

internal object GiftingDetailComponentLambda : () -> Unit {
    override fun invoke() {}
}
