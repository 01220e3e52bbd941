/*
 * An identity function that returns the given String unchanged as a CharSequence.
 */
package com.gg.uma.feature.newmember.viewmodel

internal object ImpressionValueTransform : (String) -> CharSequence {
    override fun invoke(it: String): CharSequence = it
}
