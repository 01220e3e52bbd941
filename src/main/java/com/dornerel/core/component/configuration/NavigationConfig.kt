package com.dornerel.core.component.configuration

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Navigation settings of a partner web view (see [PartnerConfig]).
 *
 * @param showToolbar whether the web view shows its title bar with the close button
 * @param title       title shown in the bar; the partner's vendor name when null
 */
@Parcelize
data class NavigationConfig(
    val showToolbar: Boolean = true,
    val title: String? = null,
) : Parcelable
