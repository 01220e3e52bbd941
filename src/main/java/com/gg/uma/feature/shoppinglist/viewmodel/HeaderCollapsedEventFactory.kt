/*
 * A function object that returns a fresh SingleLiveEvent<Boolean> each time it is invoked.
 */
package com.gg.uma.feature.shoppinglist.viewmodel

import com.gg.uma.util.SingleLiveEvent

private object HeaderCollapsedEventFactory : () -> SingleLiveEvent<Boolean> {
    override fun invoke(): SingleLiveEvent<Boolean> = SingleLiveEvent()
}
