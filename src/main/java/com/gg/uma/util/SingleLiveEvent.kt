package com.gg.uma.util

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData for one-shot events (navigation, a snackbar): each value set or posted is delivered to
 * one observer once, and is not delivered again when an observer subscribes later (for example
 * after a configuration change).
 */
open class SingleLiveEvent<T> : MutableLiveData<T> {

    constructor() : super()

    /** Starts holding [initial] (read through value) with no event pending. */
    constructor(initial: T) : super(initial)

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    /** Fires the event with Unit, for events whose occurrence is all that matters. */
    @Suppress("UNCHECKED_CAST")
    @MainThread
    fun call() {
        value = Unit as T
    }
}
