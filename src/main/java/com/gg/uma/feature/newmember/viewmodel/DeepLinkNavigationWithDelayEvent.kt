/*
 * A function object that returns a new SingleLiveEvent of Int each time it is invoked.
 */
package com.gg.uma.feature.newmember.viewmodel

import com.gg.uma.util.SingleLiveEvent

internal object DeepLinkNavigationWithDelayEvent : () -> SingleLiveEvent<Int> {
    override fun invoke() = SingleLiveEvent<Int>()
}
