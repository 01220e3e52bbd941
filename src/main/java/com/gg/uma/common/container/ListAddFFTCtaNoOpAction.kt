package com.gg.uma.common.container

// No-op action used by the list add FFT CTA click handling.
private object ListAddFFTCtaNoOpAction : () -> Unit {
    /**
     * Does nothing and returns Unit, for use where a click callback is required.
     */
    override fun invoke() = Unit
}
