package com.gg.uma.feature.member.viewmodel

/** Told when a clip could not be made (no network or a service error), to announce it. */
interface ClipDealsInteractionListener {
    fun accessibilityNotNetworkAvailableAndError()
}
