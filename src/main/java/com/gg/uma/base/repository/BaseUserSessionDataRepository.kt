package com.gg.uma.base.repository

import com.gg.uma.cache.SelectedStoreInfo

/** What the repositories built on the user's session share: the store the user has selected. */
interface BaseUserSessionDataRepository {

    /** The selected store as saved in the preferences; null when none is saved. */
    fun fetchSelectedStoreInfo(): SelectedStoreInfo?
}
